// Stand-in for Google Play services' AdvertisingIdClient (an ad service, not rebuilt here):
// the device's advertising id is a random UUID made once and kept in the app's preferences.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    public static synchronized Info getAdvertisingIdInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("advertising_id_standin", Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("id", id).commit();
        }
        return new Info(id, false);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
