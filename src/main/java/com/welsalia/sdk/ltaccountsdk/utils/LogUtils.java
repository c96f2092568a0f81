/*
 * Thin gate over android.util.Log: d, i, w and v print while the private PRINTLOG flag is set,
 * which nothing here ever clears, while e prints only after setDebug(true), since DEBUG starts
 * false.
 */
package com.welsalia.sdk.ltaccountsdk.utils;

import android.util.Log;

public class LogUtils {
    // 区别标签
    private static final String tagHead = "Lt_";

    private static boolean PRINTLOG = true;

    /**
     * Public and writable, so assigning it directly has the same effect as setDebug.
     */
    public static boolean DEBUG;

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    public static void d(String tag, String text) {
        if (PRINTLOG) {

            Log.d(tag, text);
        }
    }

    public static void i(String tag, String text) {
        if (PRINTLOG) {
            Log.i(tag, text);
        }
    }

    public static void w(String tag, String text) {
        if (PRINTLOG) {
            Log.w(tag, text);
        }
    }

    public static void e(String tag, String text) {
        if (DEBUG) {
            Log.e(tag, text);
        }
    }

    public static void v(String tag, String text) {
        if (PRINTLOG) {
            Log.v(tag, text);
        }
    }

}
