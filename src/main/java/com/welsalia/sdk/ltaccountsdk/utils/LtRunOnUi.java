/*
 * Runs a task on the main thread: at once and inline when the caller is already there, otherwise
 * posted to the main looper's queue to run later.
 */
package com.welsalia.sdk.ltaccountsdk.utils;

import android.os.Handler;
import android.os.Looper;

public class LtRunOnUi {

    //在主线程执行
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
