/*
 * Stores the application Context and runs HTTP requests and the advertising-id lookup through the
 * inherited doTask. It opens LTAccountActivity for the login, user-center and payment pages, and
 * performs the Facebook or device login request. Login results go into SettingSharedPreferences
 * under lt_uid, fb_uid and device_uid, with login_ty recording which one is current; the uid
 * lookups and the logged-in check read those keys back. initialize must run before any method that
 * uses mContext. The callback handed to a login or pay page is kept in mLtCallback until
 * userCenterAndLoginCallback delivers the page's result.
 */
package com.welsalia.sdk.ltaccountsdk.business;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.welsalia.sdk.ltaccountsdk.business.interfaces.LoverTigerCallBack;
import com.welsalia.sdk.ltaccountsdk.business.interfaces.LtCallback;
import com.welsalia.sdk.ltaccountsdk.ui.activity.LTAccountActivity;
import com.welsalia.sdk.ltaccountsdk.utils.AppUtils;
import com.welsalia.sdk.ltaccountsdk.utils.LtRunOnUi;
import com.welsalia.sdk.ltaccountsdk.utils.ScreenUtils;
import com.welsalia.sdk.ltaccountsdk.utils.httputils.HttpUtils;

import java.util.HashMap;
import java.util.UUID;

public class AccountBusiness extends BaseBusiness {

    /**
     * Set by initialize and read by every activity launch, the device-id lookup and the
     * advertising-id lookup; it stays null until initialize runs.
     */
    public static Context mContext;
    public static AccountBusiness accountBusiness;
    private LtCallback mLtCallback;
    private String deviceId;

    public void initialize(Context context){
        mContext = context;
    }

    /**
     * Creates the single shared instance on the first call; the second null check inside the class
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static AccountBusiness getInstance(){
        if(accountBusiness == null){
            synchronized (AccountBusiness.class){
                if(accountBusiness == null){
                    accountBusiness = new AccountBusiness();
                }
            }
        }
        return accountBusiness;
    }

    //----------------方式同步转异步------------------------------------
    public void asyncReqGet(final String url,IBusinessCallback callback,final int tag){
        // Wraps the blocking HttpUtils.doGet in an IBusinessExecute and hands it, the callback,
        // the tag and true to the inherited doTask; doExecute returns whatever doGet returns.
        doTask(new IBusinessExecute() {
            @Override
            public Object doExecute() {
                return HttpUtils.doGet(url);
            }
        },callback,tag, true);
    }

    //请求方式同步转异步
    public void asyncReqPost(final String url,final String params, IBusinessCallback callback, final int tag){
        // Same shape as asyncReqGet, but uses HttpUtils.doPost, so the url and the params string
        // are sent as separate arguments.
        doTask(new IBusinessExecute() {
            @Override
            public Object doExecute() {
                return HttpUtils.doPost(url,params);
            }
        }, callback, tag, true);
    }

    //----------------获取GoogleAd的id-------------------
    public void getGoogleAdIdThread(IBusinessCallback callback){
        // doExecute returns what getIdThread returns: the id string, or null on failure. The fixed
        // tag below is passed with it.
        doTask(new IBusinessExecute() {
            @Override
            public Object doExecute() {
                return getIdThread();
            }
        }, callback, 465151,true);
    }

    /**
     * Adapts getGoogleAdIdThread's IBusinessCallback to a LoverTigerCallBack by passing the result
     * object through unchanged.
     */
    public void getGoogleAdId(LoverTigerCallBack ltCallback){
        getGoogleAdIdThread(new IBusinessCallback() {
            @Override
            public void onResult(Object object) {
                ltCallback.callback(object);
            }
        });
    }


    //跳转到登陆Activity
    public void JumpTOWebViewActivity(final String url,final boolean isUserCenter, final LtCallback ltCallback){
        // The launch runs on the main thread. mLtCallback is replaced here, so only the most
        // recent login or pay launch receives the later result from userCenterAndLoginCallback.
        LtRunOnUi.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mLtCallback = ltCallback;
                Intent intent = new Intent(mContext, LTAccountActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because mContext may be a non-Activity context.
                // SINGLE_TOP reuses an LTAccountActivity already on top instead of stacking a
                // second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Passes the current orientation, the page url and a page-kind flag as extras; the
                // sibling launchers use the same keys except for the flag name.
                intent.putExtra("orientation", ScreenUtils.getOrientation(mContext));
                intent.putExtra("url", url);
                intent.putExtra("isUserCenter", isUserCenter);
                mContext.startActivity(intent);
            }
        });
    }


    //跳转到支付Activity
    public void JumpTOPayWebViewActivity(final String url, final boolean isPayCenter, final LtCallback ltCallback){
        // Same launch as JumpTOWebViewActivity, but it sets isPayCenter instead of isUserCenter;
        // it also takes over mLtCallback.
        LtRunOnUi.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mLtCallback = ltCallback;
                Intent intent = new Intent(mContext, LTAccountActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("orientation", ScreenUtils.getOrientation(mContext));
                intent.putExtra("url", url);
                intent.putExtra("isPayCenter", isPayCenter);
                mContext.startActivity(intent);
            }
        });
    }

    //跳转到Vnpt支付Activity
    public void JumpTOVnptWebViewActivity(final String url, final boolean isVnpt){
        // Unlike the two launchers above, this one takes no callback and leaves mLtCallback
        // unchanged.
        LtRunOnUi.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, LTAccountActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("orientation", ScreenUtils.getOrientation(mContext));
                intent.putExtra("url", url);
                intent.putExtra("isVnpt", isVnpt);
                mContext.startActivity(intent);
            }
        });
    }

    //-------------facebook登陆-------------------------------------
    public void faceBookLoginOrQuicklyPlay(String facebook_id, final LtCallback ltCallback){
       // One request serves both logins: an empty facebook_id means a device (quick play) login
       // and anything else a Facebook login. device_id always comes from getDeviceID.
       HashMap<String,Object> params = new HashMap<>();
       params.put("fb_id",facebook_id);
       params.put("app_id", SettingSharedPreferences.getInstance().getString("app_id"));
       params.put("device_id",getDeviceID());
       params.put("lang",AppUtils.detectLanguage());
       String paramsString = HttpUtils.convertParams(params);
       String url = "http://account.sdk-host.example/index.php/Users/fashlogin?"+paramsString;
       asyncReqGet(url, new IBusinessCallback() {
           @Override
           public void onResult(Object object) {
               // A null response is reported as LOGIN_ERROR, the string "-1", and nothing is
               // stored.
               if(object == null){
                   ltCallback.onResult(Integer.toString(LTSelectLogin.LOGIN_ERROR));
               }else {
                   // The response text is saved as the uid under the key for this login kind.
                   // login_ty records the kind ("2" device, "1" Facebook) so LtGetUidByLoginTp can
                   // find it.
                   if(TextUtils.isEmpty(facebook_id)){
                       SettingSharedPreferences.getInstance().setString("device_uid",object.toString());
                       SettingSharedPreferences.getInstance().setString("login_ty","2");
                   }else {
                       SettingSharedPreferences.getInstance().setString("fb_uid",object.toString());
                       SettingSharedPreferences.getInstance().setString("login_ty","1");
                   }


                   ltCallback.onResult(object.toString());
               }
           }
       },LTSelectLogin.LT_QUICKLY_PLAY);
    }

    /**
     * Delivers a page result to the callback saved by JumpTOWebViewActivity or
     * JumpTOPayWebViewActivity, so one of them must have run first.
     */
    public void userCenterAndLoginCallback(String result){
        mLtCallback.onResult(result);
    }


    //通过登录类型ty获取uid
    public String LtGetUidByLoginTp(){
        String loginType,uid;
        loginType = SettingSharedPreferences.getInstance().getString("login_ty");
        // Maps login_ty to the matching uid key; any other login_ty falls back to lt_uid, the
        // account-login uid.
        switch (loginType){
            case "0"://账号接口登陆
                uid = SettingSharedPreferences.getInstance().getString("lt_uid");
                break;
            case "1"://facebook登陆
                uid = SettingSharedPreferences.getInstance().getString("fb_uid");
                break;
            case "2"://普通设备登陆
                uid = SettingSharedPreferences.getInstance().getString("device_uid");
                break;
            default:
                uid = SettingSharedPreferences.getInstance().getString("lt_uid");
        }

        return uid;
    }

    //通过传入的登录类型获取uid
    public String LtGetUidByParamOfLoginTp(String loginType){
        String uid;
        // Same mapping as LtGetUidByLoginTp, but an unknown type yields an empty string instead of
        // falling back to lt_uid.
        switch (loginType){
            case "0"://账号接口登陆
                uid = SettingSharedPreferences.getInstance().getString("lt_uid");
                break;
            case "1"://facebook登陆
                uid = SettingSharedPreferences.getInstance().getString("fb_uid");
                break;
            case "2"://普通设备登陆
                uid = SettingSharedPreferences.getInstance().getString("device_uid");
                break;
            default:
                uid = "";
        }

        return uid;
    }

    //判断用户是否登陆
    public boolean LtIslogined(){
        // True when any of lt_uid, device_uid or fb_uid is non-empty, checked in that order; false
        // only when all three are empty.
        boolean isLogined = true;
        String uid = SettingSharedPreferences.getInstance().getString("lt_uid");
        if(TextUtils.isEmpty(uid)){
            uid = SettingSharedPreferences.getInstance().getString("device_uid");
            if(TextUtils.isEmpty(uid)){
                uid = SettingSharedPreferences.getInstance().getString("fb_uid");
                if(TextUtils.isEmpty(uid)){
                    isLogined = false;
                }
            }
        }
        return isLogined;
    }

    public String getSDKVersion(){
        return "0.0.2";
    }

    /**
     * Caches its result in deviceId, and a non-empty value is reused without asking the system
     * again.
     */
    public String getDeviceID(){
        if(TextUtils.isEmpty(deviceId)){
            //	6.0及以上不再读取设备id，此处做一下保护
            if(Build.VERSION.SDK_INT >= 23){
                // From API 23 on, the hardware id is not read at all and this fallback string is
                // used instead.
                deviceId = "00000000";
            }else {
                try{
                    TelephonyManager telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
                    deviceId = telephonyManager.getDeviceId();
                }catch (Exception e){
                    //有些手机没有获取权限会抛一个异常，并且部分手机无法获取deviceId
                    deviceId = "00000000";
                }
            }
        }
        if(!TextUtils.isEmpty(deviceId)){
            // Any id starting with the fallback string is swapped for a random UUID kept under
            // "uuid", which is created once and reused across runs. Because deviceId then holds
            // the UUID, later calls return it directly. If getDeviceId returned null, this block
            // is skipped, null is returned, and the next call tries again.
            if(deviceId.startsWith("00000000")){
                //无有效设备id时使用本地保存的uuid
                String uuid = SettingSharedPreferences.getInstance().getString("uuid");
                if(TextUtils.isEmpty(uuid)){
                    uuid = UUID.randomUUID().toString();
                    SettingSharedPreferences.getInstance().setString("uuid",uuid);
                }
                deviceId = uuid;
            }
        }

        return deviceId;
    }

    /**
     * A blocking Play services call that the library does not allow on the main thread. Any
     * exception leaves adInfo null, and the method then returns null instead of an id.
     */
    public String getIdThread(){
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
        }catch (Exception e) {
            e.printStackTrace();
        }
        if (adInfo == null) {
            return null;
        }
        final String id = adInfo.getId();
        adInfo.isLimitAdTrackingEnabled();
        return id;
    }

}
