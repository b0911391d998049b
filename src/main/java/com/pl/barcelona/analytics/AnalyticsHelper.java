package com.pl.barcelona.analytics;

public interface AnalyticsHelper {
    // region Track Helper Methods
    static void trackStatic(AnalyticsHelper analyticsHelper, String eventName, String[] eventParams) {
        ((AnalyticsTrackerImpl) analyticsHelper).trackFormattedEvent(eventName, "contingut estatic", eventParams);
    }

    static void trackWithDefaults(AnalyticsHelper analyticsHelper, String eventCategory, String eventAction, String eventLabel, String pageType, int defaultsMask) {
        // Bit 0x10 marks pageType as omitted
        if ((defaultsMask & 16) != 0) {
            pageType = null;
        }
        AnalyticsTrackerImpl analyticsTrackerImpl = (AnalyticsTrackerImpl) analyticsHelper;
        analyticsTrackerImpl.analyticsProvider.delegate.trackEvent(eventCategory, eventAction, eventLabel, pageType, null);
    }
    // endregion
}
