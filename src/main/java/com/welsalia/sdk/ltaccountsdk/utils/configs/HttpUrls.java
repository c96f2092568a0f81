/*
 * Endpoint addresses and marker strings for the SDK's web login, account, payment and statistics
 * pages. Most page URLs are built by concatenation on a single base address, so changing that base
 * moves them together; the statistics, payment and forum entries use fixed hosts of their own and
 * do not follow it. Entries ending in '?' or '=' expect the caller to append a query string or
 * value.
 */
package com.welsalia.sdk.ltaccountsdk.utils.configs;

/**
 * @Description: http接口地址
 */
public class HttpUrls {

    // H5页面首页
    public static final String SERVICE_URL = "http://a.playhub.example";

    // 登录成功后的跳转页面
    public static final String LOGIN_SUCCESS_URL = SERVICE_URL + "/index.php/Users/success?";

    // 快速登录成功后的跳转页面
    public static final String QUICKLY_PLAY_URL = SERVICE_URL + "/index.php/Users/fashlogin?";

    // 登录页面
    public static final String LOGIN_URL = SERVICE_URL + "/index.php/Users/login?";

    //注册页面
    public static final String LT_REGISTER_URL = SERVICE_URL + "/index.php/Users/register?";

    //会员中心页面
    public static final String USER_CENTER_URL = SERVICE_URL + "/index.php/Users/usercenter?";

    //支付中心页面
    public static final String PAY_CENTER_URL = SERVICE_URL + "/index.php/Users/paycenter?";

    /**
     * Ends in '?' like the page URLs above it, so parameters can be appended directly; the next
     * entry has no '?'.
     */
    public static final String GET_USER_PAY_INFO_URL = SERVICE_URL + "/index.php/Users/getpaid?";

    public static final String SAVE_USER_INFO_URL = SERVICE_URL + "/index.php/Users/setuinfo";

    public static final String BACKGROUND_URL = SERVICE_URL + "/user/loginViaToken";

    public static final String FORUM_URL = "https://forums.playhub.example/viewforum.php?f=9";
    public static final String FACEBOOK_BINDER_URL = SERVICE_URL + "/index.php/Users/bindfb";
    /**
     * The literal {app_id} token stays in the string; nothing here substitutes it.
     */
    public static final String EULA_URL = SERVICE_URL + "/eula?app_id=" + "{app_id}";

    public static final String PAY_LOG_URL = "http://tj.playhub.example/index.php/Index/paylog";
    public static final String OPEN_GAME_URL = "http://tj.playhub.example/index.php/Index/opencount";

    public static final String USER_ONLINE_URL = "http://tj.playhub.example/index.php/Index/onlinelog";

    /**
     * Not addresses but text markers: this one and LT_BACK_BUTTON are fragments starting with '#',
     * while the logout and customer-support entries are name=1 query pairs.
     */
    public static final String LT_CLOSE_WEBVIEW_FLAG = "#WelsaliaCloseClick";

    public static final String LT_LOGIN_OUT_FLAG = "LovetigerLogoutClick=1";
    public static final String LT_BACK_BUTTON = "#WelsaliaBackClick";

    // FaceBook粉丝页面
    public static final String FACEBOOK_FANS_URL = "https://m.facebook.com/SampleGamePage/";

    public static final String LT_CUSTOMER_SUPPORT_SERVICE_FLAG = "LovetigerHelpshiftClick=1";

    // 忘记密码
    public static final String RETAKE_PWD_URL = SERVICE_URL + "/accountsdk_web/retake_pwd.html";
    // 修改密码
    public static final String CHANGE_PWD_URL = SERVICE_URL + "/accountsdk_web/change_pwd.html";
    // 邮箱注册
    public static final String REGISTER_URL = SERVICE_URL + "/accountsdk_web/email_register.html";


    // 越南支付的接口
    public static final String VNPT_URL = "http://pay.playhub.example/vnpt.php?";
    // googlePlay支付的接口
    public static final String GOOGLEPAY_URL = "http://pay.playhub.example/android.php/Index/pay";
    // mol支付的接口
    public static final String MOL_URL = "http://pay.playhub.example/mol.php";
    /**
     * Ends in price=, so a price value has to be appended after it.
     */
    public static final String LT_GOOGLE_PAY_FLAG ="http://pay.playhub.example/paycenter.php/Index/android?price=";


}
