package com.kaltura.playkit.plugins.valnora;

/**
 * Event types for the Valnora plugin; REPORT_SENT is the only one.
 */
public enum ValnoraEventType {

    REPORT_SENT,
}
