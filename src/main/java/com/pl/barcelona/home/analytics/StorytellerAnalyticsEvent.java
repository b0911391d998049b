/*
 * An empty interface that declares no methods or constants.
 */
package com.pl.barcelona.home.analytics;

public interface StorytellerAnalyticsEvent {
}
