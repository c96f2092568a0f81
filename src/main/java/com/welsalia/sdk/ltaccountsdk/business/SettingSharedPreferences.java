/*
 * Wraps one private SharedPreferences file as a process-wide singleton that holds the SDK's
 * account, payment and statistics keys. init must run with a Context before the setters and most
 * getters are used, because they read the preferences field without a null check. Each write uses
 * commit, so a setter returns only after the value is written to disk. Two clear methods each
 * remove a group of keys in one commit: the account keys, with a Facebook logout, and the numbered
 * online-time slots that StatisticsBusiness fills.
 */
package com.welsalia.sdk.ltaccountsdk.business;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.login.LoginManager;

public class SettingSharedPreferences {


    public static final String USERINFO = "user_info";
    public static final String FB_UID = "fb_uid";
    public static final String LT_UID = "lt_uid";
    public static final String DEVICE_UID = "device_uid";
    public static final String UUID = "uuid";
    public static final String LOGIN_TP = "login_ty";
    public static final String PAY_INFO = "pay_info";
    public static final String FACEBOOK_ID = "facebook_id";

    /**
     * ONLINE_DATA is a prefix: slot i is stored under ONLINE_DATA followed by i, for example
     * online_data7. ONLINE_LAST_TIME holds the time of the last batch upload in milliseconds.
     */
    public static final String FIRST_OPEN = "first_open";
    public static final String ONLINE_DATA = "online_data";
    public static final String ONLINE_LAST_TIME = "online_last_time";
    public static final String APP_ID = "app_id";


    /**
     * Created when the class loads; the preferences field stays null until init runs.
     */
    private static SettingSharedPreferences instance = new SettingSharedPreferences();

    private SharedPreferences preferences;


    private SettingSharedPreferences() {

    }

    public static SettingSharedPreferences getInstance() {
        return instance;
    }

    /**
     * Only the first call opens the file; later calls with another Context keep the preferences
     * already opened.
     */
    public void init(Context context) {
        if (preferences == null) {
            synchronized (SettingSharedPreferences.class) {
                if (preferences == null) {
                    preferences = context.getSharedPreferences("LT_sdk_preferences", Context.MODE_PRIVATE);
                }
            }
        }
    }


    /**
     * Each setter opens its own editor and commits at once, so every call is a separate
     * synchronous disk write.
     */
    public void setBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value).commit();
    }

    public void setLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value).commit();
    }

    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value).commit();
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value).commit();
    }

    /**
     * A missing key reads as an empty string, which callers test with TextUtils.isEmpty.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    /**
     * Unlike the other accessors, both getBoolean overloads check for a missing init before
     * reading.
     */
    public boolean getBoolean(String name) {
        if (preferences != null) {
            return preferences.getBoolean(name, false);
        } else {
            return false;
        }
    }

    public boolean getBoolean(String name, boolean def) {
        if (preferences == null) {
            return true;
        } else {
            return preferences.getBoolean(name, def);
        }
    }

    /**
     * 清除数据
     * <p/>
     * true 成功 ， false  失败
     */
    public boolean clearData() {
        // Removes the login, Facebook, payment and player-info keys but keeps FIRST_OPEN, APP_ID,
        // UUID and the online slots. The Facebook session is logged out before the commit, and
        // false is returned with nothing done if init has not run.
        boolean isSuccess = false;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(LT_UID);
            editor.remove(FB_UID);
            editor.remove(DEVICE_UID);
            editor.remove(LOGIN_TP);
            editor.remove(FACEBOOK_ID);
            editor.remove(PAY_INFO);
            editor.remove(USERINFO);
            LoginManager.getInstance().logOut();
            isSuccess = editor.commit();
        }
        return isSuccess;
    }

    /**
     * 清楚用户在线时长的数据
     */
    public boolean clearUserOnlineData() {
        boolean isSuccess = false;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();

            // Removes all OnlineSize slots, empty or not, in one commit; the bound must match the
            // loop that fills the slots.
            for (int i = 0; i < StatisticsBusiness.OnlineSize; i++) {
                editor.remove(ONLINE_DATA + i);
            }

            isSuccess = editor.commit();
        }
        return isSuccess;
    }

}
