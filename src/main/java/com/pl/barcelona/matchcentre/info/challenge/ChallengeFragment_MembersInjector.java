/*
 * Fills the four injected fields of a ChallengeFragment from Dagger providers. The providers are
 * stored at construction, usually through create, and each one is asked for a value on every
 * injectMembers call, so whether values are shared is left to the providers. Because the fields
 * are raw Provider, each value is cast to its field type only during injection. A provider of the
 * wrong type therefore fails with ClassCastException then, not when the injector is built. The
 * static inject methods let other code set one field on its own.
 */
package com.pl.barcelona.matchcentre.info.challenge;

import app.adobe.NavigatorHolder;

import app.navigation.ActivityNavigator;

import com.pl.barcelona.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeFragment_MembersInjector implements MembersInjector {
    private final Provider navigatorProvider;
    private final Provider featureNavigatorProvider;
    private final Provider challengePresenterProvider;
    private final Provider webViewFallbackProvider;

    @Override
    public void injectMembers(Object instance) {
        // Bridges the raw MembersInjector interface to the typed overload; passing anything other
        // than a ChallengeFragment throws ClassCastException.
        this.injectMembers(((ChallengeFragment)instance));
    }

    public void injectMembers(ChallengeFragment fragment) {
        // navigator is assigned directly, while the other three fields go through the static
        // setters. The result is the same set of field writes, made in this order.
        fragment.navigator = (Navigator)this.navigatorProvider.get();
        ChallengeFragment_MembersInjector.injectFeatureNavigator(fragment, ((ActivityNavigator)this.featureNavigatorProvider.get()));
        ChallengeFragment_MembersInjector.injectChallengePresenter(fragment, ((ChallengePresenter)this.challengePresenterProvider.get()));
        ChallengeFragment_MembersInjector.injectWebViewFallback(fragment, ((NavigatorHolder)this.webViewFallbackProvider.get()));
    }

    public ChallengeFragment_MembersInjector(Provider navigatorProvider, Provider featureNavigatorProvider, Provider challengePresenterProvider, Provider webViewFallbackProvider) {
        this.navigatorProvider = navigatorProvider;
        this.featureNavigatorProvider = featureNavigatorProvider;
        this.challengePresenterProvider = challengePresenterProvider;
        this.webViewFallbackProvider = webViewFallbackProvider;
    }

    /**
     * Only stores the providers; nothing is fetched until injectMembers runs.
     */
    public static MembersInjector create(Provider navigatorProvider, Provider featureNavigatorProvider, Provider challengePresenterProvider, Provider webViewFallbackProvider) {
        return new ChallengeFragment_MembersInjector(navigatorProvider, featureNavigatorProvider, challengePresenterProvider, webViewFallbackProvider);
    }

    /**
     * Overwrites the field on every call, so injecting twice leaves the most recent presenter.
     */
    public static void injectChallengePresenter(ChallengeFragment fragment, ChallengePresenter challengePresenter) {
        fragment.challengePresenter = challengePresenter;
    }

    public static void injectFeatureNavigator(ChallengeFragment fragment, ActivityNavigator featureNavigator) {
        fragment.featureNavigator = featureNavigator;
    }

    public static void injectWebViewFallback(ChallengeFragment fragment, NavigatorHolder webViewFallback) {
        fragment.webViewFallback = webViewFallback;
    }
}
