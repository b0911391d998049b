// Stand-in for the TokTv social TV SDK (tv.tok, no registry serves it): keeps what the app hands it (activity on screen, button visibility, user identity, match data provider) and shows no overlay, so it never consumes a back press.
package tv.tok;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public final class TokTv {

    private static Activity currentActivity;

    private static boolean buttonVisible;

    private static String identityType, userName, userSurname;

    static String identityId;

    private static TokTvSocialSelfieDataProvider socialSelfieDataProvider;

    private TokTv() {
    }

    public static void onActivityCreate(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onActivityResume(Activity activity) {
        currentActivity = activity;
    }

    public static void onActivityPause(Activity activity) {
    }

    public static void onActivityDestroy(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public static boolean onActivityBackPressed(Activity activity) {
        return false;
    }

    public static void onActivityConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public static void setButtonVisibility(boolean visible) {
        buttonVisible = visible;
    }

    public static void setUserIdentity(String type, String id, String name, String surname) {
        identityType = type;
        identityId = id;
        userName = name;
        userSurname = surname;
    }

    public static void setSocialSelfieDataProvider(TokTvSocialSelfieDataProvider provider) {
        socialSelfieDataProvider = provider;
    }
}
