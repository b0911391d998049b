/*
 * Injects a MatchCentreLineupFragment's navigator, presenter and adapter from three providers held
 * since construction. The Object overload casts and delegates to the typed one, which calls get()
 * on each provider once per fragment and writes the results into its fields; the static helpers
 * set one field each.
 */
package com.pl.barcelona.matchcentre.info.lineup;

import dagger.MembersInjector;

import com.pl.barcelona.core.Navigator;

import javax.inject.Provider;

public final class MatchCentreLineupFragment_MembersInjector implements MembersInjector {
  private final Provider navigatorProvider;

  private final Provider matchCentreLineupPresenterProvider;

  private final Provider matchCentreLineupAdapterProvider;

  /**
   * Only captures the providers; nothing is resolved until injectMembers runs.
   */
  public MatchCentreLineupFragment_MembersInjector(Provider navigatorProvider,
      Provider matchCentreLineupPresenterProvider, Provider matchCentreLineupAdapterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.matchCentreLineupPresenterProvider = matchCentreLineupPresenterProvider;
    this.matchCentreLineupAdapterProvider = matchCentreLineupAdapterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for anything but a MatchCentreLineupFragment, before any field
    // changes.
    injectMembers((MatchCentreLineupFragment) instance);
  }

  public static MembersInjector create(Provider navigatorProvider,
      Provider matchCentreLineupPresenterProvider, Provider matchCentreLineupAdapterProvider) {
    return new MatchCentreLineupFragment_MembersInjector(navigatorProvider, matchCentreLineupPresenterProvider, matchCentreLineupAdapterProvider);
  }

  public static void injectMatchCentreLineupPresenter(MatchCentreLineupFragment instance,
      MatchCentreLineupPresenter matchCentreLineupPresenter) {
    instance.matchCentreLineupPresenter = matchCentreLineupPresenter;
  }

  public static void injectMatchCentreLineupAdapter(MatchCentreLineupFragment instance,
      MatchCentreLineupAdapter matchCentreLineupAdapter) {
    instance.matchCentreLineupAdapter = matchCentreLineupAdapter;
  }

  /**
   * Order is navigator, presenter, adapter; if a provider throws partway, later fields stay
   * unassigned. The navigator is set in place rather than through a helper.
   */
  public void injectMembers(MatchCentreLineupFragment instance) {
    instance.navigator = (Navigator) navigatorProvider.get();
    injectMatchCentreLineupPresenter(instance, (MatchCentreLineupPresenter) matchCentreLineupPresenterProvider.get());
    injectMatchCentreLineupAdapter(instance, (MatchCentreLineupAdapter) matchCentreLineupAdapterProvider.get());
  }
}
