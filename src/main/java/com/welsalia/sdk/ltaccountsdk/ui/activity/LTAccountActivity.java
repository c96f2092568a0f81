/*
 * Hosts the SDK's web pages in a full-screen LtContentView and builds each page's address from the
 * launching intent. onCreate reads the url and three mode flags (isUserCenter, isPayCenter,
 * isVnpt) and picks the matching load method. Each load method appends query parameters taken from
 * SettingSharedPreferences and AccountBusiness. As the LtWebView's listener, the activity reacts
 * to page events by showing or dismissing the progress dialog, toggling the close button and
 * finishing itself. The mode flags and the screen value are set once in onCreate and read later by
 * the close button and the load methods.
 */
package com.welsalia.sdk.ltaccountsdk.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.welsalia.sdk.ltaccountsdk.business.AccountBusiness;
import com.welsalia.sdk.ltaccountsdk.business.SettingSharedPreferences;
import com.welsalia.sdk.ltaccountsdk.ui.widiget.webview.LtContentView;
import com.welsalia.sdk.ltaccountsdk.ui.widiget.webview.LtWebView;
import com.welsalia.sdk.ltaccountsdk.utils.AppUtils;
import com.welsalia.sdk.ltaccountsdk.utils.MD5;

public class LTAccountActivity extends AccountBaseActivity implements LtWebView.LtWebViewListener {

    private LtWebView ltWebView;
    private Button mCloseButton;
    private boolean isUserCenter, isPayCenter, isVnpt;
    /**
     * Orientation code sent as the screen parameter: "v" in portrait, "h" otherwise. It is set in
     * onCreate before any load method runs, since each of them reads it.
     */
    private String screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LtContentView view = new LtContentView(this);
        setContentView(view);
        init(view);
        String url = getIntent().getStringExtra("url");
        isUserCenter = getIntent().getBooleanExtra("isUserCenter", false);
        isPayCenter = getIntent().getBooleanExtra("isPayCenter", false);
        isVnpt = getIntent().getBooleanExtra("isVnpt", false);
        screen = "h";
        if (AppUtils.isPortraitMode(this)) {
            screen = "v";
        } else {
            screen = "h";
        }
        // The flags are checked in this order, so if several are true the user center wins, then
        // the pay center, then the VNPT page. With none set, the url gets only the generic
        // parameters.
        if (isUserCenter) {
            loadUserCenter(url);
        } else if(isPayCenter){
            loadPayCenter(url);
        }else if (isVnpt){
            loadVnpt(url);
        } else{
            loadPage(url);
        }
    }

    private void init(LtContentView view) {
        ltWebView = view.getLtWebView();
        mCloseButton = view.getCloseButton();
        // In user-center or pay-center mode the close button returns to that start page; in VNPT
        // mode it finishes the activity; in plain mode it only hides itself.
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUserCenter) {
                    loadUserCenter("http://a.sdk-portal.example/index.php/Users/usercenter?");
                }else if (isPayCenter){
                    loadPayCenter("http://a.sdk-portal.example/index.php/Users/paycenter?");
                }else if (isVnpt){
                    closeActivity();
                }
                mCloseButton.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Appends the parameters directly to url, so url must already end in "?" or "&". For example,
     * a url ending in "?" on a portrait device becomes
     * "...?screen=v&app_id=...&device_id=...&lang=...".
     */
    public void loadPage(String url) {
        String loadUrl = url +
                "screen=" + screen +
                "&app_id=" + SettingSharedPreferences.getInstance().getString("app_id") +
                "&device_id=" + AccountBusiness.getInstance().getDeviceID() +
                "&lang=" + AppUtils.detectLanguage();
        ltWebView.loadUrl(loadUrl);
    }

    /**
     * Adds the logged-in uid, the stored login type as tp, and a sig. The sig is the MD5 of
     * app_id, then uid, then a fixed suffix, so a change to either value gives a different sig.
     */
    public void loadUserCenter(String url) {
        String uid = AccountBusiness.getInstance().LtGetUidByLoginTp();
        String app_id = SettingSharedPreferences.getInstance().getString("app_id");
        String loadUrl = url +
                "screen=" + screen +
                "&uid=" + uid +
                "&app_id=" + app_id +
                "&lang=" + AppUtils.detectLanguage() +
                "&tp=" + SettingSharedPreferences.getInstance().getString("login_ty") +
                "&device_id=" + AccountBusiness.getInstance().getDeviceID() +
                "&sig=" + MD5.getMD5(app_id + uid + "YOUR_SIG_SALT");
        ltWebView.loadUrl(loadUrl);
    }

    /**
     * Same parameters as loadUserCenter except tp, which is always the literal "android" instead
     * of the stored login type.
     */
    public void loadPayCenter(String url) {
        String uid = AccountBusiness.getInstance().LtGetUidByLoginTp();
        String app_id = SettingSharedPreferences.getInstance().getString("app_id");
        String loadUrl = url +
                "screen=" + screen +
                "&uid=" + uid +
                "&app_id=" + app_id +
                "&lang=" + AppUtils.detectLanguage() +
                "&tp=android" +
                "&device_id=" + AccountBusiness.getInstance().getDeviceID() +
                "&sig=" + MD5.getMD5(app_id + uid + "YOUR_SIG_SALT");
        ltWebView.loadUrl(loadUrl);
    }

    /**
     * Starts with "&gid=", so url must already carry a query string. It sends app_id as gid and
     * adds no screen, lang or sig.
     */
    public void loadVnpt(String url){
        String uid = AccountBusiness.getInstance().LtGetUidByLoginTp();
        String app_id = SettingSharedPreferences.getInstance().getString("app_id");
        String loadUrl = url +
                "&gid=" + app_id +
                "&uid=" + uid +
                "&tp=android";
        ltWebView.loadUrl(loadUrl);
    }



    /**
     * Back steps one page back in the WebView history unless there is no history or the finished
     * page is the user-center or login page. In those cases the default back handling runs.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && ltWebView.canGoBack() && !ltWebView.isUserCenter()) {
            showProgressDialog();
            ltWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The dialog is shown only when the page that most recently started loading is on the portal
     * host, so outside pages load without it.
     */
    public void showProgressDialog() {
        if (ltWebView.isLtUrl()) {
            BaseShowProgressDialog();
        }
    }

    @Override
    public void onPageLoadError() {
        showProgressDialog();
        // Replaces the failed main-frame page with inline error content, giving it the portal's
        // 404 address as both base and history URL.
        ltWebView.loadDataWithBaseURL("http://a.sdk-portal.example/404.html", "${ERROR_PAGE_CONTENT}", "text/html", "utf-8",
                "http://a.sdk-portal.example/404.html");
    }

    @Override
    public void onPageLoadSuccess() {
        dismissProgressDialog();
    }

    @Override
    public void showProgressDialogCallBack() {
        showProgressDialog();
    }


    @Override
    public void onVisitForum() {
        // The null check covers callbacks that arrive after onDestroy has cleared the field.
        if (mCloseButton != null) {
            mCloseButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideCloseButton() {
        if (mCloseButton != null) {
            mCloseButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the reference is cleared, later onVisitForum or hideCloseButton calls do nothing.
        if (mCloseButton != null) {
            mCloseButton = null;
        }
    }
}
