/*
 * Declares the composition locals through which composables reach the analytics trackers and host
 * fragments. Each is static, so a new provided value recomposes the whole subtree below its
 * provider.
 */
package com.pl.barcelona.core.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.Fragment
import com.pl.barcelona.analytics.AnalyticsCallback
import com.pl.barcelona.analytics.AnalyticsListener

/**
 * Reads with no provider above them get their value from the default passed here.
 */
val LocalFirebaseAnalytics: ProvidableCompositionLocal<AnalyticsListener> =
    staticCompositionLocalOf(LocalFirebaseAnalyticsDefault)

val LocalMetaAnalytics: ProvidableCompositionLocal<AnalyticsCallback> =
    staticCompositionLocalOf(LocalMetaAnalyticsDefault)

/** The membership screen's fragment; readers cast it to the fragment they expect. */
val LocalFragment: ProvidableCompositionLocal<Fragment> =
    staticCompositionLocalOf(LocalMembershipFragmentInstanceDefault)

/**
 * Read the same way as LocalFragment, with its own default.
 */
val LocalCalendarFragment: ProvidableCompositionLocal<Fragment> =
    staticCompositionLocalOf(LocalCalendarFragmentInstanceDefault)
