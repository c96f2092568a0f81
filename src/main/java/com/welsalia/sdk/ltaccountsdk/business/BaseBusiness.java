/*
 * Runs a blocking task on a new thread named LtBusiness- followed by the tag, then hands the
 * result to a callback. The callback runs either through LtRunOnUi on the main thread or directly
 * on that worker thread.
 */
package com.welsalia.sdk.ltaccountsdk.business;

import com.welsalia.sdk.ltaccountsdk.utils.LtRunOnUi;

public class BaseBusiness {

    public interface IBusinessExecute {
        Object doExecute();
    }

    public interface IBusinessCallback {
        void onResult(Object object);
    }

    //在子线程执行任务，结果在主线程(onMainThread为true)或子线程回调
    public void doTask(final IBusinessExecute execute, final IBusinessCallback callback, int tag, final boolean onMainThread) {
        // Each call starts its own thread, so several tasks can run at the same time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If doExecute throws, the exception ends the worker thread before the callback is
                // reached.
                final Object result = execute.doExecute();
                if (onMainThread) {
                    // Called from the worker thread, so the result is always posted to the main
                    // looper and the callback can touch views.
                    LtRunOnUi.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result);
                        }
                    });
                } else {
                    callback.onResult(result);
                }
            }
        }, "LtBusiness-" + tag).start();
    }
}
