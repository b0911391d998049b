/*
 * Fills the injectable fields of a MatchCentreLatestFragment from six Providers captured at
 * construction. The generic injectMembers(Object) casts and delegates to the typed overload, which
 * pulls one value from each provider and writes it straight into the fragment's fields. The static
 * inject helpers let other code set a single field the same way. Nothing is cached here, so
 * whether each call yields a new or a shared object is up to the providers.
 */
package com.pl.barcelona.matchcentre.info.latest;

import dagger.MembersInjector;

import app.deeplink.FootballUrlResolver;

import app.navigation.ActivityNavigator;

import com.pl.barcelona.core.ActionHandler;
import com.pl.barcelona.core.Navigator;

import javax.inject.Provider;

public final class MatchCentreLatestFragment_MembersInjector implements MembersInjector {
  private final Provider navigatorProvider;

  private final Provider matchCentreLatestPresenterProvider;

  private final Provider recyclerAdapterProvider;

  private final Provider hotlinkResolverProvider;

  private final Provider destinationHandlerProvider;

  private final Provider featureNavigatorProvider;

  /**
   * Stores the providers only; no get() runs until injection, so dependencies are resolved
   * separately for each injected fragment.
   */
  public MatchCentreLatestFragment_MembersInjector(Provider navigatorProvider,
      Provider matchCentreLatestPresenterProvider, Provider recyclerAdapterProvider,
      Provider hotlinkResolverProvider, Provider destinationHandlerProvider,
      Provider featureNavigatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.matchCentreLatestPresenterProvider = matchCentreLatestPresenterProvider;
    this.recyclerAdapterProvider = recyclerAdapterProvider;
    this.hotlinkResolverProvider = hotlinkResolverProvider;
    this.destinationHandlerProvider = destinationHandlerProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // A non-fragment argument fails here with ClassCastException before any field is touched.
    injectMembers((MatchCentreLatestFragment) instance);
  }

  public static MembersInjector create(Provider navigatorProvider,
      Provider matchCentreLatestPresenterProvider, Provider recyclerAdapterProvider,
      Provider hotlinkResolverProvider, Provider destinationHandlerProvider,
      Provider featureNavigatorProvider) {
    return new MatchCentreLatestFragment_MembersInjector(navigatorProvider,
        matchCentreLatestPresenterProvider, recyclerAdapterProvider, hotlinkResolverProvider, destinationHandlerProvider, featureNavigatorProvider);
  }

  /**
   * Plain field writes with no null check; the fragment's fields must be visible to this package
   * for these assignments to compile.
   */
  public static void injectMatchCentreLatestPresenter(MatchCentreLatestFragment instance,
      MatchCentreLatestPresenter matchCentreLatestPresenter) {
    instance.matchCentreLatestPresenter = matchCentreLatestPresenter;
  }

  public static void injectRecyclerAdapter(MatchCentreLatestFragment instance,
      MatchCentreLatestAdapter recyclerAdapter) {
    instance.recyclerAdapter = recyclerAdapter;
  }

  public static void injectHotlinkResolver(MatchCentreLatestFragment instance,
      FootballUrlResolver hotlinkResolver) {
    instance.hotlinkResolver = hotlinkResolver;
  }

  public static void injectDestinationHandler(MatchCentreLatestFragment instance,
      ActionHandler destinationHandler) {
    instance.destinationHandler = destinationHandler;
  }

  public static void injectFeatureNavigator(MatchCentreLatestFragment instance,
      ActivityNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  /**
   * Sets fields in a fixed order, navigator first; if a provider throws, the fields after it stay
   * unset and the fragment is left partly injected.
   */
  public void injectMembers(MatchCentreLatestFragment instance) {
    // The navigator is written directly instead of through a static helper, and each cast fails
    // with ClassCastException if a provider returns the wrong type.
    instance.navigator = (Navigator) navigatorProvider.get();
    injectMatchCentreLatestPresenter(instance, (MatchCentreLatestPresenter) matchCentreLatestPresenterProvider.get());
    injectRecyclerAdapter(instance, (MatchCentreLatestAdapter) recyclerAdapterProvider.get());
    injectHotlinkResolver(instance, (FootballUrlResolver) hotlinkResolverProvider.get());
    injectDestinationHandler(instance, (ActionHandler) destinationHandlerProvider.get());
    injectFeatureNavigator(instance, (ActivityNavigator) featureNavigatorProvider.get());
  }
}
