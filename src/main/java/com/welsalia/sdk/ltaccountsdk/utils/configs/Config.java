/*
 * Constants shared across the SDK, plus a locale table that AppUtils.detectLanguage reads to turn
 * a language or language_COUNTRY key into the code it returns.
 */
package com.welsalia.sdk.ltaccountsdk.utils.configs;

import java.util.HashMap;

/**
 * @Description: 各种配置参数
 */
public class Config {

    public static final String JS_CALLBACK_OBJ_NAME = "UserObject";

    public static final String V_SCREEN = "v";

    public static final String H_SCREEN = "h";

    // 设备类型：android
    public static final int DEVICE_TP = 0;

    public static final int VERSION_CODE = 2;

    public static final String VERSION = "0.0.2";

    public static final String DEFAULT_LANGUAGE = "en";

    /**
     * Returned by AppUtils.detectCountryCode when neither the network nor the locale gives a
     * country.
     */
    public static final String DEFAULT_COUNTRY = "en";

    public static final String CLOSE_PNG_CONTENT = "${CLOSE_PNG_CONTENT}";

    public static final String ERROR_PAGE_CONTENT = "${ERROR_PAGE_CONTENT}";

    public static final String LT_WEBVIEW_LOGIN = "0";

    public static final String FB_LOGIN = "1";

    public static final String QUCKLY_LOGIN = "2";

    /**
     * Filled once by the static block when the class loads; it is public and mutable, so an entry
     * added at runtime changes what detectLanguage returns.
     */
    public static HashMap<String, String> sSupportLanguage = new HashMap<String, String>();

    static {
        // Bare language keys catch regions not listed: any zh_XX other than CN, TW, HK, MO and SG
        // falls back to zh and yields cn.
        sSupportLanguage.put("en", "en");
        sSupportLanguage.put("zh", "cn");
        sSupportLanguage.put("zh_CN", "cn");
        sSupportLanguage.put("zh_TW", "tw");
        sSupportLanguage.put("zh_HK", "tw");
        sSupportLanguage.put("zh_MO", "tw");
        sSupportLanguage.put("zh_SG", "tw");
        sSupportLanguage.put("th", "th");
        sSupportLanguage.put("th_TH", "th");
        sSupportLanguage.put("vi", "vi");
        sSupportLanguage.put("vi_VN", "vi");
    }

}
