// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): the token of a login.
package com.facebook;

public final class AccessToken {

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
