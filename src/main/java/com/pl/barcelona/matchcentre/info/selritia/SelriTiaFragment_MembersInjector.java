/*
 * Fills the injected fields of an existing SelriTiaFragment rather than constructing one. The
 * constructor and create only store the seven providers, and nothing is resolved until
 * injectMembers runs. That method calls each provider's get() once, in declaration order, and
 * writes the result into the fragment. The navigator is assigned directly, while the other six go
 * through static inject helpers, which can also be called alone to set one field from a value
 * already in hand.
 */
package com.pl.barcelona.matchcentre.info.selritia;

import app.deeplink.FootballUrlResolver;
import app.navigation.ActivityNavigator;

import com.pl.barcelona.core.ActionHandler;
import com.pl.barcelona.core.Navigator;
import com.pl.barcelona.data.common.WebUrlProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SelriTiaFragment_MembersInjector implements MembersInjector<SelriTiaFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SelriTiaPresenter> selriTiaPresenterProvider;

  private final Provider<SelriTiaAdapter> selriTiaAdapterProvider;

  private final Provider<ActivityNavigator> featureNavigatorProvider;

  private final Provider<WebUrlProvider> webUrlProvider;

  private final Provider<FootballUrlResolver> hotlinkResolverProvider;

  private final Provider<ActionHandler> destinationHandlerProvider;

  /**
   * Every parameter has a distinct type, so passing the providers in the wrong order fails to
   * compile instead of wiring the wrong dependency.
   */
  public SelriTiaFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<SelriTiaPresenter> selriTiaPresenterProvider,
      Provider<SelriTiaAdapter> selriTiaAdapterProvider,
      Provider<ActivityNavigator> featureNavigatorProvider,
      Provider<WebUrlProvider> webUrlProvider,
      Provider<FootballUrlResolver> hotlinkResolverProvider,
      Provider<ActionHandler> destinationHandlerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.selriTiaPresenterProvider = selriTiaPresenterProvider;
    this.selriTiaAdapterProvider = selriTiaAdapterProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.webUrlProvider = webUrlProvider;
    this.hotlinkResolverProvider = hotlinkResolverProvider;
    this.destinationHandlerProvider = destinationHandlerProvider;
  }

  public static MembersInjector<SelriTiaFragment> create(Provider<Navigator> navigatorProvider,
      Provider<SelriTiaPresenter> selriTiaPresenterProvider,
      Provider<SelriTiaAdapter> selriTiaAdapterProvider,
      Provider<ActivityNavigator> featureNavigatorProvider,
      Provider<WebUrlProvider> webUrlProvider,
      Provider<FootballUrlResolver> hotlinkResolverProvider,
      Provider<ActionHandler> destinationHandlerProvider) {
    return new SelriTiaFragment_MembersInjector(navigatorProvider, selriTiaPresenterProvider, selriTiaAdapterProvider, featureNavigatorProvider, webUrlProvider, hotlinkResolverProvider, destinationHandlerProvider);
  }

  /**
   * Each call resolves all seven providers again, so injecting the same fragment twice replaces
   * every field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(SelriTiaFragment instance) {
    // If any get() throws, the assignments after it never run, and the later fields keep whatever
    // they held before.
    instance.navigator = navigatorProvider.get();
    injectSelriTiaPresenter(instance, selriTiaPresenterProvider.get());
    injectSelriTiaAdapter(instance, selriTiaAdapterProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
    injectWebUrlProvider(instance, webUrlProvider.get());
    injectHotlinkResolver(instance, hotlinkResolverProvider.get());
    injectDestinationHandler(instance, destinationHandlerProvider.get());
  }

  /**
   * The helper writes the field and nothing else; the fragment field must be visible to this
   * package for the assignment to compile.
   */
  public static void injectSelriTiaPresenter(SelriTiaFragment instance,
      SelriTiaPresenter selriTiaPresenter) {
    instance.selriTiaPresenter = selriTiaPresenter;
  }

  public static void injectSelriTiaAdapter(SelriTiaFragment instance,
      SelriTiaAdapter selriTiaAdapter) {
    instance.selriTiaAdapter = selriTiaAdapter;
  }

  public static void injectFeatureNavigator(SelriTiaFragment instance,
      ActivityNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  public static void injectWebUrlProvider(SelriTiaFragment instance, WebUrlProvider webUrlProvider) {
    instance.webUrlProvider = webUrlProvider;
  }

  public static void injectHotlinkResolver(SelriTiaFragment instance,
      FootballUrlResolver hotlinkResolver) {
    instance.hotlinkResolver = hotlinkResolver;
  }

  public static void injectDestinationHandler(SelriTiaFragment instance,
      ActionHandler destinationHandler) {
    instance.destinationHandler = destinationHandler;
  }
}
