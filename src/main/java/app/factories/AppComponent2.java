/*
 * Builds a graph of lazily created, cached object providers on top of providers taken from an
 * AppComponent, a MediaCapabilityHelper and a StoryScope. The constructor is the only code: it
 * creates every provider in dependency order, each one fed with providers made earlier in the same
 * constructor or read from the module. Almost every provider is wrapped with DoubleCheck, so
 * nothing is built while the constructor runs; each object is made on its first get() and the same
 * instance is returned afterwards. A few central providers, such as coreProvider,
 * clipsCompositeProvider, feedProvider and scopedProvider, feed many others, and the public fields
 * expose the providers that code outside the constructor reads through Dependencies.
 */
package app.factories;

import app.ads2.StoryAggregateFactory;
import app.ads2.StoryInstances;
import app.ads2.StoryScope;
import dagger.internal.Providers;
import app.clips.di.ClipsBindingFactory;
import app.clips.di.ClipsCompositeFactory;
import app.clips.di.ClipsInstances;
import app.clips.di.MediaCapabilityHelper;
import app.di5.Dependencies;
import bindings.BindingFactory;
import combos.ComboFactory;
import com.pl.barcelona.onboarding.OnboardingFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import defaults.DefaultValues;
import defaults.ScopedFactory;
import edges.EdgeAggregateFactory;
import edges.EdgeFactory;
import edges.EdgeInstances;
import entries.EntryInstances;
import flows.FlowFactory;
import hosts.HostFactory;
import hub.HubFactory;
import keys.KeyFactory;
import keys.KeyInstances;
import keys.KeyRegistryFactory;
import kits.KitInstances;
import pairs.PairFactory;
import panels.PanelInstances;
import sources.SourceFactory;
import sources.SourceInstances;
import state.StateCompositeFactory;
import state.StateFactory;
import state.StateInstances;
import triples.TripleFactory;
import wiring.CompositeFactory;

public final class AppComponent2 implements Dependencies {
  /**
   * Parent component whose provider fields are read throughout the constructor; they must already
   * be set when this object is built, because a field that is still null is passed on as null.
   */
  public final AppComponent module;

  /**
   * The StoryScope as given to the constructor; the same object is also served through
   * networkConfigFactory.
   */
  public final StoryScope networkConfig;

  public final Provider mediaCapabilityProvider;

  public final Provider defaultValuesProvider;

  public final Provider coreProvider;

  public final Provider coreBindingProvider;

  public final Provider loggerBindingProvider;

  public final Provider hubProvider;

  public final StateFactory cacheStateFactory;

  public final Provider clipsCoreProvider;

  public final Provider coreDetailProvider;

  public final Provider clipsDetailProvider;

  public final Provider coreSummaryProvider;

  public final Provider comboProvider;

  public final Provider clipsSummaryProvider;

  public final Provider clipsCompositeProvider;

  public final Provider edgeAggregateProvider;

  public final Provider entryProvider;

  public final Provider tripleProvider;

  /**
   * Serves the constructor's StoryScope argument to the four ScopedFactory instances and to
   * HostFactory, so they all receive that one object rather than an instance built by a factory.
   */
  public final InstanceFactory networkConfigFactory;

  public final Provider scopedProvider;

  public final Provider feedProvider;

  public final Provider feedStateProvider;

  public final Provider storyDefaultsProvider;

  public final Provider flowProvider;

  public final Provider storyAggregateProvider;

  public final Provider pairProvider;

  public final Provider hostProvider;

  public final Provider kitProvider;

  public final Provider edgeProvider;

  public final Provider scopedAltProvider;

  public final Provider scopedExtraProvider;

  public final Provider onboardingProvider;

  /**
   * Each local or field is passed by value at the moment a factory is constructed, so a provider
   * has to be created after every provider it takes; moving a line above one of its inputs would
   * pass null or fail to compile.
   */
  public AppComponent2(AppComponent module, MediaCapabilityHelper mediaCapabilityHelper,
      StoryScope networkConfig) {
    this.module = module;
    this.networkConfig = networkConfig;
    // Session-level source built only from module providers; coreProvider is its only consumer.
    Provider sessionSourceProvider = DoubleCheck.provider(Providers.asDaggerProvider(new SourceFactory(module.sessionProvider, module.keyStoreProvider, module.userProvider, module.queryProvider, module.repositoryProvider, 2)));
    Provider clipsMainProvider = DoubleCheck.provider(Providers.asDaggerProvider(ClipsInstances.MAIN));
    Provider repositoryBindingProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsBindingFactory(module.repositoryProvider, 4)));
    Provider dispatcherBindingProvider = DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(module.dispatcherProvider, 12)));
    Provider clipsAuxProvider = DoubleCheck.provider(Providers.asDaggerProvider(ClipsInstances.AUX));
    // Combines the helper passed in with clips, repository, preferences, queue, events and
    // dispatcher inputs; its single cached instance is shared by coreProvider,
    // clipsCompositeCoreProvider and mediaPairProvider.
    this.mediaCapabilityProvider = DoubleCheck.provider(Providers.asDaggerProvider(new MediaCapabilityFactory(mediaCapabilityHelper, clipsMainProvider, repositoryBindingProvider, module.preferencesProvider, module.queueProvider, module.eventsProvider, dispatcherBindingProvider, clipsAuxProvider)));
    // Wraps the DefaultValues singleton in a provider so it can be passed where a Provider is
    // expected; it is reused by the core, source, edge-aggregate and story-aggregate factories.
    this.defaultValuesProvider = DoubleCheck.provider(Providers.asDaggerProvider(DefaultValues.INSTANCE));
    // Central dependency: most BindingFactory and ClipsBindingFactory providers below read from
    // it, along with the key, edge and combo factories. CompositeFactory is used again for
    // feedProvider with a different input set and trailing number, and the two are cached
    // independently.
    this.coreProvider = DoubleCheck.provider(Providers.asDaggerProvider(new CompositeFactory(sessionSourceProvider, mediaCapabilityProvider, module.settingsProvider, module.analyticsProvider, module.contextProvider, defaultValuesProvider, module.configProvider, module.databaseProvider, module.applicationFactory, module.dispatcherProvider, 2)));
    // BindingFactory appears many times on the same coreProvider with different trailing numbers
    // (28 here, 10, 11, 29 and others below). Each call gets its own DoubleCheck, so two such
    // providers never share a cached instance even though their upstream provider is the same.
    this.coreBindingProvider = DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 28)));
    Provider coordinatorStateProvider = DoubleCheck.provider(Providers.asDaggerProvider(StateInstances.COORDINATOR));
    Provider coreClipsProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsBindingFactory(coreProvider, 9)));
    Provider coreClipsExtraProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsBindingFactory(coreProvider, 8)));
    // ClipsCompositeFactory takes six providers plus a trailing number here; with trailing 3 and 2
    // below it receives a different set and order of module providers.
    Provider clipsCompositeCoreProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsCompositeFactory(module.contextProvider, mediaCapabilityProvider, coreClipsProvider, coreClipsExtraProvider, coreBindingProvider, module.dispatcherProvider, 0)));
    this.loggerBindingProvider = DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(module.loggerProvider, 3)));
    Provider sourceMainProvider = DoubleCheck.provider(Providers.asDaggerProvider(SourceInstances.MAIN));
    Provider sourceAuxProvider = DoubleCheck.provider(Providers.asDaggerProvider(SourceInstances.AUX));
    // SourceFactory is also used above with trailing 2 and five session-related inputs; here it
    // takes defaults, logging, the two SourceInstances providers and events instead.
    Provider defaultSourceProvider = DoubleCheck.provider(Providers.asDaggerProvider(new SourceFactory(defaultValuesProvider, loggerBindingProvider, sourceMainProvider, sourceAuxProvider, module.eventsProvider, 0)));
    Provider mediaPairProvider = DoubleCheck.provider(Providers.asDaggerProvider(new PairFactory(mediaCapabilityProvider, coreClipsProvider, 4)));
    Provider coreIndexProvider = DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 10)));
    Provider coreListProvider = DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 11)));
    Provider coreStatusProvider = DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 29)));
    Provider contextPairProvider = DoubleCheck.provider(Providers.asDaggerProvider(new PairFactory(module.contextProvider, module.dispatcherProvider, 17)));
    Provider coreFlagProvider = DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 13)));
    // Kept as a plain factory without DoubleCheck, so this class adds no caching for it; whether
    // HubFactory gets a fresh object on each get() depends on BindingFactory itself.
    BindingFactory coreLookupFactory = new BindingFactory(coreProvider, 24);
    Provider coreStateProvider = DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 23)));
    // Takes sixteen inputs, so every provider from the start of the constructor down to
    // coreStateProvider has to exist before this call.
    this.hubProvider = DoubleCheck.provider(Providers.asDaggerProvider(new HubFactory(coreBindingProvider, coordinatorStateProvider, clipsCompositeCoreProvider, defaultSourceProvider, mediaPairProvider, module.eventsProvider, coreIndexProvider, coreListProvider, coreStatusProvider, module.dispatcherProvider, contextPairProvider, coreFlagProvider, module.storageProvider, module.compositeBinding, coreLookupFactory,
        coreStateProvider)));
    // Scoped providers built here without being kept.
    DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 7)));
    DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 14)));
    DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 6)));
    // Start of the key wiring: defaults, two KeyFactory variants and a link provider all feed
    // KeyRegistryFactory.
    Provider keyDefaultsProvider = DoubleCheck.provider(Providers.asDaggerProvider(KeyInstances.INSTANCE));
    // A single uncached factory shared by the three KeyFactory calls below; because it is not
    // wrapped, no cache is shared between them through this object.
    ClipsCompositeFactory clipsCompositeFactory = new ClipsCompositeFactory(module.analyticsProvider, module.contextProvider, module.schedulerProvider, module.loggerProvider, module.environmentProvider, module.cacheProvider, 3);
    Provider keyPrimaryProvider = DoubleCheck.provider(Providers.asDaggerProvider(new KeyFactory(clipsCompositeFactory, coreProvider, 0)));
    Provider keySecondaryProvider = DoubleCheck.provider(Providers.asDaggerProvider(new KeyFactory(clipsCompositeFactory, coreProvider, 2)));
    // Stored as a field but left unwrapped, and handed to KeyRegistryFactory and to both
    // StateCompositeFactory calls; any reuse of its product comes from StateFactory, not from this
    // class.
    this.cacheStateFactory = new StateFactory(module.cacheProvider, 8);
    // Uses a different KeyFactory constructor: coreProvider comes first and there is no trailing
    // number, unlike the two calls above.
    Provider keyLinkProvider = DoubleCheck.provider(Providers.asDaggerProvider(new KeyFactory(coreProvider, clipsCompositeFactory)));
    Provider keyRegistryProvider = DoubleCheck.provider(Providers.asDaggerProvider(new KeyRegistryFactory(module.repositoryProvider, keyDefaultsProvider, keyPrimaryProvider, keySecondaryProvider, cacheStateFactory, keyLinkProvider)));
    DoubleCheck.provider(Providers.asDaggerProvider(new EdgeFactory(coreProvider, keyRegistryProvider, module.configProvider, 1)));
    this.clipsCoreProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsBindingFactory(coreProvider, 1)));
    DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 18)));
    DoubleCheck.provider(Providers.asDaggerProvider(new ClipsBindingFactory(coreProvider, 2)));
    this.coreDetailProvider = DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 21)));
    this.clipsDetailProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsBindingFactory(coreProvider, 3)));
    DoubleCheck.provider(Providers.asDaggerProvider(new ClipsBindingFactory(coreProvider, 5)));
    this.coreSummaryProvider = DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 17)));
    DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 27)));
    DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 15)));
    DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 16)));
    DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 20)));
    // Plain factory pairing config and context; it is consumed only by ComboFactory on the next
    // line, which is itself cached.
    PairFactory configPairFactory = new PairFactory(module.configProvider, module.contextProvider, 5);
    // ComboFactory is used again for scopedTimingProvider with trailing 13, so the two combos are
    // separate cached providers.
    this.comboProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ComboFactory(coreProvider, configPairFactory, 3)));
    DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 22)));
    DoubleCheck.provider(Providers.asDaggerProvider(new ClipsBindingFactory(coreProvider, 6)));
    DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 25)));
    DoubleCheck.provider(Providers.asDaggerProvider(new ClipsBindingFactory(coreProvider, 0)));
    DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 19)));
    this.clipsSummaryProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsBindingFactory(coreProvider, 7)));
    Provider edgeDefaultsProvider = DoubleCheck.provider(Providers.asDaggerProvider(EdgeInstances.INSTANCE));
    // Three PairFactory providers over the gateway, built with different partners or trailing
    // numbers (26, 2, 3); all three go into edgeAggregateProvider.
    Provider gatewayKeyProvider = DoubleCheck.provider(Providers.asDaggerProvider(new PairFactory(module.gatewayProvider, module.keyStoreProvider, 26)));
    Provider gatewayQueryProvider = DoubleCheck.provider(Providers.asDaggerProvider(new PairFactory(module.gatewayProvider, module.queryProvider, 2)));
    Provider gatewayQueryExtraProvider = DoubleCheck.provider(Providers.asDaggerProvider(new PairFactory(module.gatewayProvider, module.queryProvider, 3)));
    // Second central provider: many StateFactory, ClipsBindingFactory and PairFactory providers
    // below are derived from it, and flowProvider and the story wiring read it as well.
    this.clipsCompositeProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsCompositeFactory(module.analyticsProvider, module.contextProvider, module.loggerProvider, module.schedulerProvider, module.cacheProvider, module.environmentProvider, 2)));
    Provider clipsStateProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StateFactory(clipsCompositeProvider, 0)));
    Provider clipsCompositeBindingProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsBindingFactory(clipsCompositeProvider, 29)));
    // Must come after the gateway pairs and the two clips-derived providers just above, since it
    // takes all of them along with module providers.
    this.edgeAggregateProvider = DoubleCheck.provider(Providers.asDaggerProvider(new EdgeAggregateFactory(module.contextProvider, edgeDefaultsProvider, module.dispatcherProvider, defaultValuesProvider, gatewayKeyProvider, gatewayQueryProvider, gatewayQueryExtraProvider, module.repositoryProvider, module.userProvider, module.queryProvider, clipsStateProvider, clipsCompositeBindingProvider)));
    this.entryProvider = DoubleCheck.provider(Providers.asDaggerProvider(EntryInstances.INSTANCE));
    // apiStateFactory and dispatcherStateFactory stay uncached and are used only by TripleFactory
    // on the next line.
    StateFactory apiStateFactory = new StateFactory(module.apiProvider, 10);
    StateFactory dispatcherStateFactory = new StateFactory(module.dispatcherProvider, 12);
    this.tripleProvider = DoubleCheck.provider(Providers.asDaggerProvider(new TripleFactory(apiStateFactory, module.contextProvider, dispatcherStateFactory, 12)));
    Provider feedMainStateProvider = DoubleCheck.provider(Providers.asDaggerProvider(StateInstances.FEED_MAIN));
    Provider feedAuxStateProvider = DoubleCheck.provider(Providers.asDaggerProvider(StateInstances.FEED_AUX));
    // Uncached StateFactory on the dispatcher with trailing 13, distinct from the cached
    // dispatcher StateFactory with trailing 14 two lines below.
    StateFactory dispatcherTimingFactory = new StateFactory(module.dispatcherProvider, 13);
    // Has to be assigned before any ScopedFactory or HostFactory call, because those read this
    // field when they are constructed.
    this.networkConfigFactory = InstanceFactory.create(networkConfig);
    // ScopedFactory is built four times from the same four inputs, with trailing 1 here and 4, 2
    // and 3 below; each has its own DoubleCheck, so calling get() on two of them yields two
    // separate cached objects.
    this.scopedProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ScopedFactory(networkConfigFactory, module.queryProvider, module.apiProvider, module.httpClientProvider, 1)));
    Provider scopedTimingProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ComboFactory(dispatcherTimingFactory, scopedProvider, 13)));
    Provider dispatcherStateProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StateFactory(module.dispatcherProvider, 14)));
    Provider scopedDispatcherProvider = DoubleCheck.provider(Providers.asDaggerProvider(new PairFactory(dispatcherStateProvider, scopedProvider, 18)));
    // Feed composite built from the triple provider, the two feed state providers, the timing and
    // dispatcher pairs, and several module providers; it is then reused by flow, story, pair and
    // host wiring.
    this.feedProvider = DoubleCheck.provider(Providers.asDaggerProvider(new CompositeFactory(module.storageProvider, tripleProvider, feedMainStateProvider, feedAuxStateProvider, scopedTimingProvider, scopedDispatcherProvider, module.featureFlagsProvider, module.loggerProvider, module.contextProvider, module.billingProvider, 1)));
    this.feedStateProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StateFactory(feedProvider, 15)));
    Provider trackerStateProvider = DoubleCheck.provider(Providers.asDaggerProvider(StateInstances.TRACKER));
    Provider clipsStateInputProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StateFactory(clipsCompositeProvider, 4)));
    this.storyDefaultsProvider = DoubleCheck.provider(Providers.asDaggerProvider(StoryInstances.MAIN));
    // Has to follow both clipsCompositeProvider and feedProvider; it is then read by
    // primaryStateProvider and storyAggregateProvider.
    this.flowProvider = DoubleCheck.provider(Providers.asDaggerProvider(new FlowFactory(clipsCompositeProvider, feedProvider, module.repositoryProvider, storyDefaultsProvider, 2)));
    Provider clipsCompositeExtraProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsBindingFactory(clipsCompositeProvider, 28)));
    Provider clipsStateOutputProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StateFactory(clipsCompositeProvider, 5)));
    // First of two StateCompositeFactory providers with the same shape: repository, tracker, two
    // clips state providers, a clips binding and cacheStateFactory, with trailing 0. The secondary
    // one below differs in its clips inputs and uses trailing 1.
    Provider primaryStateProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StateCompositeFactory(module.repositoryProvider, trackerStateProvider, clipsStateInputProvider, flowProvider, clipsCompositeExtraProvider, cacheStateFactory, clipsStateOutputProvider, 0)));
    Provider clipsStateStartProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StateFactory(clipsCompositeProvider, 3)));
    Provider clipsStateEndProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StateFactory(clipsCompositeProvider, 7)));
    Provider clipsCompositeAltProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsBindingFactory(clipsCompositeProvider, 27)));
    Provider clipsStateResultProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StateFactory(clipsCompositeProvider, 6)));
    // The clips state providers passed here use trailing numbers 3, 7 and 6 and binding 27, where
    // the primary uses 4, 5 and 28.
    Provider secondaryStateProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StateCompositeFactory(module.repositoryProvider, trackerStateProvider, clipsStateStartProvider, clipsStateEndProvider, clipsCompositeAltProvider, cacheStateFactory, clipsStateResultProvider, 1)));
    Provider storyAuxProvider = DoubleCheck.provider(Providers.asDaggerProvider(StoryInstances.AUX));
    Provider feedStoryProvider = DoubleCheck.provider(Providers.asDaggerProvider(new PairFactory(feedProvider, storyAuxProvider, 12)));
    Provider tripleStateProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StateFactory(tripleProvider, 1)));
    Provider feedTripleProvider = DoubleCheck.provider(Providers.asDaggerProvider(new PairFactory(feedProvider, tripleStateProvider, 15)));
    Provider feedClipsProvider = DoubleCheck.provider(Providers.asDaggerProvider(new PairFactory(feedProvider, clipsCompositeProvider, 14)));
    Provider feedStateExtraProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StateFactory(feedProvider, 2)));
    // Pairs the two composite state providers, so both must exist first; the pair is one of the
    // story aggregate's inputs.
    Provider combinedStateProvider = DoubleCheck.provider(Providers.asDaggerProvider(new PairFactory(primaryStateProvider, secondaryStateProvider, 20)));
    // Takes nineteen inputs from across the constructor, so it has to come after the feed, state,
    // flow and edge wiring. On its first get(), DoubleCheck calls the factory once; a second get()
    // returns that same object.
    this.storyAggregateProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StoryAggregateFactory(defaultValuesProvider, loggerBindingProvider, module.dispatcherProvider, module.contextProvider, edgeAggregateProvider, entryProvider, feedProvider, feedStateProvider, primaryStateProvider, secondaryStateProvider, feedStoryProvider, feedTripleProvider, clipsStateEndProvider, flowProvider, feedClipsProvider,
        module.repositoryProvider, storyDefaultsProvider, feedStateExtraProvider, combinedStateProvider)));
    this.pairProvider = DoubleCheck.provider(Providers.asDaggerProvider(new PairFactory(clipsCompositeProvider, feedProvider, 13)));
    Provider repositoryFeedProvider = DoubleCheck.provider(Providers.asDaggerProvider(new PairFactory(module.repositoryProvider, feedProvider, 16)));
    // Receives the raw application factory from the module together with the shared network config
    // factory, so this host is built around the constructor's StoryScope.
    this.hostProvider = DoubleCheck.provider(Providers.asDaggerProvider(new HostFactory(module.applicationFactory, module.contextProvider, repositoryFeedProvider, networkConfigFactory)));
    this.kitProvider = DoubleCheck.provider(Providers.asDaggerProvider(KitInstances.INSTANCE));
    DoubleCheck.provider(Providers.asDaggerProvider(new BindingFactory(coreProvider, 26)));
    DoubleCheck.provider(Providers.asDaggerProvider(new StateFactory(module.preferencesProvider, 11)));
    // EdgeFactory is also used earlier with coreProvider, the key registry and config; here it
    // takes query, api and HTTP client providers with trailing 5 instead.
    this.edgeProvider = DoubleCheck.provider(Providers.asDaggerProvider(new EdgeFactory(module.queryProvider, module.apiProvider, module.httpClientProvider, 5)));
    this.scopedAltProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ScopedFactory(networkConfigFactory, module.queryProvider, module.apiProvider, module.httpClientProvider, 4)));
    // Must be assigned before onboardingProvider, which reads this field; scopedAltProvider is not
    // one of its inputs.
    this.scopedExtraProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ScopedFactory(networkConfigFactory, module.queryProvider, module.apiProvider, module.httpClientProvider, 2)));
    // Built near the end because it reads storyAggregateProvider, feedStateProvider and two scoped
    // providers. It also takes module.clipsBinding directly instead of a provider built here.
    this.onboardingProvider = DoubleCheck.provider(Providers.asDaggerProvider(new OnboardingFactory(feedStateProvider, scopedProvider, scopedExtraProvider, storyAggregateProvider, module.trackerProvider, module.contextProvider, module.repositoryProvider, module.clipsBinding, 1)));
    DoubleCheck.provider(Providers.asDaggerProvider(PanelInstances.INSTANCE));
    // Fourth ScopedFactory over the same inputs with trailing 3; like the other three, it is a
    // separate DoubleCheck with its own cache.
    DoubleCheck.provider(Providers.asDaggerProvider(new ScopedFactory(networkConfigFactory, module.queryProvider, module.apiProvider, module.httpClientProvider, 3)));
  }
}
