// Stand-in for the GCM client library (com.google.android.gcm, no registry serves it; Google shut GCM down): push service not rebuilt; keeps the registration id and server flag in preferences, and no id ever arrives.
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class GCMRegistrar {
    private static final String TAG = "GCMRegistrar";
    private static final String PREFERENCES = "com.google.android.gcm";
    private static final String PROPERTY_REG_ID = "regId";
    private static final String PROPERTY_ON_SERVER = "onServer";

    private GCMRegistrar() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
    }

    public static String getRegistrationId(Context context) {
        return prefs(context).getString(PROPERTY_REG_ID, "");
    }

    /** There is no GCM service to register with: the request is logged and no id is stored. */
    public static void register(Context context, String... senderIds) {
        Log.w(TAG, "GCM is not available; registration for " + java.util.Arrays.toString(senderIds) + " not sent");
    }

    public static boolean isRegisteredOnServer(Context context) {
        return prefs(context).getBoolean(PROPERTY_ON_SERVER, false);
    }

    public static void onDestroy(Context context) {
    }
}
