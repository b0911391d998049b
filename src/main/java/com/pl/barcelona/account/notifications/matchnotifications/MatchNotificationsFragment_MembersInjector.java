/*
 * Dagger members injector that fills a MatchNotificationsFragment's navigator and presenter fields
 * from two providers held since construction. Each injectMembers call asks both providers again,
 * so whether the fragment gets shared or fresh objects depends on how those providers are scoped.
 */
package com.pl.barcelona.account.notifications.matchnotifications;

import com.pl.barcelona.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchNotificationsFragment_MembersInjector implements MembersInjector {
    private final Provider<MatchNotificationsPresenter> matchNotificationsPresenterProvider;

    private final Provider<Navigator> navigatorProvider;

    public MatchNotificationsFragment_MembersInjector(Provider<Navigator> navigatorProvider, Provider<MatchNotificationsPresenter> matchNotificationsPresenterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.matchNotificationsPresenterProvider = matchNotificationsPresenterProvider;
    }

    public static MembersInjector create(Provider<Navigator> navigatorProvider, Provider<MatchNotificationsPresenter> matchNotificationsPresenterProvider) {
        return new MatchNotificationsFragment_MembersInjector(navigatorProvider, matchNotificationsPresenterProvider);
    }

    /**
     * Writes the field directly, so the field must be visible to this package; callers can use
     * this method to set only the presenter.
     */
    public static void injectMatchNotificationsPresenter(MatchNotificationsFragment fragment, MatchNotificationsPresenter matchNotificationsPresenter) {
        fragment.matchNotificationsPresenter = matchNotificationsPresenter;
    }

    public void injectMembers(Object instance) {
        // The cast throws ClassCastException if the instance is not a MatchNotificationsFragment.
        injectMembers((MatchNotificationsFragment) instance);
    }

    public void injectMembers(MatchNotificationsFragment fragment) {
        fragment.navigator = (Navigator)this.navigatorProvider.get();
        injectMatchNotificationsPresenter(fragment, (MatchNotificationsPresenter)this.matchNotificationsPresenterProvider.get());
    }
}
