// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): registers the login
// callback on a CallbackManager; the stand-in keeps no session, so logging out has nothing to end.
package com.facebook.login;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public final class LoginManager {

    private static final LoginManager instance = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setLoginCallback(callback);
    }

    public void logOut() {
    }
}
