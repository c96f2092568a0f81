package com.welsalia.sdk.ltaccountsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.welsalia.sdk.ltaccountsdk.utils.LogUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import standin.SdkServerStandIn;
import tiger.love.welsalia.WelsaLiaLog;

public class WelsaLiaLogTest extends SdkTestCase {

    private static final String OK = "{\"code\":100,\"status\":1}";

    /**
     * Counts only the ERROR entries that Robolectric's ShadowLog captured under the tag.
     */
    private static long errorsLogged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.type == Log.ERROR).count();
    }

    /**
     * Every matching request in arrival order, unlike last, so repeated sends can be counted.
     */
    private List<SdkServerStandIn.Request> requests(String pathEnd) {
        return server.received().stream().filter(r -> r.path.endsWith(pathEnd)).collect(Collectors.toList());
    }

    @Test
    public void debugSwitchTurnsErrorLogOnAndOff() {
        WelsaLiaLog.enableWelsaLiaDebugLog(true);
        // Switching debug on logs one error of its own under this tag.
        assertEquals(1, errorsLogged("welsaLiaLog"));
        LogUtils.e("game", "shown");
        WelsaLiaLog.enableWelsaLiaDebugLog(false);
        LogUtils.e("game", "hidden");
        // After switching off, "hidden" is not logged, so both counts stay at 1.
        assertEquals(1, errorsLogged("welsaLiaLog"));
        assertEquals(1, errorsLogged("game"));
    }

    @Test
    public void activationIsSentOnceThenNotAgain() throws Exception {
        WelsaLiaLog.LtFirstActivationLog();
        assertTrue(awaitTrue(() -> prefs().getBoolean("first_open", false)));
        SdkServerStandIn.Request sent = server.last("Index/index");
        assertEquals("{\"code\":100,\"status\":0}", sent.answer);
        assertEquals(APP_ID, sent.params.get("gid"));
        assertEquals(9, sent.params.size());

        WelsaLiaLog.LtFirstActivationLog();
        // Gives a second request time to arrive; "first_open" is set, so none is expected.
        Thread.sleep(200);
        assertEquals(1, requests("Index/index").size());

        // The same device activated before: the server's "already activated" answer sets it too.
        prefs().edit().remove("first_open").commit();
        WelsaLiaLog.LtFirstActivationLog();
        assertTrue(awaitTrue(() -> prefs().getBoolean("first_open", false)));
        assertEquals(OK, server.last("Index/index").answer);
    }

    @Test
    public void openGameLogIsSent() throws Exception {
        WelsaLiaLog.LtOpenGameLog();
        SdkServerStandIn.Request sent = awaitRequest("Index/opencount");
        assertEquals(OK, sent.answer);
        assertEquals(APP_ID, sent.params.get("gid"));
        assertEquals("0", sent.params.get("tp"));
    }

    @Test
    public void payLogReachesServerWholeWithItsOwnOrderId() throws Exception {
        prefs().edit().putString("lt_uid", "55").putString("login_ty", "0").commit();
        // Supplies sid and level; lt_uid above supplies ltid.
        WelsaLiaLog.LtSetUserOnlineInfo("role-1", "s2", "30");
        WelsaLiaLog.LtPayLog("4.99");
        WelsaLiaLog.LtPayLog("4.99");
        assertTrue(awaitTrue(() -> requests("Index/paylog").size() == 2));
        List<SdkServerStandIn.Request> sent = requests("Index/paylog");
        for (SdkServerStandIn.Request pay : sent) {
            assertEquals(OK, pay.answer);
            assertEquals(10, pay.params.size());
            assertEquals("4.99", pay.params.get("money"));
            assertEquals("55", pay.params.get("ltid"));
            assertEquals("s2", pay.params.get("sid"));
            assertEquals("30", pay.params.get("level"));
        }
        // Two pays of the same amount must still carry different order ids.
        assertNotEquals(sent.get(0).params.get("oid"), sent.get(1).params.get("oid"));
    }

    @Test
    public void onlineLogPostsOnceMoreThanNineTicksAreCached() throws Exception {
        // tm is in seconds; these ticks are ten minutes old.
        long tenMinutesAgo = System.currentTimeMillis() / 1000 - 600;
        for (int i = 0; i < 8; i++) {
            cacheTick(i, tenMinutesAgo);
        }
        WelsaLiaLog.LtSetUserOnlineInfo("role-1", "s2", "30");
        // Slots 0 to 7 hold ticks, and this call adds one for role-1 in slot 8.
        WelsaLiaLog.LtUserOnlineLog();
        assertTrue(prefs().contains("online_data8"));

        // Called again right away, it adds no slot 9 and sends nothing.
        WelsaLiaLog.LtUserOnlineLog();
        assertFalse(prefs().contains("online_data9"));
        Thread.sleep(200);
        assertTrue(server.received().isEmpty());

        // Slot 8 is rewritten with the old time; the next call then posts ten ticks, the last
        // being role-1's.
        cacheTick(8, tenMinutesAgo);
        WelsaLiaLog.LtUserOnlineLog();
        SdkServerStandIn.Request sent = awaitRequest("Index/onlinelog");
        assertEquals(OK, sent.answer);
        JsonArray online = JsonParser.parseString(sent.params.get("onlog")).getAsJsonObject().getAsJsonArray("online");
        assertEquals(10, online.size());
        assertEquals("role-1", online.get(9).getAsJsonObject().get("jid").getAsString());
        // After the post, the cached ticks are removed, starting with slot 0.
        assertTrue(awaitTrue(() -> !prefs().contains("online_data0")));

        // A task is still queued on the main looper; onDestory removes it, leaving Duration.ZERO,
        // which means nothing is scheduled.
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        WelsaLiaLog.onDestory();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /**
     * Writes one cached tick as JSON under "online_data" plus the slot number.
     */
    private void cacheTick(int slot, long tm) {
        prefs().edit().putString("online_data" + slot, "{\"deviceid\":\"d\",\"gid\":\"" + APP_ID
                + "\",\"ltid\":\"\",\"jid\":\"role-0\",\"sid\":\"s1\",\"tp\":0,\"level\":\"1\",\"tm\":" + tm
                + ",\"sig\":\"x\"}").commit();
    }
}
