// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only what this SDK calls.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    // The stand-in talks to no Facebook server, so there is nothing to set up.
    public static void sdkInitialize(Context context) {
    }
}
