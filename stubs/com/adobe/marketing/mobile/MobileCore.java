// Stand-in for Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, no registry serves it): analytics service not rebuilt; keeps the application and privacy status, writes tracking calls to the log, and runs start and its callback at once.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public final class MobileCore {
    private static final String TAG = "AdobeMobileCore";
    private static Application application;
    private static String appId;
    private static MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.UNKNOWN;

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void configureWithAppID(String id) {
        appId = id;
    }

    /** Starts the registered extensions: nothing runs remotely here, so the callback is called at once. */
    public static void start(AdobeCallback<?> completionCallback) {
        if (completionCallback != null) completionCallback.call(null);
    }

    public static void setPrivacyStatus(MobilePrivacyStatus status) {
        privacyStatus = status;
    }

    public static void getPrivacyStatus(AdobeCallback<MobilePrivacyStatus> callback) {
        callback.call(privacyStatus);
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        Log.d(TAG, "lifecycleStart " + additionalContextData);
    }

    public static void lifecyclePause() {
        Log.d(TAG, "lifecyclePause");
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        if (privacyStatus != MobilePrivacyStatus.OPT_OUT) Log.d(TAG, "trackAction " + action + " " + contextData);
    }

    public static void trackState(String state, Map<String, String> contextData) {
        if (privacyStatus != MobilePrivacyStatus.OPT_OUT) Log.d(TAG, "trackState " + state + " " + contextData);
    }

    public static void log(LoggingMode mode, String tag, String message) {
        switch (mode) {
            case ERROR: Log.e(tag, message); break;
            case WARNING: Log.w(tag, message); break;
            case DEBUG: Log.d(tag, message); break;
            default: Log.v(tag, message); break;
        }
    }
}
