package com.welsalia.sdk.ltaccountsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import com.welsalia.sdk.ltaccountsdk.business.AccountBusiness;
import com.welsalia.sdk.ltaccountsdk.business.LTSelectLogin;
import com.welsalia.sdk.ltaccountsdk.business.SettingSharedPreferences;
import com.welsalia.sdk.ltaccountsdk.business.StatisticsBusiness;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

/** Each test starts as a new game process would: the SDK's singletons are dropped, then the game initializes it. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {

    protected static final String APP_ID = "1001";

    protected Activity activity;

    @Before
    public void startGame() throws Exception {
        setField(SettingSharedPreferences.getInstance(), SettingSharedPreferences.class, "preferences", null);
        setField(null, StatisticsBusiness.class, "statisticsBusiness", null);
        AccountBusiness.accountBusiness = null;
        LTSelectLogin.setSelectViewFacebookCallback(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LTSelectLogin.LT_initialize(activity, APP_ID);
    }

    protected SharedPreferences prefs() {
        return activity.getSharedPreferences("LT_sdk_preferences", Activity.MODE_PRIVATE);
    }

    /** Runs the main looper until the background request has answered, for at most 10 s. */
    protected static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (answer.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return answer.get();
    }

    private static void setField(Object target, Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
