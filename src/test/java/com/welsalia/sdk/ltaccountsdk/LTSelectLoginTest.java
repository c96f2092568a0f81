/*
 * Tests LTSelectLogin's game-facing calls against SdkServerStandIn and shared preferences. It
 * covers initialization, the login chooser, logout and login state, and the advertising id. It
 * also covers guest and Facebook login and the Google Play purchase report. Login state lives
 * under lt_uid, fb_uid and device_uid, with login_ty 0, 1 or 2 choosing which uid counts. Tests
 * write these keys directly to set up a state and read them back to check results. Network answers
 * are read with await; stored-uid answers and dialog clicks are checked right after the call.
 */
package com.welsalia.sdk.ltaccountsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.welsalia.sdk.ltaccountsdk.bean.GoogleGood;
import com.welsalia.sdk.ltaccountsdk.business.AccountBusiness;
import com.welsalia.sdk.ltaccountsdk.business.LTSelectLogin;
import com.welsalia.sdk.ltaccountsdk.ui.widiget.dialog.LgDialog;
import com.welsalia.sdk.ltaccountsdk.utils.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class LTSelectLoginTest extends SdkTestCase {

    @Test
    public void initializeStoresAppIdAndContext() {
        // The test body calls nothing, so app_id and AccountBusiness.mContext must already be set
        // when it starts.
        assertEquals(APP_ID, prefs().getString("app_id", null));
        assertSame(activity, AccountBusiness.mContext);
    }

    @Test
    public void appNameReadsALabelWrittenAsText() {
        PackageInfo game = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        // labelRes 0 means there is no label resource, so the name must come from
        // nonLocalizedLabel as plain text.
        game.applicationInfo.labelRes = 0;
        game.applicationInfo.nonLocalizedLabel = "Tiger Game";
        assertEquals("Tiger Game", AppUtils.getAppName(activity));
    }

    @Test
    public void chooserShowsItsButtonsAndAccountLoginAnswersStoredUid() {
        AtomicReference<String> answer = new AtomicReference<>();
        LTSelectLogin.LTSelectView(CallbackManager.Factory.create(), activity, answer::set);
        LgDialog dialog = (LgDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With no facebook_id stored, the Facebook button is GONE while the other two are visible.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ltLoginBtn).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.quickBtn).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.facebookloginBtn).getVisibility());

        // Once a facebook_id exists, a new chooser shows the Facebook button; account login with a
        // stored lt_uid then dismisses the dialog and answers 42 at once.
        prefs().edit().putString("facebook_id", "fb-1").putString("lt_uid", "42").commit();
        LTSelectLogin.LTSelectView(CallbackManager.Factory.create(), activity, answer::set);
        dialog = (LgDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.facebookloginBtn).getVisibility());
        dialog.findViewById(R.id.ltLoginBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("42", answer.get());
    }

    @Test
    public void logoutClearsLoginData() {
        prefs().edit().putString("lt_uid", "1").putString("fb_uid", "2").putString("device_uid", "3")
                .putString("login_ty", "1").putString("facebook_id", "fb").commit();
        AtomicReference<String> answer = new AtomicReference<>();
        // Logout answers 0; afterwards the user is not logged in, the uid for the current type is
        // empty and facebook_id is gone.
        LTSelectLogin.LT_Logout(answer::set);
        assertEquals("0", answer.get());
        assertFalse(LTSelectLogin.LtIslogined());
        assertEquals("", LTSelectLogin.LtGetUidByLoginTp());
        assertFalse(prefs().contains("facebook_id"));
    }

    @Test
    public void loginStateFollowsLoginType() {
        assertFalse(LTSelectLogin.LtIslogined());
        // With no login_ty stored, lt_uid is chosen, as type 0 would choose it.
        prefs().edit().putString("lt_uid", "10").putString("fb_uid", "11").putString("device_uid", "12").commit();
        assertTrue(LTSelectLogin.LtIslogined());
        assertEquals("10", LTSelectLogin.LtGetUidByLoginTp());
        // Each pair is a login type and the uid it must select; the unknown type 9 gives an empty
        // string.
        String[][] types = {{"0", "10"}, {"1", "11"}, {"2", "12"}};
        for (String[] type : types) {
            prefs().edit().putString("login_ty", type[0]).commit();
            assertEquals(type[1], LTSelectLogin.LtGetUidByLoginTp());
            assertEquals(type[1], LTSelectLogin.LtGetUidByParamOfLoginTp(type[0]));
        }
        assertEquals("", LTSelectLogin.LtGetUidByParamOfLoginTp("9"));
    }

    @Test
    public void advertisingIdReachesCallback() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        LTSelectLogin.getGoogleADid(answer::set);
        // The id must equal what AdvertisingIdClient returns for the same context, and it arrives
        // asynchronously.
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), await(answer));
    }

    @Test
    public void guestLoginAsksServerOnceThenAnswersStoredUid() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        // The first guest login posts to fashlogin with an empty fb_id; the server's answer
        // becomes the uid, stored as device_uid with login_ty 2.
        LTSelectLogin.QuicklyLogin(answer::set);
        String uid = await(answer);
        assertEquals(server.last("fashlogin").answer, uid);
        assertEquals("", server.last("fashlogin").params.get("fb_id"));
        assertEquals(uid, prefs().getString("device_uid", null));
        assertEquals("2", prefs().getString("login_ty", null));

        AtomicReference<String> again = new AtomicReference<>();
        // A second guest login answers the stored uid at once, and the server still holds only one
        // request.
        LTSelectLogin.QuicklyLogin(again::set);
        assertEquals(uid, again.get());
        assertEquals(1, server.received().size());
    }

    @Test
    public void guestLoginWithoutServerAnswersMinusOne() throws Exception {
        // With the server stopped the request fails, the answer is -1 and no login is stored.
        server.stop();
        AtomicReference<String> answer = new AtomicReference<>();
        LTSelectLogin.QuicklyLogin(answer::set);
        assertEquals("-1", await(answer));
        assertFalse(LTSelectLogin.LtIslogined());
    }

    @Test
    public void facebookLoginThroughRegisteredCallback() throws Exception {
        CallbackManager callbackManager = CallbackManager.Factory.create();
        AtomicReference<String> answer = new AtomicReference<>();
        List<String> gameTold = new ArrayList<>();
        // The game's own Facebook callback is registered before the chooser opens; the list
        // records what it is told, in order.
        LTSelectLogin.setSelectViewFacebookCallback(new FacebookCallback<LoginResult>() {
            public void onSuccess(LoginResult result) {
                gameTold.add("success " + result.getAccessToken().getUserId());
            }

            public void onCancel() {
                gameTold.add("cancel");
            }

            public void onError(FacebookException error) {
                gameTold.add("error");
            }
        });
        LTSelectLogin.LTSelectView(callbackManager, activity, answer::set);

        // A successful result for fb-77, delivered through the callback manager with request code
        // 64206, must post fb_id fb-77 to fashlogin. The returned uid must be stored as fb_uid
        // with login_ty 1.
        callbackManager.onActivityResult(64206, Activity.RESULT_OK, new Intent().putExtra("user_id", "fb-77"));
        String uid = await(answer);
        assertEquals("fb-77", server.last("fashlogin").params.get("fb_id"));
        assertEquals(server.last("fashlogin").answer, uid);
        assertEquals(uid, prefs().getString("fb_uid", null));
        assertEquals("1", prefs().getString("login_ty", null));
        assertEquals("fb-77", prefs().getString("facebook_id", null));
        AtomicReference<String> stored = new AtomicReference<>();
        // Once fb_uid is stored, FaceBookImageLogin answers it immediately.
        LTSelectLogin.FaceBookImageLogin(stored::set);
        assertEquals(uid, stored.get());

        answer.set(null);
        // RESULT_FIRST_USER with no data makes the SDK answer -1, and the game's callback sees an
        // error rather than a cancel.
        callbackManager.onActivityResult(64206, Activity.RESULT_FIRST_USER, null);
        assertEquals("-1", answer.get());
        assertEquals(Arrays.asList("success fb-77", "error"), gameTold);
    }

    @Test
    public void googlePlayReportPostsPurchaseWithGoodsPrice() throws Exception {
        prefs().edit().putString("lt_uid", "55").putString("login_ty", "0").commit();
        // The purchase's productId gem_100 must select the second good, so 100 and 8.99 become
        // point and money.
        List<GoogleGood> goods = Arrays.asList(good("gem_10", "10", "0.99"), good("gem_100", "100", "8.99"));
        Intent purchase = new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"gem_100\"}");
        AtomicReference<String> answer = new AtomicReference<>();
        // Without INAPP_DATA_SIGNATURE the report answers 0 at once and sends nothing.
        LTSelectLogin.sendGooglepayData("role-1", goods, purchase, answer::set);
        assertEquals("0", answer.get());
        assertTrue(server.received().isEmpty());

        // The signature holds +, / and =, so the test can check that it arrives percent-encoded as
        // ab%2Bc%2Fd%3D.
        purchase.putExtra("INAPP_DATA_SIGNATURE", "ab+c/d=");
        answer.set(null);
        LTSelectLogin.sendGooglepayData("role-1", goods, purchase, answer::set);
        assertEquals("0", await(answer));
        Map<String, String> sent = server.last("Index/pay").params;
        assertEquals("100", sent.get("point"));
        assertEquals("8.99", sent.get("money"));
        assertEquals("gem_100", sent.get("pid"));
        assertEquals("ab%2Bc%2Fd%3D", sent.get("inapp_data_signature"));
        assertEquals("55", sent.get("uid"));
        assertEquals(APP_ID, sent.get("gid"));
        assertEquals("role-1", sent.get("jid"));
        // While the account is unpaid the answer is 0 and pay_info stays false.
        assertFalse(prefs().getBoolean("pay_info", false));

        // After the server marks uid 55 as paid, the same report answers 1 and pay_info turns
        // true.
        server.markPaid("55");
        answer.set(null);
        LTSelectLogin.sendGooglepayData("role-1", goods, purchase, answer::set);
        assertEquals("1", await(answer));
        assertTrue(prefs().getBoolean("pay_info", false));
    }

    private static GoogleGood good(String id, String diamond, String money) {
        GoogleGood good = new GoogleGood();
        good.setGoodId(id);
        good.setDiamond(diamond);
        good.setMoney(money);
        return good;
    }
}
