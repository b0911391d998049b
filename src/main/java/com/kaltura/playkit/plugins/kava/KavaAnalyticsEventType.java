package com.kaltura.playkit.plugins.kava;

/**
 * Event types for the analytics plugin
 */
public enum KavaAnalyticsEventType {

    /**
     * The only event type this analytics plugin defines.
     */
    REPORT_SENT,
}
