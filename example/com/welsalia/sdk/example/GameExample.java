/*
 * Runs a game's session against the SDK end to end, with Robolectric as the Android host and
 * SdkServerStandIn answering the network. It creates a plain activity as the game and initializes
 * the SDK with app id 1001. It then sends the activation and open-game logs and logs in through
 * the chooser's quick-play button. After that it sends online info and a pay log, and opens the
 * user centre. Each asynchronous step is followed by waitFor, which polls the server's recorded
 * requests or a callback's reference while draining the main looper. The server is started first
 * and stopped last.
 */
package com.welsalia.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.CallbackManager;
import com.welsalia.sdk.ltaccountsdk.R;
import com.welsalia.sdk.ltaccountsdk.business.LTSelectLogin;
import com.welsalia.sdk.ltaccountsdk.ui.activity.LTAccountActivity;
import com.welsalia.sdk.ltaccountsdk.ui.widiget.webview.LtContentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.SdkServerStandIn;
import tiger.love.welsalia.WelsaLiaLog;

/** A game's use of the SDK, with Robolectric as the Android host and the stand-in as the SDK's servers. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void run() throws Exception {
        SdkServerStandIn server = SdkServerStandIn.start().useAsHttpProxy();
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        LTSelectLogin.LT_initialize(game, "1001");

        WelsaLiaLog.LtFirstActivationLog();
        WelsaLiaLog.LtOpenGameLog();
        // The two logs may answer in either order, so the wait ends only once the server has
        // recorded a request to each path.
        waitFor(() -> server.last("Index/index") != null && server.last("Index/opencount") != null);
        System.out.println("activation log answered: " + server.last("Index/index").answer);
        System.out.println("open-game log answered: " + server.last("Index/opencount").answer);

        AtomicReference<String> uid = new AtomicReference<>();
        LTSelectLogin.LTSelectView(CallbackManager.Factory.create(), game, uid::set);
        // Clicks the chooser dialog's quick-play button directly; the uid arrives later through
        // the callback, so the next line waits for it.
        ShadowDialog.getLatestDialog().findViewById(R.id.quickBtn).performClick();
        waitFor(() -> uid.get() != null);
        System.out.println("quick play uid: " + uid.get());

        WelsaLiaLog.LtSetUserOnlineInfo("role-1", "server-1", "12");
        WelsaLiaLog.LtPayLog("0.99");
        waitFor(() -> server.last("Index/paylog") != null);
        System.out.println("pay log answered: " + server.last("Index/paylog").answer);

        LTSelectLogin.Lt_UserCenter(result -> System.out.println("user centre answered: " + result));
        // Lt_UserCenter only records a request to start LTAccountActivity; Robolectric does not
        // launch it, so the recorded intent is taken and the activity is built from it here.
        Intent userCentre = shadowOf(game).getNextStartedActivity();
        LTAccountActivity page = Robolectric.buildActivity(LTAccountActivity.class, userCentre).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        // The content frame's first child is the LtContentView holding the web view.
        LtContentView view = (LtContentView) content.getChildAt(0);
        System.out.println("user centre loads: " + shadowOf(view.getLtWebView()).getLastLoadedUrl());
        server.stop();
    }

    /** The SDK answers the game on the main thread: run its looper until the answer is in. */
    private static void waitFor(BooleanSupplier answered) throws InterruptedException {
        // Polls at most 1000 times with a 10 ms sleep, so roughly 10 seconds in all. Each pass
        // idles the main looper so posted callbacks run. On timeout it returns without error, and
        // the caller sees whatever has arrived.
        for (int i = 0; i < 1000 && !answered.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
