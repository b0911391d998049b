/*
 * Dagger members injector that sets five fields on a ProfileFragment: three analytics objects, the
 * web URL provider and a ViewModelProvider.Factory. The constructor keeps one provider per field.
 * injectMembers pulls a value from each provider and passes it to the matching static inject
 * method. Those static methods assign the fields directly, so ProfileFragment must make them
 * visible to this package.
 */
package com.pl.barcelona.account.profile;

import androidx.lifecycle.ViewModelProvider;

import com.pl.barcelona.analytics.AnalyticsCallback;
import com.pl.barcelona.analytics.AnalyticsHelper;
import com.pl.barcelona.analytics.AnalyticsListener;
import com.pl.barcelona.data.common.WebUrlProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector {
    private final Provider<AnalyticsHelper> appAnalyticsProvider;

    private final Provider<AnalyticsListener> firebaseAnalyticsProvider;

    private final Provider<AnalyticsCallback> metaAnalyticsProvider;

    private final Provider<ViewModelProvider.Factory> viewModelProvider;

    private final Provider<WebUrlProvider> webUrlProvider;

    /**
     * The parameter order differs from the field order. Provider generics are invariant and all
     * five types differ, so a misordered call with typed providers fails to compile instead of
     * swapping dependencies.
     */
    public ProfileFragment_MembersInjector(Provider<AnalyticsHelper> appAnalyticsProvider, Provider<WebUrlProvider> webUrlProvider, Provider<ViewModelProvider.Factory> viewModelProvider, Provider<AnalyticsListener> firebaseAnalyticsProvider, Provider<AnalyticsCallback> metaAnalyticsProvider) {
        this.appAnalyticsProvider = appAnalyticsProvider;
        this.webUrlProvider = webUrlProvider;
        this.viewModelProvider = viewModelProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.metaAnalyticsProvider = metaAnalyticsProvider;
    }

    public static MembersInjector create(Provider<AnalyticsHelper> appAnalyticsProvider, Provider<WebUrlProvider> webUrlProvider, Provider<ViewModelProvider.Factory> viewModelProvider, Provider<AnalyticsListener> firebaseAnalyticsProvider, Provider<AnalyticsCallback> metaAnalyticsProvider) {
        return new ProfileFragment_MembersInjector(appAnalyticsProvider, webUrlProvider, viewModelProvider, firebaseAnalyticsProvider, metaAnalyticsProvider);
    }

    /**
     * Each static injector assigns one field, so code can set a single dependency without touching
     * the other four.
     */
    public static void injectAppAnalytics(ProfileFragment fragment, AnalyticsHelper appAnalytics) {
        fragment.appAnalytics = appAnalytics;
    }

    public static void injectFirebaseAnalytics(ProfileFragment fragment, AnalyticsListener firebaseAnalytics) {
        fragment.firebaseAnalytics = firebaseAnalytics;
    }

    public static void injectMetaAnalytics(ProfileFragment fragment, AnalyticsCallback metaAnalytics) {
        fragment.metaAnalytics = metaAnalytics;
    }

    public static void injectViewModelProvider(ProfileFragment fragment, ViewModelProvider.Factory viewModelProvider) {
        fragment.viewModelProvider = viewModelProvider;
    }

    public static void injectWebUrlProvider(ProfileFragment fragment, WebUrlProvider webUrlProvider) {
        fragment.webUrlProvider = webUrlProvider;
    }

    /**
     * The cast throws ClassCastException for anything that is not a ProfileFragment.
     */
    public void injectMembers(Object instance) {
        injectMembers((ProfileFragment) instance);
    }

    /**
     * Fields are set in constructor order. A provider that throws stops injection midway, leaving
     * the earlier fields set and the later ones untouched.
     */
    public void injectMembers(ProfileFragment fragment) {
        injectAppAnalytics(fragment, (AnalyticsHelper)this.appAnalyticsProvider.get());
        injectWebUrlProvider(fragment, (WebUrlProvider)this.webUrlProvider.get());
        injectViewModelProvider(fragment, (ViewModelProvider.Factory)this.viewModelProvider.get());
        injectFirebaseAnalytics(fragment, (AnalyticsListener)this.firebaseAnalyticsProvider.get());
        injectMetaAnalytics(fragment, (AnalyticsCallback)this.metaAnalyticsProvider.get());
    }
}
