/*
 * Sends usage statistics and player data to HTTP endpoints through the inherited doTask: first
 * activation, game opens, payments, a paid-user lookup, player-info upload and batched online-time
 * records. Every request reads the device id from AccountBusiness and the app id from
 * SettingSharedPreferences, so both must be set up first. The jid, sid and level fields are shared
 * state: setUserInfo and saveUserinfo fill them, and the payment and online records read them.
 * UserOnlineLog queues online records in numbered preference slots and uploads them once ten or
 * more are queued. A Handler message runs it again about every five minutes.
 */
package com.welsalia.sdk.ltaccountsdk.business;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.welsalia.sdk.ltaccountsdk.bean.GameUserbean;
import com.welsalia.sdk.ltaccountsdk.bean.StatisticsBean;
import com.welsalia.sdk.ltaccountsdk.bean.UserOnlineBean;
import com.welsalia.sdk.ltaccountsdk.business.interfaces.LoverTigerCallBack;
import com.welsalia.sdk.ltaccountsdk.utils.AppUtils;
import com.welsalia.sdk.ltaccountsdk.utils.GsonUtil;
import com.welsalia.sdk.ltaccountsdk.utils.LogUtils;
import com.welsalia.sdk.ltaccountsdk.utils.MD5;
import com.welsalia.sdk.ltaccountsdk.utils.NetUtils;
import com.welsalia.sdk.ltaccountsdk.utils.ScreenUtils;
import com.welsalia.sdk.ltaccountsdk.utils.httputils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StatisticsBusiness extends BaseBusiness {


    public static final String TAG = "welsaLiaLog";
    private static StatisticsBusiness statisticsBusiness;

    /**
     * OnlineSize is the number of online-record slots scanned and cleared. OnlineTime is the
     * interval between online records in milliseconds (300000).
     */
    public static final int OnlineSize = 30;
    public static final int OnlineTime = 5 * 1000 * 60; //设置默认时间为5分钟

    private GameUserbean gameUserbean;

    /**
     * These hold the literal text null until setUserInfo or saveUserinfo supplies a role, so any
     * payment or online record sent before then carries that text.
     */
    private String mJid = "null";
    private String mSid = "null";
    private String mLevel = "null";

    /**
     * In-memory paid flag: it starts as 0 and getUserPayInfo replaces it with the raw server
     * reply. Unlike the PAY_INFO preference, it does not survive the process.
     */
    private String PAYINFO = "0";


    public void setUserInfo(String jid, String sid,String level) {
        mJid = jid;
        mSid = sid;
        mLevel = level;
    }


    /**
     * Lazy double-checked singleton. The Handler field is built with the instance and binds to the
     * Looper of the calling thread, so the first call must come from a thread that has one.
     */
    public static StatisticsBusiness getInstance() {
        if (statisticsBusiness == null) {
            synchronized (StatisticsBusiness.class) {
                if (statisticsBusiness == null) {
                    statisticsBusiness = new StatisticsBusiness();
                }
            }
        }
        return statisticsBusiness;
    }


    /**
     * Each helper wraps a blocking HttpUtils call in an IBusinessExecute and passes it, with the
     * callback and tag, to the inherited doTask.
     */
    public void asyncReqGet(final String url, IBusinessCallback callback, int tag) {
        doTask(new IBusinessExecute() {
            @Override
            public Object doExecute() {
                return HttpUtils.doGet(url);
            }
        }, callback, tag, false);
    }


    public void asyncReqPost(final String url, final String params, IBusinessCallback callback, int tag) {
        doTask(new IBusinessExecute() {
            @Override
            public Object doExecute() {
                return HttpUtils.doPost(url, params);
            }
        }, callback, tag, false);
    }


    /**
     * first activation  游戏激活
     */
    public void FirstActivationLog(final LoverTigerCallBack loverTigerCallBack) {

        // Runs only while FIRST_OPEN is false; once the flag is set, nothing is sent and
        // loverTigerCallBack is never called. The flag is set only on code 100 with status 0
        // (newly activated) or 1 (already activated). Any other reply leaves it false, so the next
        // call sends the request again.
        if (!SettingSharedPreferences.getInstance().getBoolean(SettingSharedPreferences.FIRST_OPEN)) {
            String deviceid = AccountBusiness.getInstance().getDeviceID();
            String gid = SettingSharedPreferences.getInstance().getString(SettingSharedPreferences.APP_ID);
            int tp = 0;
            String channel = AppUtils.getChannel(AccountBusiness.mContext);
            String devicename = android.os.Build.MODEL;
            String resolu = ScreenUtils.getScreenWidth(AccountBusiness.mContext) + "_" + ScreenUtils.getScreenHeight(AccountBusiness.mContext);
            String net = NetUtils.getConnectType(AccountBusiness.mContext);
            String sys = android.os.Build.VERSION.RELEASE;
            // The stored context is cast to Activity, so AccountBusiness.mContext must be an
            // Activity here or a ClassCastException is thrown.
            String ope = AppUtils.getSimOperatorInfo((Activity) (AccountBusiness.mContext));

            HashMap<String, Object> map = new HashMap<>();

            map.put("deviceid", deviceid);
            map.put("gid", gid);
            map.put("tp", tp);
            map.put("channel", channel);
            map.put("devicename", devicename);
            map.put("resolu", resolu);
            map.put("net", net);
            map.put("sys", sys);
            map.put("ope", ope);


            String params = HttpUtils.convertParams(map);
            String url = "http://tj.sdk-host.example/index.php/Index/index?" + params;

            asyncReqGet(url, new IBusinessCallback() {
                @Override
                public void onResult(Object object) {
                    if (object != null) {

                        StatisticsBean statisticsBean = GsonUtil.GsonToBean(object.toString(), StatisticsBean.class);
                        if (statisticsBean.getCode() == 100 && statisticsBean.getStatus() == 0) {
                            LogUtils.d(TAG, "激活成功！！！！" + statisticsBean.toString());
                            SettingSharedPreferences.getInstance().setBoolean(SettingSharedPreferences.FIRST_OPEN, true);

                        }

                        if (statisticsBean.getCode() == 100 && statisticsBean.getStatus() == 1) {    //已激活
                            LogUtils.d(TAG, "已激活！！！！" + statisticsBean.toString());
                            SettingSharedPreferences.getInstance().setBoolean(SettingSharedPreferences.FIRST_OPEN, true);
                        }
                    }
                    // Called with whatever reply arrives, including null.
                    loverTigerCallBack.callback(object);
                }
            }, 30086);
        }

    }


    /**
     * 打开游戏统计
     */
    public void OpenGameLog(final LoverTigerCallBack loverTigerCallBack) {
        // Sent on every call with no local guard; the reply is only logged and passed on, and
        // nothing is stored.
        String deviceid = AccountBusiness.getInstance().getDeviceID();
        String gid = SettingSharedPreferences.getInstance().getString(SettingSharedPreferences.APP_ID);
        int tp = 0;
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceid", deviceid);
        map.put("gid", gid);
        map.put("tp", tp);

        String params = HttpUtils.convertParams(map);
        String url = "http://tj.sdk-host.example/index.php/Index/opencount?" + params;
        asyncReqGet(url, new IBusinessCallback() {
            @Override
            public void onResult(Object object) {
                if (object != null) {
                    StatisticsBean statisticsBean = GsonUtil.GsonToBean(object.toString(), StatisticsBean.class);
                    if (statisticsBean.getCode() == 100 && statisticsBean.getStatus() == 1) {
                        LogUtils.d(TAG, "打开游戏统计！！！！" + statisticsBean.toString());
                    }
                }
                loverTigerCallBack.callback(object);
            }
        }, 30087);
    }

    /**
     * 支付统计
     *
     * @param oid   订单号
     */
    public void PayLog(String money, String oid, final LoverTigerCallBack loverTigerCallBack) {
        String deviceid = AccountBusiness.getInstance().getDeviceID();
        String gid = SettingSharedPreferences.getInstance().getString(SettingSharedPreferences.APP_ID);
        int tp = 0;

        String ltid = AccountBusiness.accountBusiness.LtGetUidByLoginTp();
        // sig is the MD5 of gid, ltid and mJid joined with no separator. jid, sid and level come
        // from the shared fields, not from arguments, so they must be set before a payment is
        // logged.
        String sig = MD5.getMD5(gid + ltid + mJid);

        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceid", deviceid);
        map.put("gid", gid);
        map.put("money", money);
        map.put("tp", tp);
        map.put("oid", oid);
        map.put("ltid", ltid);
        map.put("jid", mJid);
        map.put("sid", mSid);
        map.put("level", mLevel);
        map.put("sig", sig);

        String params = HttpUtils.convertParams(map);
        String url = "http://tj.sdk-host.example/index.php/Index/paylog?" + params;
        asyncReqGet(url, new IBusinessCallback() {
            @Override
            public void onResult(Object object) {
                if (object != null) {
                    StatisticsBean statisticsBean = GsonUtil.GsonToBean(object.toString(), StatisticsBean.class);
                    if (statisticsBean.getCode() == 100 && statisticsBean.getStatus() == 1) {
                        LogUtils.d(TAG, "支付统计执行成功！！！！" + statisticsBean.toString());
                    }
                }
                loverTigerCallBack.callback(object);
            }
        }, 30087);
    }


    /**
     * 用户在线时长统计    用户在线的时长,和具体时间点,约5分钟一次,
     * 缓存超过9条时上传到服务器
     */
    public void UserOnlineLog(String jid, String sid, String level) {
        // An empty jid replaces all three values with the shared fields, even when sid and level
        // were passed.
        if (TextUtils.isEmpty(jid)) {
            jid = mJid;
            sid = mSid;
            level = mLevel;
        }

        String deviceid = AccountBusiness.getInstance().getDeviceID();
        String gid = SettingSharedPreferences.getInstance().getString(SettingSharedPreferences.APP_ID);
        int tp = 0;
        // tm is in seconds; judgeTime multiplies it back by 1000 before comparing it with the
        // clock.
        long tm = System.currentTimeMillis() / 1000;
        String ltid = AccountBusiness.accountBusiness.LtGetUidByLoginTp();
        String sig = MD5.getMD5(gid + ltid + jid);


        UserOnlineBean.OnlineEntity onlineEntity = new UserOnlineBean.OnlineEntity();
        onlineEntity.setDeviceid(deviceid);
        onlineEntity.setGid(gid);
        onlineEntity.setLtid(ltid);
        onlineEntity.setJid(jid);
        onlineEntity.setSid(sid);
        onlineEntity.setTp(tp);
        onlineEntity.setLevel(level);
        onlineEntity.setTm(tm);
        onlineEntity.setSig(sig);

        // The new record is serialized here but stored only if the first free slot passes the time
        // checks below.
        final String jsondata = GsonUtil.GsonString(onlineEntity);

        List<UserOnlineBean.OnlineEntity> list = new ArrayList<>();

        // Walks the slots from 0, loading each filled slot into list; the first empty slot decides
        // whether the new record is written there. Example: slots 0 to 8 are filled and slot 8 was
        // stamped six minutes ago. Slot 9 is empty, judgeTime passes, the record goes into slot 9,
        // list reaches 10 and the batch is uploaded.
        for (int i = 0; i < OnlineSize; i++) {
            String data = SettingSharedPreferences.getInstance().getString(SettingSharedPreferences.ONLINE_DATA + i);
            if (!TextUtils.isEmpty(data)) {
                UserOnlineBean.OnlineEntity bean = GsonUtil.GsonToBean(data, UserOnlineBean.OnlineEntity.class);
                list.add(bean);
            } else {
                // An empty slot after a filled one needs the previous record to be at least five
                // minutes old. Otherwise nothing is written and list is emptied, so this call
                // uploads nothing.
                if (i > 0) {
                    String oldData = SettingSharedPreferences.getInstance().getString(SettingSharedPreferences.ONLINE_DATA + (i - 1));
                    if (!judgeTime(oldData)) {
                        list.clear();
                        break;
                    }
                } else {
                    // With no records queued, ONLINE_LAST_TIME from the last upload decides
                    // whether to write. Example: an upload 2 minutes ago gives a Handler delay of
                    // 300000 - 120000 + 3000 = 183000 ms, and the method returns without the
                    // rescheduling at the end.
                    Long oldTime = SettingSharedPreferences.getInstance().getLong(SettingSharedPreferences.ONLINE_LAST_TIME, 0);
                    Long time = System.currentTimeMillis();
                    if (oldTime != 0 && time - oldTime < OnlineTime) {
                        handler.sendEmptyMessageDelayed(1, (OnlineTime - (time - oldTime) + 3 * 1000));
                        LogUtils.d(TAG, "距离上次调用在线统计还不足5分钟");
                        list.clear();
                        return;
                    }
                }

                SettingSharedPreferences.getInstance().setString(SettingSharedPreferences.ONLINE_DATA + i, jsondata);
                UserOnlineBean.OnlineEntity bean = GsonUtil.GsonToBean(jsondata, UserOnlineBean.OnlineEntity.class);
                list.add(bean);
                LogUtils.d(TAG, "在线统计方法被调用！！！！" + (i + 1));
                // One record at most is written per call. If all 30 slots are full, the loop ends
                // without storing the new record, and the 30 stored ones are uploaded again.
                break;
            }
        }
        // Ten or more records are posted together as one JSON batch. ONLINE_LAST_TIME is stamped
        // when the request is sent, before its outcome is known.
        if (list.size() > 9) {
            SettingSharedPreferences.getInstance().setLong(SettingSharedPreferences.ONLINE_LAST_TIME, System.currentTimeMillis());
            UserOnlineBean onlineBean = new UserOnlineBean();
            onlineBean.setOnline(list);
            String params = "test=test" + "&" + "onlog=" + GsonUtil.GsonString(onlineBean);
            LogUtils.d(TAG, params);

            String url = "http://tj.sdk-host.example/index.php/Index/onlinelog";
            asyncReqPost(url, params, new IBusinessCallback() {
                @Override
                public void onResult(Object object) {
                    if (object != null) {
                        StatisticsBean statisticsBean = GsonUtil.GsonToBean(object.toString(), StatisticsBean.class);
                        if (statisticsBean.getCode() == 100 && statisticsBean.getStatus() == 1) {
                            LogUtils.d(TAG, "在线统计执行成功！！！！" + statisticsBean.toString());
                            // Slots are cleared only on code 100 with status 1. After any other
                            // reply they stay and are sent again with the next batch.
                            SettingSharedPreferences.getInstance().clearUserOnlineData();
                        }
                    }
                }
            }, 30088);
        } else if (list.size() >= OnlineSize) {
            SettingSharedPreferences.getInstance().clearUserOnlineData();
        }

        list.clear();

        // Any pending timer message is dropped first, so only one five-minute cycle is queued at a
        // time.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, OnlineTime);
    }

    /**
     * Message 1 runs UserOnlineLog again with the shared fields, which makes the repeating online
     * timer; onDestory removes it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    UserOnlineLog(mJid, mSid, mLevel);
                    break;
            }
        }
    };


    /**
     * 判断用户是否充值用户
     */
    public String getUserPayInfo() {

        // Synchronous check: returns paid if the cached reply is exactly 1 or the PAY_INFO
        // preference is set, and an empty string otherwise.
        if (PAYINFO.equals("1") || SettingSharedPreferences.getInstance().getBoolean(SettingSharedPreferences.PAY_INFO)) {
            return "paid";
        } else {

            return "";
        }

    }


    public void getUserPayInfo(final LoverTigerCallBack loverTigerCallBack) {
        // The stored flag answers 1 without a request, and an empty cached reply is passed back as
        // it is. Otherwise the server is asked, including while PAYINFO still holds its initial 0.
        if (SettingSharedPreferences.getInstance().getBoolean(SettingSharedPreferences.PAY_INFO)) {
            loverTigerCallBack.callback("1");
        } else {
            if (TextUtils.isEmpty(PAYINFO)) {
                loverTigerCallBack.callback(PAYINFO);
            } else {
                String appid = SettingSharedPreferences.getInstance().getString(SettingSharedPreferences.APP_ID);
                String ltid = AccountBusiness.accountBusiness.LtGetUidByLoginTp();
                HashMap<String, Object> map = new HashMap<>();
                map.put("app_id", appid);
                map.put("uid", ltid);

                String sign = appid + ltid + "SIG_SALT_PLACEHOLDER";
                String sig = MD5.getMD5(sign);
                map.put("sig", sig);

                String params = HttpUtils.convertParams(map);
                String url = "http://a.sdk-host.example/index.php/Users/getpaid?" + params;
                asyncReqGet(url, new IBusinessCallback() {
                    @Override
                    public void onResult(Object object) {
                        // The callback gets the raw reply before it is cached. Only a reply of
                        // exactly 1 sets the persistent PAY_INFO flag; any other non-null reply
                        // only replaces PAYINFO for this process.
                        loverTigerCallBack.callback(object);
                        if (object != null) {
                            PAYINFO = object.toString();
                            if (object.toString().equals("1")) {
                                SettingSharedPreferences.getInstance().setBoolean(SettingSharedPreferences.PAY_INFO, true);
                            }
                        }
                    }
                }, 30089);
            }
        }
    }

    /**
     *         保存玩家数据，不论用户新增或更新
     */
    public void saveUserinfo(String param, final LoverTigerCallBack loverTigerCallBack) {
        // The raw string is stored before parsing, so getGameUserInfo falls back to it even when
        // it does not parse.
        SettingSharedPreferences.getInstance().setString(SettingSharedPreferences.USERINFO, param);

        GameUserbean gameUserbean = getGameUserInfo(param);

        if (gameUserbean != null) {
            // The current role supplies jid, sid and level; if there is none, the previous values
            // remain.
            GameUserbean.RolesEntity bean = gameUserbean.getCurrentUserInfo();

            if (bean != null) {
                mJid = bean.getJid();
                mSid = bean.getSid();
                mLevel = bean.getLevel();
            }
        }

        String url = "http://a.sdk-host.example/index.php/Users/setuinfo"; // post
        String appid = SettingSharedPreferences.getInstance().getString(SettingSharedPreferences.APP_ID);
        String ltid = AccountBusiness.getInstance().LtGetUidByLoginTp();

        HashMap<String, Object> map = new HashMap<>();
        map.put("app_id", appid);
        map.put("uid", ltid);
        map.put("uinfo", param);

        String sign = appid + ltid + "SIG_SALT_PLACEHOLDER";
        String sig = MD5.getMD5(sign);
        map.put("sig", sig);

        String params = HttpUtils.convertParams(map);

        asyncReqPost(url, params, new IBusinessCallback() {
            @Override
            public void onResult(Object object) {
                loverTigerCallBack.callback(object);
            }
        }, 30090);

        // Refreshes paid status after each save and discards the callback result; the cache and
        // the PAY_INFO flag are still updated.
        getUserPayInfo(new LoverTigerCallBack() {
            @Override
            public void callback(Object object) {

            }
        });
    }

    /**
     * Parses params into the shared gameUserbean field. Empty params or a parse failure leave the
     * field as it was, so an earlier result is returned. Only when the field is still null is the
     * stored USERINFO string parsed instead, and null comes back if that string is empty too.
     */
    public GameUserbean getGameUserInfo(String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                gameUserbean = GsonUtil.GsonToBean(params, GameUserbean.class);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("welsaLiaLog","传入的用户信息格式有误！！！");
            }

        }
        if (gameUserbean == null) {
            String userinfo = SettingSharedPreferences.getInstance().getString(SettingSharedPreferences.USERINFO);
            if (!TextUtils.isEmpty(userinfo))
                gameUserbean = GsonUtil.GsonToBean(userinfo, GameUserbean.class);
        }
        return gameUserbean;
    }


    public void onDestory() {
        // Removing message 1 stops the online timer until UserOnlineLog is called again.
        if (handler != null) {
            handler.removeMessages(1);
        }
    }


    /**
     * True only when data holds a record whose tm is at least five minutes old; empty data gives
     * false. Example: a tm of 360 s before now gives 360000 ms, which is at least 300000, so the
     * result is true.
     */
    public boolean judgeTime(String data) {
        boolean isPass = false;
        if (!TextUtils.isEmpty(data)) {
            UserOnlineBean.OnlineEntity bean = GsonUtil.GsonToBean(data, UserOnlineBean.OnlineEntity.class);
            Long oldTm = (bean.getTm() * 1000L);
            Long currentTm = System.currentTimeMillis();
            if (currentTm - oldTm >= OnlineTime) {
                isPass = true;
            } else {
                LogUtils.d(TAG, "距离上次调用在线统计还不足5分钟");
            }
        }
        return isPass;
    }


}
