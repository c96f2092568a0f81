/*
 * Static entry points that forward game lifecycle, payment and online events to the
 * StatisticsBusiness singleton. Callbacks passed along ignore whatever they receive. User identity
 * for online logging is handed over separately by LtSetUserOnlineInfo, while LtUserOnlineLog
 * passes only empty strings.
 */
package tiger.love.welsalia;

import com.welsalia.sdk.ltaccountsdk.business.StatisticsBusiness;
import com.welsalia.sdk.ltaccountsdk.business.interfaces.LoverTigerCallBack;
import com.welsalia.sdk.ltaccountsdk.utils.LogUtils;

import java.util.concurrent.atomic.AtomicLong;

/*
 *
 * @about 对外的日志方法
 *
 */
public class WelsaLiaLog {

    /**
     * Shared by all threads; incrementAndGet gives each pay call in this process a distinct
     * suffix, even when two calls land in the same millisecond.
     */
    private static final AtomicLong orderSeq = new AtomicLong();

    /**
     *
     * @about 是否启用爱虎的调试模式
     *
     */
    public static void enableWelsaLiaDebugLog(boolean log) {
        LogUtils.setDebug(log);
        // Sent whatever the flag's value, so disabling debug still emits this call.
        LogUtils.e("welsaLiaLog", "艾虎SDK当前运行在debug模式!!!");
    }

    /**
     *
     * @about 启用爱虎的第一次激活日志
     *
     */
    public static void LtFirstActivationLog() {
        StatisticsBusiness.getInstance().FirstActivationLog(new LoverTigerCallBack() {
            @Override
            public void callback(Object object) {

            }
        });
    }

    /**
     *
     * @about  启用爱虎的开始游戏日志
     *
     */
    public static void LtOpenGameLog() {
        StatisticsBusiness.getInstance().OpenGameLog(new LoverTigerCallBack() {
            @Override
            public void callback(Object object) {

            }
        });
    }

    /**
     *
     * @about 为爱虎设置支付的订单信息
     *
     * @param money, 钱数
     */
    public static void LtPayLog(String money) {
        // Counter starts at zero, so the first call at time 1000 ms yields lt1000_1 and the next
        // in that millisecond lt1000_2.
        String oid = "lt" + System.currentTimeMillis() + "_" + orderSeq.incrementAndGet();
        StatisticsBusiness.getInstance().PayLog(money, oid, new LoverTigerCallBack() {
            @Override
            public void callback(Object object) {

            }
        });
    }

    /**
     *
     * @about 启用爱虎的用户在线日志
     *
     */
    public static void LtUserOnlineLog() {
        // Empty strings stand in for all three user fields here.
        StatisticsBusiness.getInstance().UserOnlineLog("", "", "");
    }

    /**
     *
     * @about 设置爱虎用户在线日志相关的参数
     *
     */
    public static void LtSetUserOnlineInfo(String jid, String sid, String level) {
        StatisticsBusiness.getInstance().setUserInfo(jid, sid, level);
    }

    /**
     *
     * @about 用户退出的时候调用这个
     *
     */
    public static void onDestory() {
        StatisticsBusiness.getInstance().onDestory();
    }

}
