// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here). The game hands the
// outcome of a Facebook login to onActivityResult: RESULT_OK with a "user_id" extra becomes
// onSuccess, RESULT_CANCELED onCancel, anything else onError, on the registered callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.login.LoginResult;

public final class CallbackManager {

    public static final String EXTRA_USER_ID = "user_id";

    private FacebookCallback<LoginResult> callback;

    private CallbackManager() {
    }

    public void setLoginCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callback == null) {
            return false;
        }
        String userId = data == null ? null : data.getStringExtra(EXTRA_USER_ID);
        if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(userId)) {
            callback.onSuccess(new LoginResult(new AccessToken(userId)));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("Facebook login failed, result " + resultCode));
        }
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
