/*
 * Static helpers that read facts about the host app and device: label, version name and manifest
 * channel from the package manager, a supported language code from the system locale mapped
 * through Config, a lowercase country code from the telephony network or locale, screen
 * orientation, network operator name, and a display string for a platform API number. Package
 * lookups return null instead of throwing when the package is not found, and no state is kept, so
 * the methods can be called in any order.
 */
package com.welsalia.sdk.ltaccountsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.welsalia.sdk.ltaccountsdk.utils.configs.Config;

import java.util.Locale;

public class AppUtils {

    private AppUtils() {
        // Throws, so even a reflective call cannot produce an instance.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取应用程序名称
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only after NameNotFoundException, so callers get null rather than an exception.
        return null;
    }

    /**
     * 获取应用版本名称
     */
    public static String getVersionName(Context context) {

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String detectLanguage() {
        // Reads the system-wide configuration, not this app's resources, so an app-level locale
        // override does not change the result.
        Locale locale = Resources.getSystem().getConfiguration().locale;

        String lang = locale.getLanguage() + "_" + locale.getCountry();
        // Logs at error level straight through Log, so it is not gated by LogUtils.DEBUG.
        Log.e("===", "===" + lang);
        // Tries the full language_COUNTRY key, then the bare language, then the default: zh_TW
        // gives tw, zh_US misses the first key and gives cn via zh, fr_FR matches neither and
        // gives en.
        if (Config.sSupportLanguage.containsKey(lang)) {
            return Config.sSupportLanguage.get(lang);
        } else if (Config.sSupportLanguage.containsKey(locale.getLanguage())){
            return Config.sSupportLanguage.get(locale.getLanguage());
        } else {
            return Config.DEFAULT_LANGUAGE;
        }
    }

    public static String getHelpshiftLanguage() {
        return detectLanguage();
    }

    public static String detectCountryCode(Context mContext) {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = tm.getNetworkCountryIso();

        // When the network reports no ISO code, falls back to the country of this context's
        // locale.
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = mContext.getResources().getConfiguration().locale.getCountry();
        }

        // Example: network empty and locale US gives us; both empty returns the default en
        // unchanged.
        return TextUtils.isEmpty(countryCode) ? Config.DEFAULT_COUNTRY : countryCode.toLowerCase(Locale.getDefault());
    }
    /**
     * Is the current screenmode portrait or landscape
     *
     * @return true: portrait, false: landscape
     */
    public static boolean isPortraitMode(Context mContext) {
        return mContext.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 获取渠道信息
     */
    public static String getChannel(Context context) {

        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Null both when the lookup failed and when the application has no meta-data; a missing
        // LT_CHANNEL key also yields null from getString.
        if (appInfo == null || appInfo.metaData == null) {
            return null;
        }
        return appInfo.metaData.getString("LT_CHANNEL");
    }

    /**
     * 获取运营商信息
     */
    public static String getSimOperatorInfo(Activity context) {
        TelephonyManager tManager = (TelephonyManager) context.getBaseContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tManager.getNetworkOperatorName();
    }
  //获取android 系统版本
    public static String getSysVersion(int version) {
        String aversion="";
         // Levels 13 through 23 map to the release names below; any other value, such as 24 or 9,
         // comes back as its decimal string.
         switch (version)
         {
             case 13: aversion="Android 3.2"; break;
             case 14: aversion="Android 4.0"; break;
             case 15: aversion="Android 4.0.3"; break;
             case 16: aversion="Android 4.1"; break;
             case 17: aversion="Android 4.2"; break;
             case 18: aversion="Android 4.3"; break;
             case 19: aversion="Android 4.4"; break;
             case 20: aversion="Android 4.4W"; break;
             case 21: aversion="Android 5.0"; break;
             case 22: aversion="Android 5.1"; break;
             case 23: aversion="Android 6.0"; break;
             default:aversion=version+""; break;
         }
        return aversion;
    }
}
