/*
 * Gathers the composition locals that screens use to reach analytics helpers, the home fragment
 * and two other fragments. Two are created here with staticCompositionLocalOf, whose default
 * factory supplies the value when no provider is set above the reader; the other four are fetched
 * from CompositionsKt, so those instances are shared with code that uses that class directly.
 */
package com.pl.barcelona.core.compose;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.fragment.app.Fragment;

import com.pl.barcelona.analytics.AnalyticsCallback;
import com.pl.barcelona.analytics.AnalyticsHelper;
import com.pl.barcelona.analytics.AnalyticsListener;
import com.pl.barcelona.home.HomeFragment;

public abstract class CompositionLocals {
    /**
     * Because this local is static, reads are not tracked one by one, and providing a different
     * value recomposes the whole subtree under the provider.
     */
    public static final ProvidableCompositionLocal<AnalyticsHelper> appAnalytics = CompositionLocalKt.staticCompositionLocalOf(LocalAppAnalyticsDefault.INSTANCE);
    public static final ProvidableCompositionLocal<AnalyticsListener> firebaseAnalytics = CompositionsKt.getLocalFirebaseAnalytics();
    public static final ProvidableCompositionLocal<HomeFragment> homeFragmentInstance = CompositionLocalKt.staticCompositionLocalOf(LocalHomeFragmentInstanceDefault.INSTANCE);
    public static final ProvidableCompositionLocal<Fragment> membershipFragmentInstance = CompositionsKt.getLocalFragment();
    public static final ProvidableCompositionLocal<Fragment> calendarFragmentInstance = CompositionsKt.getLocalCalendarFragment();
    public static final ProvidableCompositionLocal<AnalyticsCallback> metaAnalytics = CompositionsKt.getLocalMetaAnalytics();
}
