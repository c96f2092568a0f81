/*
 * Reads the screen orientation and the screen width and height in pixels from the context's
 * resources, so the values follow the current configuration.
 */
package com.welsalia.sdk.ltaccountsdk.utils;

import android.content.Context;

public class ScreenUtils {

    //屏幕方向 Configuration.ORIENTATION_*
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static int getScreenWidth(Context context) {
        // widthPixels follows the current rotation, so width and height swap when the device
        // turns.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
