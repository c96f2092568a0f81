package com.welsalia.sdk.ltaccountsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welsalia.sdk.ltaccountsdk.business.StatisticsBusiness;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import standin.SdkServerStandIn;
import tiger.love.welsalia.WelsaLiaLog;

public class StatisticsBusinessTest extends SdkTestCase {

    /**
     * The third role has the highest level but status "0", so the roles chosen for the pay log can
     * be told apart.
     */
    private static final String USER_INFO = "{\"uid\":\"55\",\"roles\":["
            + "{\"jid\":\"a\",\"sid\":\"1\",\"level\":\"3\",\"status\":\"1\"},"
            + "{\"jid\":\"b\",\"sid\":\"2\",\"level\":\"7\",\"status\":\"1\"},"
            + "{\"jid\":\"c\",\"sid\":\"3\",\"level\":\"9\",\"status\":\"0\"}]}";

    @Test
    public void saveUserinfoPostsItThenAsksWhetherUserPaid() throws Exception {
        prefs().edit().putString("lt_uid", "55").putString("login_ty", "0").commit();
        StatisticsBusiness statistics = StatisticsBusiness.getInstance();
        AtomicReference<Object> answer = new AtomicReference<>();
        statistics.saveUserinfo(USER_INFO, answer::set);
        assertEquals("1", await(answer));
        assertEquals(USER_INFO, server.userInfo("55"));
        assertEquals(USER_INFO, prefs().getString("user_info", null));
        assertEquals("0", awaitRequest("Users/getpaid").answer);
        assertEquals("", statistics.getUserPayInfo());

        WelsaLiaLog.LtPayLog("1");
        SdkServerStandIn.Request pay = awaitRequest("Index/paylog");
        // Role b is expected: c has the higher level, but its status is "0".
        assertEquals("b", pay.params.get("jid"));
        assertEquals("2", pay.params.get("sid"));
        assertEquals("7", pay.params.get("level"));

        server.markPaid("55");
        statistics.saveUserinfo(USER_INFO, answer::set);
        // After markPaid the next save gets "1" from Users/getpaid; the check polls, as the answer
        // comes back on the main looper.
        assertTrue(awaitTrue(() -> "paid".equals(statistics.getUserPayInfo())));
    }
}
