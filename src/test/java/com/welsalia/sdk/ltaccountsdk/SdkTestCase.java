package com.welsalia.sdk.ltaccountsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import com.welsalia.sdk.ltaccountsdk.business.AccountBusiness;
import com.welsalia.sdk.ltaccountsdk.business.LTSelectLogin;
import com.welsalia.sdk.ltaccountsdk.business.SettingSharedPreferences;
import com.welsalia.sdk.ltaccountsdk.business.StatisticsBusiness;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.SdkServerStandIn;

/**
 * Each test starts as a new game process would: the SDK's singletons are dropped, then the game
 * initializes it. The SDK's servers are played by the stand-in, reached through the proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {

    protected static final String APP_ID = "1001";

    protected SdkServerStandIn server;

    protected Activity activity;

    @Before
    public void startGame() throws Exception {
        server = SdkServerStandIn.start().useAsHttpProxy();
        setField(SettingSharedPreferences.getInstance(), SettingSharedPreferences.class, "preferences", null);
        setField(null, StatisticsBusiness.class, "statisticsBusiness", null);
        AccountBusiness.accountBusiness = null;
        LTSelectLogin.setSelectViewFacebookCallback(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LTSelectLogin.LT_initialize(activity, APP_ID);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected SharedPreferences prefs() {
        return activity.getSharedPreferences("LT_sdk_preferences", Activity.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds, for at most 10 s; answers whether it holds. */
    protected static boolean awaitTrue(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return condition.getAsBoolean();
    }

    /** Runs the main looper until the background request has answered. */
    protected static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        awaitTrue(() -> answer.get() != null);
        return answer.get();
    }

    /** Waits for the stand-in to answer a request on the path ending with pathEnd. */
    protected SdkServerStandIn.Request awaitRequest(String pathEnd) throws InterruptedException {
        awaitTrue(() -> server.last(pathEnd) != null);
        return server.last(pathEnd);
    }

    private static void setField(Object target, Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
