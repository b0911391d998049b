/*
 * Declares an empty interface with no methods, so implementing it adds no behaviour.
 */
package com.pl.barcelona.analytics;

public interface AnalyticsCallback {
}
