/*
 * WebView that runs the SDK's portal pages and turns their navigation into calls on its host. Its
 * WebViewClient reports load start, load finish and main-frame errors to the LtWebViewListener,
 * which is the Context it was built with. It also intercepts special URLs for logout, customer
 * support, payment, login success and external apps, passing results to AccountBusiness. Two
 * fields track the last started and the last finished URL. isLtUrl and isUserCenter read them to
 * decide on progress dialogs and back navigation.
 */
package com.welsalia.sdk.ltaccountsdk.ui.widiget.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welsalia.sdk.ltaccountsdk.business.AccountBusiness;
import com.welsalia.sdk.ltaccountsdk.business.LTSelectLogin;
import com.welsalia.sdk.ltaccountsdk.business.SettingSharedPreferences;
import com.welsalia.sdk.ltaccountsdk.business.interfaces.LtCallback;

public class LtWebView extends WebView {

    private LtWebViewListener mListener;
    private WebChromeClient webChromeClient;
    private WebViewClient webViewClient;
    /**
     * Last URL that finished loading, read by isUserCenter. It starts at the portal root so the
     * checks work before the first load.
     */
    private String currentUrl = "http://a.sdk-portal.example";
    /**
     * Last URL that started loading, read by isLtUrl. It is updated in onPageStarted before the
     * listener is called.
     */
    private String currentloadUrl = "http://a.sdk-portal.example";
    private Context mContext;

    public LtWebView(Context context) {
        super(context);
        mListener = (LtWebViewListener) context;
        mContext = context;
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // Before KitKat, images stay off until the first onPageFinished turns them on, so the
        // first page's text loads before its images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getSettings().setLoadsImagesAutomatically(true);
        } else {
            getSettings().setLoadsImagesAutomatically(false);
        }
        webChromeClient = new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        };
        webViewClient = new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures reach the listener; a failed image or script leaves the
                // page as it is.
                if (request.isForMainFrame()) {
                    mListener.onPageLoadError();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Set before the callback so the host's showProgressDialog, which checks isLtUrl,
                // sees the new URL.
                currentloadUrl = url;
                mListener.showProgressDialogCallBack();
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                if (!getSettings().getLoadsImagesAutomatically()) {
                    getSettings().setLoadsImagesAutomatically(true);
                }
                currentUrl = url;
                // The close marker finishes the host without onPageLoadSuccess, so this path does
                // not dismiss the progress dialog. Other pages hide the close button on the portal
                // host and show it elsewhere.
                if (url.contains("#WelsaliaCloseClick")) {
                    mListener.closeActivity();
                } else {
                    if (url.contains("http://a.sdk-portal.example")) {
                        mListener.hideCloseButton();

                    } else {
                        mListener.onVisitForum();
                    }
                    mListener.onPageLoadSuccess();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("===", "===" + url);
                if (url.contains("LovetigerLogoutClick=1")) {
                    // The logout result is ignored, and the host closes at once without waiting
                    // for the callback.
                    LTSelectLogin.LT_Logout(new LtCallback() {
                        @Override
                        public void onResult(String arg) {

                        }
                    });
                    mListener.closeActivity();
                } else if (url.contains("LovetigerHelpshiftClick=1")) {
                    // Reports the customer-support code through the login callback; the current
                    // page stays.
                    AccountBusiness.getInstance().userCenterAndLoginCallback(Integer.toString(LTSelectLogin.LT_ON_CUSTOMER_SUPPORT_CLICK));
                } else if (url.contains("http://pay.sdk-portal.example/paycenter.php/Index/android?price=")) {
                    // Matches only when price is the first query parameter. The page itself is not
                    // loaded.
                    savePayParams(url);
                } else if (url.startsWith("http://a.sdk-portal.example/index.php/Users/success?")) {
                    saveUrlEndParams(url);
                    mListener.closeActivity();
                } else if (url.startsWith("http://a.sdk-portal.example/index.php/Users/bindfb") || url.startsWith("http://pay.sdk-portal.example/mol.php") || url.startsWith("sms:")) {
                    // Hands the URL to another app. If no app can handle it, the exception is
                    // logged and the page stays.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        };
        WebSettings settings = getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        setWebViewClient(webViewClient);
        setWebChromeClient(webChromeClient);
        setLongClickable(false);
        setHapticFeedbackEnabled(false);
    }

    public void onBack() {
        // Same rule as the host's back key: step back unless there is no history or the finished
        // page is the user center or login page; otherwise close.
        if (canGoBack() && !isUserCenter()) {
            mListener.showProgressDialogCallBack();
            goBack();
        } else {
            mListener.closeActivity();
        }
    }


    public boolean isUserCenter() {
        // Based on the last finished URL, so during a load it still reflects the previous page.
        return currentUrl.startsWith("http://a.sdk-portal.example/index.php/Users/usercenter?") || currentUrl.startsWith("http://a.sdk-portal.example/index.php/Users/login?");
    }

    public interface LtWebViewListener {

        void onPageLoadError();

        void onPageLoadSuccess();

        void showProgressDialogCallBack();

        void hideCloseButton();

        void closeActivity();

        void onVisitForum();
    }


    public boolean isLtUrl() {
        return currentloadUrl.contains("http://a.sdk-portal.example");

    }

    private void saveUrlEndParams(String url) {
        try {
            // Takes everything after the first "?" (the whole string if there is none), splits it
            // on "&" and then "=", and acts on the first uid that has a value. For example,
            // "?a=1&uid=42" stores "42" as lt_uid, sets login_ty to "0" and reports "42". "uid="
            // splits to one element, so reading key_value[1] throws and LOGIN_ERROR is reported.
            // With no uid at all, nothing is reported. Values are not URL-decoded and stop at the
            // next "=".
            int flag = url.indexOf("?");
            String urlParam = url.substring(flag + 1);
            String[] param = urlParam.split("&");
            for (int i = 0; i < param.length; i++) {
                String[] key_value = param[i].split("=");
                if (key_value[0].equals("uid")) {
                    // Reached for "uid==x", whose split gives an empty second part. The error is
                    // reported and the scan goes on, so a later uid can still succeed.
                    if(TextUtils.isEmpty(key_value[1])){
                        AccountBusiness.getInstance().userCenterAndLoginCallback(Integer.toString(LTSelectLogin.LOGIN_ERROR));
                        continue;
                    }
                    SettingSharedPreferences.getInstance().setString("lt_uid", key_value[1]);
                    SettingSharedPreferences.getInstance().setString("login_ty","0");
                    AccountBusiness.getInstance().userCenterAndLoginCallback(key_value[1]);
                    return;
                }
            }
        } catch (Exception e) {
            AccountBusiness.getInstance().userCenterAndLoginCallback(Integer.toString(LTSelectLogin.LOGIN_ERROR));
        }
    }

    private void savePayParams(String url) {
        try {
            // Same parsing as saveUrlEndParams but for price, and nothing is stored.
            // "?price=0.99&x=1" reports "0.99", while an empty value or a parsing exception
            // reports "-1".
            int flag = url.indexOf("?");
            String urlParam = url.substring(flag + 1);
            String[] param = urlParam.split("&");
            for (int i = 0; i < param.length; i++) {
                String[] key_value = param[i].split("=");
                if (key_value[0].equals("price")) {
                    if(TextUtils.isEmpty(key_value[1])){
                        AccountBusiness.getInstance().userCenterAndLoginCallback(Integer.toString(-1));
                        continue;
                    }
                    AccountBusiness.getInstance().userCenterAndLoginCallback(key_value[1]);
                    return;
                }
            }
        } catch (Exception e) {
            AccountBusiness.getInstance().userCenterAndLoginCallback(Integer.toString(-1));
        }
    }
}
