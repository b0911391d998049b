/*
 * Declares the tracking calls for ticket events, button clicks, formatted events, user id and
 * type, screens and plain events. It also has static helpers that pass work on to the concrete
 * tracker. Each helper casts the given AnalyticsHelper to AnalyticsTrackerImpl, so an instance of
 * any other implementation throws ClassCastException there.
 */
package com.pl.barcelona.analytics;

import java.util.HashMap;

import analytics.ScreenTracker;

public interface AnalyticsHelper {
    void trackScheduleRegularTicket(String label);

    void trackScheduleVipTicket(String label);

    void trackButtonClick(HashMap<String, Object> params);

    void trackFormattedEvent(String name, String format, String... args);

    void setUserId(String userId);

    void setUserType(String userType);

    void setScreen(String screen);

    void setSubScreen(String subScreen);

    void track(String eventName, String category, String label);

    // region Track Helper Methods
    static void trackStatic(AnalyticsHelper analyticsHelper, String eventName, String[] eventParams) {
        ((AnalyticsTrackerImpl) analyticsHelper).trackFormattedEvent(eventName, "contingut estatic", eventParams);
    }

    /**
     * Sends one event straight to the provider's Adobe Analytics tracker. Only bit 16 of
     * defaultsMask is tested: mask 16 or 17 sends a null pageType even when one was passed, mask 0
     * or 1 keeps it, and other bits change nothing.
     */
    static void trackWithDefaults(AnalyticsHelper analyticsHelper, String eventCategory, String eventAction, String eventLabel, String pageType, int defaultsMask) {
        // Bit 0x10 marks pageType as omitted
        if ((defaultsMask & 16) != 0) {
            pageType = null;
        }
        AnalyticsTrackerImpl analyticsTrackerImpl = (AnalyticsTrackerImpl) analyticsHelper;
        // The fifth trackEvent argument is always null from this helper.
        analyticsTrackerImpl.getAnalyticsProvider().getAdobeAnalytics().trackEvent(eventCategory, eventAction, eventLabel, pageType, null);
    }

    /**
     * Builds a fresh ScreenTracker on the tracker's provider for every call and hands it
     * screenName.
     */
    static void trackScreen(AnalyticsHelper analyticsHelper, String screenName) {
        new ScreenTracker(((AnalyticsTrackerImpl) analyticsHelper).getAnalyticsProvider()).trackScreen(screenName);
    }
    // endregion
}
