/*
 * Holds a Lazy whose value comes from FirebaseAnalyticsProvider.INSTANCE on first access, not when
 * the wrapper is built.
 */
package com.pl.barcelona.analytics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FirebaseAnalyticsWrapper implements AnalyticsListener {
    public final Lazy firebaseAnalytics = LazyKt.lazy(FirebaseAnalyticsProvider.INSTANCE);
}
