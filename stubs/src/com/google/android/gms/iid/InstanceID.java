// Stand-in for Google Play services' InstanceID: the push token is made on the device, once, and
// kept in its preferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class InstanceID {
    private final SharedPreferences preferences;

    private InstanceID(Context context) {
        this.preferences = context.getSharedPreferences("instance_id", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public String getToken(String authorizedEntity, String scope) {
        String key = authorizedEntity + "|" + scope;
        String token = this.preferences.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            this.preferences.edit().putString(key, token).apply();
        }
        return token;
    }
}
