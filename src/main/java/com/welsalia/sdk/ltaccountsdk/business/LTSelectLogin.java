/*
 * Static entry points for the host app: initialization, the login choice dialog, the account,
 * Facebook and quick-play logins, the user, pay and Vnpt pages, logout, Google purchase reporting
 * and the advertising id. Most calls delegate to AccountBusiness or GooglePlayBusiness and answer
 * through an LtCallback with a uid string or a status code. The login methods first return a uid
 * already stored in SettingSharedPreferences, and only contact the server or open a page when none
 * is stored. LT_initialize must run first, since it prepares the preferences and the Context that
 * the other calls rely on.
 */
package com.welsalia.sdk.ltaccountsdk.business;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.welsalia.sdk.ltaccountsdk.bean.GoogleGood;
import com.welsalia.sdk.ltaccountsdk.business.interfaces.LoverTigerCallBack;
import com.welsalia.sdk.ltaccountsdk.business.interfaces.LtCallback;
import com.welsalia.sdk.ltaccountsdk.ui.widiget.dialog.LgDialog;
import com.welsalia.sdk.ltaccountsdk.utils.httputils.HttpUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class LTSelectLogin {
    /**
     * LOGIN_ERROR reaches callbacks as the string "-1"; LT_QUICKLY_PLAY and GOOGLEPAY are passed
     * as request tags.
     */
    public static final int LOGIN_ERROR = -1;
    public static final int LT_QUICKLY_PLAY = 10001;
    public static final int LT_ON_FACEBOOK_FANS_CLICK = 10003;
    public static final int LT_ON_CUSTOMER_SUPPORT_CLICK = 10004;
    public static final int GOOGLEPAY = 10005;
    public static Context mLtContext;
    /**
     * Optional listener set by setSelectViewFacebookCallback; the Facebook callback in
     * LTSelectView forwards each event to it before its own handling.
     */
    private static FacebookCallback<LoginResult> mFacebookCallback;

    /**
     * 传入分配的appID进行初始化
     *
     * @param mContext
     * @param appId
     */
    public static void LT_initialize(Context mContext, String appId) {
        // Order matters: the preferences must be initialized before app_id is stored, and
        // AccountBusiness needs the Context before any page launch or device-id lookup.
        FacebookSdk.sdkInitialize(mContext);
        //SharedPreference初始化
        SettingSharedPreferences.getInstance().init(mContext);
        SettingSharedPreferences.getInstance().setString("app_id", appId);
        AccountBusiness.getInstance().initialize(mContext);

        mLtContext = mContext;
    }

    /**
     * 登陆界面
     */
    public static void LTSelectView(final CallbackManager callbackManager, final Context mContext, final LtCallback ltCallback) {
        final LgDialog lgDialog = new LgDialog(mContext);
        String facebookId = SettingSharedPreferences.getInstance().getString("facebook_id");
        // The Facebook button is shown only after an earlier successful Facebook login has stored
        // a Facebook user id.
        if (TextUtils.isEmpty(facebookId)) {
            lgDialog.hideFacebookButton();
        }
        lgDialog.setClickListenerAndShow(new LgDialog.ClickListener() {
            @Override
            public void LtLogin() {
                LT_login(ltCallback);
            }

            @Override
            public void FbImgLogin() {
                FaceBookImageLogin(ltCallback);
            }

            @Override
            public void QuicklyPlay() {
                QuicklyLogin(ltCallback);
            }
        });

        //注册facebook登陆回调
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        if (mFacebookCallback != null) {
                            mFacebookCallback.onSuccess(loginResult);
                        }
                        // The Facebook user id is stored as facebook_id, which makes the dialog
                        // show its Facebook button from then on. It is then exchanged with the
                        // server for an fb_uid.
                        AccessToken accessToken = loginResult.getAccessToken();
                        SettingSharedPreferences.getInstance().setString("facebook_id", accessToken.getUserId());
                        AccountBusiness.getInstance().faceBookLoginOrQuicklyPlay(accessToken.getUserId(), ltCallback);
                    }

                    @Override
                    public void onCancel() {
                        // Cancel is only forwarded to the optional listener, so ltCallback gets no
                        // result in this case.
                        if (mFacebookCallback != null) {
                            mFacebookCallback.onCancel();
                        }
                    }

                    @Override
                    public void onError(FacebookException e) {
                        if (mFacebookCallback != null) {
                            mFacebookCallback.onError(e);
                        }
                        // Errors reach the caller as LOGIN_ERROR, "-1".
                        ltCallback.onResult(Integer.toString(LOGIN_ERROR));
                    }
                });
    }

    //账号注册登陆
    public static void Lt_Register(LtCallback ltCallback) {
        // A stored lt_uid is returned at once; the registration page opens only when none is
        // stored.
        String uid = SettingSharedPreferences.getInstance().getString("lt_uid");
        if (TextUtils.isEmpty(uid)) {
            AccountBusiness.getInstance().JumpTOWebViewActivity("http://account.sdk-host.example/index.php/Users/register?", false, ltCallback);
        } else {
            ltCallback.onResult(uid);
        }
    }

    //用户中心
    public static void Lt_UserCenter(LtCallback ltCallback) {
        AccountBusiness.getInstance().JumpTOWebViewActivity("http://account.sdk-host.example/index.php/Users/usercenter?", true, ltCallback);
    }

    //支付中心
    public static void Lt_PayCenter(LtCallback ltCallback) {
        AccountBusiness.getInstance().JumpTOPayWebViewActivity("http://account.sdk-host.example/index.php/Users/paycenter?", true, ltCallback);
    }


    //Vnpt支付跳转渠道
    public static void Lt_vnpt(){
        AccountBusiness.getInstance().JumpTOVnptWebViewActivity("http://pay.sdk-host.example/vnpt.php?",true);
    }

    ///退出登陆
    public static void LT_Logout(LtCallback ltCallback) {
        // Logs out of Facebook, then clears the stored preferences; the caller gets "0" when
        // clearData reports success and "-1" otherwise.
        LoginManager.getInstance().logOut();
        boolean clearState = SettingSharedPreferences.getInstance().clearData();
        if (clearState) {
            ltCallback.onResult("0");
        } else {
            ltCallback.onResult("-1");
        }
    }

    //账号登陆
    public static void LT_login(LtCallback ltCallback) {
        String lt_uid = SettingSharedPreferences.getInstance().getString("lt_uid");
        if (TextUtils.isEmpty(lt_uid)) {
            AccountBusiness.getInstance().JumpTOWebViewActivity("http://account.sdk-host.example/index.php/Users/login?", false, ltCallback);
        } else {
            ltCallback.onResult(lt_uid);
        }
    }


    //facebook登陆
    public static void FaceBookImageLogin(LtCallback ltCallback) {
        // A stored fb_uid is returned directly; otherwise the stored facebook_id is exchanged with
        // the server, and the dialog offers this path only once that id exists.
        String fb_uid = SettingSharedPreferences.getInstance().getString("fb_uid");
        if (TextUtils.isEmpty(fb_uid)) {
            String facebook_id = SettingSharedPreferences.getInstance().getString("facebook_id");
            AccountBusiness.getInstance().faceBookLoginOrQuicklyPlay(facebook_id, ltCallback);
        } else {
            ltCallback.onResult(fb_uid);
        }
    }

    //体验游戏登陆
    public static void QuicklyLogin(LtCallback ltCallback) {
        String device_uid = SettingSharedPreferences.getInstance().getString("device_uid");
        if (TextUtils.isEmpty(device_uid)) {
            // The empty Facebook id makes faceBookLoginOrQuicklyPlay do a device login and store
            // its result as device_uid.
            AccountBusiness.getInstance().faceBookLoginOrQuicklyPlay("", ltCallback);
        } else {
            ltCallback.onResult(device_uid);
        }
    }

    //通过登录类型ty获取uid
    public static String LtGetUidByLoginTp() {
        return AccountBusiness.getInstance().LtGetUidByLoginTp();
    }

    //通过传入的登录类型获取uid
    public static String LtGetUidByParamOfLoginTp(String loginType) {
        return AccountBusiness.getInstance().LtGetUidByParamOfLoginTp(loginType);
    }

    //判断用户是否登陆
    public static boolean LtIslogined() {
        return AccountBusiness.getInstance().LtIslogined();
    }

    public static void setSelectViewFacebookCallback(FacebookCallback<LoginResult> facebookCallback) {
        mFacebookCallback = facebookCallback;
    }


    //向支付服务器发送google支付的返回数据和用户数据（jid=角色id）
    public static void sendGooglepayData(String jid, List<GoogleGood> list, Intent intent, LtCallback ltCallback) {
        //页游运营分包gid
        String gid = SettingSharedPreferences.getInstance().getString("app_id");
        String uid = LTSelectLogin.LtGetUidByLoginTp();
        // These extras carry the purchase JSON and its signature from the Play billing result
        // intent.
        String inapp_purchase_data = intent.getStringExtra("INAPP_PURCHASE_DATA");
        String inapp_data_signature = intent.getStringExtra("INAPP_DATA_SIGNATURE");
        //pid
        String pid = "";
        String point = "";
        String money = "";
        JSONObject purchase_data = null;
        // If the JSON cannot be parsed or the product is not in list, pid, point and money stay
        // empty strings.
        try {
            //解析返回的data数据
            purchase_data = new JSONObject(inapp_purchase_data);
            pid = purchase_data.getString("productId");
            //产品信息
            GoogleGood productDetails = GooglePlayBusiness.getInstance().getProductInfo(pid, list);
            if (productDetails != null) {
                point = productDetails.getDiamond();
                money = productDetails.getMoney();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a signature nothing is sent and the caller gets "0". Otherwise Uri.encode
        // escapes base64's '+', '/' and '=' so the signature survives as a query value.
        if (TextUtils.isEmpty(inapp_data_signature)) {
            ltCallback.onResult("0");
        } else {
            //对base64签名进行url编码
            inapp_data_signature = Uri.encode(inapp_data_signature);
            String uri = "http://pay.sdk-host.example/android.php/Index/pay";
            HashMap<String, Object> params = new HashMap<>();
            params.put("gid", gid);
            params.put("uid", uid);
            params.put("inapp_purchase_data", inapp_purchase_data);
            params.put("inapp_data_signature", inapp_data_signature);
            params.put("pid", pid);
            params.put("point", point);
            params.put("money", money);
            params.put("jid", jid);
            String paramsString = HttpUtils.convertParams(params);
            // The uid sent is the one for the current login_ty, and the server reply reaches
            // ltCallback through sendGooglePayInfo.
            GooglePlayBusiness.getInstance().sendGooglePayInfo(uri, paramsString, ltCallback);
        }
    }


    //返回广告Id
    public static void getGoogleADid(LoverTigerCallBack ltCallback) {
        // Delegates to AccountBusiness.getGoogleAdId, which runs getIdThread and passes its result
        // object through to ltCallback unchanged.
        AccountBusiness.getInstance().getGoogleAdId(ltCallback);
    }

}
