/*
 * Drives LTAccountActivity, the web page the SDK opens for login, register, user centre, pay
 * centre and vnpt, and checks how its WebViewClient reacts to URLs and page events. Each test
 * calls an LTSelectLogin method through open, which builds the activity from the started intent
 * and grabs the LtWebView and its client. Tests then call the client's callbacks directly with
 * chosen URLs. They read results from the game callback, shared preferences, the web view shadow
 * and the activity's finishing state. activity, prefs, APP_ID and server are inherited from
 * SdkTestCase.
 */
package com.welsalia.sdk.ltaccountsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.welsalia.sdk.ltaccountsdk.business.LTSelectLogin;
import com.welsalia.sdk.ltaccountsdk.business.interfaces.LtCallback;
import com.welsalia.sdk.ltaccountsdk.ui.activity.LTAccountActivity;
import com.welsalia.sdk.ltaccountsdk.ui.widiget.webview.LtContentView;
import com.welsalia.sdk.ltaccountsdk.ui.widiget.webview.LtWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

public class LTAccountActivityTest extends SdkTestCase {

    /**
     * Prefix of the portal links fed to the client; the path after it, such as success, help,
     * usercenter, forget or bindfb, decides what the page does.
     */
    private static final String PORTAL = "http://a.sdk-portal.example/index.php/Users/";

    private LTAccountActivity page;
    private LtWebView webView;
    private WebViewClient client;

    /** Makes the SDK call that opens the page, then starts the activity it asked for, as Android would. */
    private void open(Runnable sdkCall) {
        sdkCall.run();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Checks that the SDK call asked for LTAccountActivity before building it with
        // Robolectric, so the page is set up from that exact intent.
        assertEquals(LTAccountActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(LTAccountActivity.class, intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        webView = ((LtContentView) content.getChildAt(0)).getLtWebView();
        // The client is read from the web view shadow, so tests can call its callbacks without a
        // real page load.
        client = shadowOf(webView).getWebViewClient();
    }

    private String loaded() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private View closeButton() {
        // The close button belongs to the LtContentView that wraps the web view.
        return ((LtContentView) webView.getParent()).getCloseButton();
    }

    private WebResourceRequest request(boolean mainFrame) {
        // A dynamic proxy implements WebResourceRequest: isForMainFrame returns the given flag,
        // and every other method returns a Uri under PORTAL.
        return (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("isForMainFrame") ? (Object) mainFrame : Uri.parse(PORTAL + "gone"));
    }

    @Test
    public void loginPageSuccessStoresUidAndCloses() {
        AtomicReference<String> answer = new AtomicReference<>();
        open(() -> LTSelectLogin.LT_login(answer::set));
        // The login URL must carry screen v or h, app id 1001, a 36-character device id of hex
        // digits and dashes, and lang en.
        assertTrue(loaded().matches("http://account\\.sdk-host\\.example/index\\.php/Users/login\\?"
                + "screen=[vh]&app_id=1001&device_id=[-0-9a-f]{36}&lang=en"));
        // A success link with uid=321 must answer 321 to the game, store it as lt_uid with
        // login_ty 0, and finish the page.
        client.shouldOverrideUrlLoading(webView, PORTAL + "success?uid=321");
        assertEquals("321", answer.get());
        assertEquals("321", prefs().getString("lt_uid", null));
        assertEquals("0", prefs().getString("login_ty", null));
        assertTrue(page.isFinishing());
    }

    @Test
    public void registerPageWithEmptyUidAnswersMinusOne() {
        AtomicReference<String> answer = new AtomicReference<>();
        open(() -> LTSelectLogin.Lt_Register(answer::set));
        assertTrue(loaded().startsWith("http://account.sdk-host.example/index.php/Users/register?screen="));
        // An empty uid makes the register page answer -1 and store no lt_uid.
        client.shouldOverrideUrlLoading(webView, PORTAL + "success?uid=");
        assertEquals("-1", answer.get());
        assertFalse(prefs().contains("lt_uid"));
    }

    @Test
    public void userCentreLinksAndCloseButton() {
        // Stores account uid 55 with login type 0, so the user-centre URL must carry uid=55, tp=0
        // and a 32-hex sig.
        prefs().edit().putString("lt_uid", "55").putString("login_ty", "0").commit();
        AtomicReference<String> answer = new AtomicReference<>();
        LtCallback game = answer::set;
        open(() -> LTSelectLogin.Lt_UserCenter(game));
        assertTrue(loaded().matches("http://account\\.sdk-host\\.example/index\\.php/Users/usercenter\\?screen=[vh]"
                + "&uid=55&app_id=1001&lang=en&tp=0&device_id=[-0-9a-f]{36}&sig=[0-9a-f]{32}"));

        // A link carrying LovetigerHelpshiftClick must answer 10004 to the game's callback.
        client.shouldOverrideUrlLoading(webView, PORTAL + "help?LovetigerHelpshiftClick=1");
        assertEquals("10004", answer.get());

        // Finishing a page outside PORTAL shows the close button; clicking it reloads the user
        // centre and hides the button again.
        client.onPageFinished(webView, "https://forum.example/topic/1");
        assertEquals(View.VISIBLE, closeButton().getVisibility());
        closeButton().performClick();
        assertTrue(loaded().startsWith(PORTAL + "usercenter?screen="));
        assertEquals(View.GONE, closeButton().getVisibility());

        // A finished URL ending in the WelsaliaCloseClick fragment finishes the page.
        client.onPageFinished(webView, PORTAL + "usercenter?a=1#WelsaliaCloseClick");
        assertTrue(page.isFinishing());

        // Reopens the page with the same callback; a LovetigerLogoutClick link must leave the user
        // logged out and finish the page.
        open(() -> LTSelectLogin.Lt_UserCenter(game));
        client.shouldOverrideUrlLoading(webView, PORTAL + "usercenter?LovetigerLogoutClick=1");
        assertFalse(LTSelectLogin.LtIslogined());
        assertTrue(page.isFinishing());
    }

    @Test
    public void payCentreGooglePayLinkAnswersPrice() {
        AtomicReference<String> answer = new AtomicReference<>();
        open(() -> LTSelectLogin.Lt_PayCenter(answer::set));
        assertTrue(loaded().startsWith("http://account.sdk-host.example/index.php/Users/paycenter?screen="));
        // The pay-centre URL carries tp=android; a link to the android pay path with price=4.99
        // hands that price string to the game.
        assertTrue(loaded().contains("&tp=android&"));
        client.shouldOverrideUrlLoading(webView, "http://pay.sdk-portal.example/paycenter.php/Index/android?price=4.99");
        assertEquals("4.99", answer.get());
    }

    @Test
    public void vnptPageCloseButtonCloses() {
        // A guest, login_ty 2, with device_uid 77 gets the vnpt URL with gid, uid and tp filled
        // from these values.
        prefs().edit().putString("device_uid", "77").putString("login_ty", "2").commit();
        open(LTSelectLogin::Lt_vnpt);
        assertEquals("http://pay.sdk-host.example/vnpt.php?&gid=1001&uid=77&tp=android", loaded());
        // Finishing on the vnpt page itself shows the close button, and here a click finishes the
        // page instead of reloading.
        client.onPageFinished(webView, loaded());
        assertEquals(View.VISIBLE, closeButton().getVisibility());
        closeButton().performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void linksErrorsBackAndProgress() {
        open(() -> LTSelectLogin.LT_login(result -> { }));
        // Each of these links, a bindfb page, a mol.php pay link and an sms link, must leave the
        // web view as an ACTION_VIEW intent with the same URL.
        String[] outside = {PORTAL + "bindfb?uid=1", "http://pay.sdk-portal.example/mol.php?x=1", "sms:12345"};
        for (String link : outside) {
            client.shouldOverrideUrlLoading(webView, link);
            Intent view = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link, view.getDataString());
        }
        // With activity checking on, Robolectric resolves no app for sms, and the page must start
        // nothing without throwing.
        shadowOf(page.getApplication()).checkActivities(true);
        client.shouldOverrideUrlLoading(webView, "sms:12345");
        assertNull(shadowOf(page).getNextStartedActivity());
        shadowOf(page.getApplication()).checkActivities(false);
        // A forget link under PORTAL stays in the web view and is loaded there.
        client.shouldOverrideUrlLoading(webView, PORTAL + "forget");
        assertEquals(PORTAL + "forget", loaded());

        // Page start shows a loading dialog and page finish hides it.
        client.onPageStarted(webView, PORTAL + "forget", null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        client.onPageFinished(webView, PORTAL + "forget");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        WebResourceError hostNotFound = new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "host not found";
            }
        };
        // A sub-frame error loads nothing; only a main-frame error loads the error content with
        // the 404.html base URL.
        client.onReceivedError(webView, request(false), hostNotFound);
        assertNull(shadowOf(webView).getLastLoadDataWithBaseURL());
        client.onReceivedError(webView, request(true), hostNotFound);
        ShadowWebView.LoadDataWithBaseURL error = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertEquals("http://a.sdk-portal.example/404.html", error.baseUrl);
        assertEquals("${ERROR_PAGE_CONTENT}", error.data);

        // With two history entries back calls goBack once; after the login page finishes, back no
        // longer calls goBack, so the count stays at 1.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        shadowOf(webView).pushEntryToHistory(PORTAL + "login?screen=v");
        shadowOf(webView).pushEntryToHistory(PORTAL + "forget");
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        client.onPageFinished(webView, PORTAL + "login?screen=v");
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }
}
