package com.welsalia.sdk.ltaccountsdk;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.welsalia.sdk.ltaccountsdk.utils.LogUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import tiger.love.welsalia.WelsaLiaLog;

public class WelsaLiaLogTest extends SdkTestCase {

    private static long errorsLogged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.type == Log.ERROR).count();
    }

    @Test
    public void debugSwitchTurnsErrorLogOnAndOff() {
        WelsaLiaLog.enableWelsaLiaDebugLog(true);
        assertEquals(1, errorsLogged("welsaLiaLog"));
        LogUtils.e("game", "shown");
        WelsaLiaLog.enableWelsaLiaDebugLog(false);
        LogUtils.e("game", "hidden");
        assertEquals(1, errorsLogged("welsaLiaLog"));
        assertEquals(1, errorsLogged("game"));
    }
}
