package com.welsalia.sdk.ltaccountsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.facebook.CallbackManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.welsalia.sdk.ltaccountsdk.business.AccountBusiness;
import com.welsalia.sdk.ltaccountsdk.business.LTSelectLogin;
import com.welsalia.sdk.ltaccountsdk.ui.widiget.dialog.LgDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

public class LTSelectLoginTest extends SdkTestCase {

    @Test
    public void initializeStoresAppIdAndContext() {
        assertEquals(APP_ID, prefs().getString("app_id", null));
        assertSame(activity, AccountBusiness.mContext);
    }

    @Test
    public void chooserShowsItsButtonsAndAccountLoginAnswersStoredUid() {
        AtomicReference<String> answer = new AtomicReference<>();
        LTSelectLogin.LTSelectView(CallbackManager.Factory.create(), activity, answer::set);
        LgDialog dialog = (LgDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ltLoginBtn).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.quickBtn).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.facebookloginBtn).getVisibility());

        prefs().edit().putString("facebook_id", "fb-1").putString("lt_uid", "42").commit();
        LTSelectLogin.LTSelectView(CallbackManager.Factory.create(), activity, answer::set);
        dialog = (LgDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.facebookloginBtn).getVisibility());
        dialog.findViewById(R.id.ltLoginBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("42", answer.get());
    }

    @Test
    public void logoutClearsLoginData() {
        prefs().edit().putString("lt_uid", "1").putString("fb_uid", "2").putString("device_uid", "3")
                .putString("login_ty", "1").putString("facebook_id", "fb").commit();
        AtomicReference<String> answer = new AtomicReference<>();
        LTSelectLogin.LT_Logout(answer::set);
        assertEquals("0", answer.get());
        assertFalse(LTSelectLogin.LtIslogined());
        assertEquals("", LTSelectLogin.LtGetUidByLoginTp());
        assertFalse(prefs().contains("facebook_id"));
    }

    @Test
    public void loginStateFollowsLoginType() {
        assertFalse(LTSelectLogin.LtIslogined());
        prefs().edit().putString("lt_uid", "10").putString("fb_uid", "11").putString("device_uid", "12").commit();
        assertTrue(LTSelectLogin.LtIslogined());
        assertEquals("10", LTSelectLogin.LtGetUidByLoginTp());
        String[][] types = {{"0", "10"}, {"1", "11"}, {"2", "12"}};
        for (String[] type : types) {
            prefs().edit().putString("login_ty", type[0]).commit();
            assertEquals(type[1], LTSelectLogin.LtGetUidByLoginTp());
            assertEquals(type[1], LTSelectLogin.LtGetUidByParamOfLoginTp(type[0]));
        }
        assertEquals("", LTSelectLogin.LtGetUidByParamOfLoginTp("9"));
    }

    @Test
    public void advertisingIdReachesCallback() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        LTSelectLogin.getGoogleADid(answer::set);
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), await(answer));
    }
}
