/*
 * Builds the dependency graph for one MainActivity on top of the AppComponent it receives as
 * parent. The init block combines the parent's public providers with the activity and two
 * AppModule instances into view-model providers, and viewModelFactory() collects them into a
 * class-keyed map for ViewModelFactory. The remaining accessors build a new repository, navigator
 * or decoration on each call, while the parent's cached providers (services, Football id, web
 * URLs) keep the objects behind them shared. The inject methods fill a StoreFragment or a
 * ProfileFragment with objects drawn from both components.
 */
package app.barcelona.di

import dagger.internal.InstanceFactory
import app.di2.DependencyProvider
import app.di4.AppModule
import com.google.common.collect.ImmutableMap
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.core.common.ViewModelFactory
import com.pl.barcelona.core.view.LinkClickListenerHandler
import com.pl.barcelona.core.view.VerticalEdgeDecoration
import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.FcbUrls
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.match.FootballDataService
import com.pl.barcelona.data.repository.CompSeasonsRepository
import com.pl.barcelona.data.repository.CompSeasonsRepositoryFactory
import com.pl.barcelona.data.repository.FixtureRepository
import com.pl.barcelona.data.repository.FootballDataRepositoryFactory
import com.pl.barcelona.data.repository.NewsRepository
import com.pl.barcelona.matches.calendar.CalendarViewModel
import com.pl.barcelona.matches.landing.LandingDependencyFactory
import com.pl.barcelona.matches.standings.ChampionsTabViewModel
import com.pl.barcelona.matches.standings.CopaTabViewModel
import com.pl.barcelona.matches.standings.LigaTabViewModel
import com.pl.barcelona.matches.standings.StandingsComposables
import com.pl.barcelona.matches.standings.StandingsViewModel2
import com.pl.barcelona.nam.ChampionsTabBracketViewModel
import com.pl.barcelona.nam.NamViewModelFactory
import com.pl.barcelona.onboarding.GoogleWebLoginViewModel
import com.pl.barcelona.onboarding.NativeSsoFlowViewModel
import com.pl.barcelona.teams.team.PlayerDetailViewModel
import com.pl.barcelona.teams.team.PlayersListViewModel
import com.pl.barcelona.nam.HomeViewModel
import com.pl.barcelona.nam.AvatarsGridNamViewModel
import com.pl.barcelona.store.StoreFragment
import com.pl.barcelona.store.StorePresenter
import com.pl.barcelona.data.common.WebUrlProvider
import com.pl.barcelona.data.common.EnvironmentPreferences
import com.pl.barcelona.domain.native_sso.SsoRepository
import app.di.NamRepositoryHolder
import dispatcher.DispatcherProvider
import com.pl.barcelona.store.membership.MembershipViewModel
import com.pl.barcelona.cms_domain.promo.GetPromoUseCase
import com.pl.barcelona.domain.subscriptions.SubscriptionsUseCase
import com.pl.barcelona.subscriptions.SubscriptionsManager
import api.response.ResourceProvider
import app.di3.ServiceProvider
import app.inject.Provider2
import com.pl.barcelona.account.profile.ProfileViewModel
import com.pl.barcelona.account.profile.ProfileViewModel_Factory
import com.pl.barcelona.data.repository.ImagesRepository
import com.pl.barcelona.data.repository.ImagesRepositoryFactory
import android.content.res.Resources
import di.UserUpdateHolder
import user.LogoutUseCase
import user.NativeSsoRepositoryHolder
import com.pl.barcelona.account.profile.ProfileFragment
import com.pl.barcelona.analytics.FirebaseAnalyticsWrapper
import com.pl.barcelona.analytics.MetaAnalyticsImpl
import app.di.providers.ProviderFactory as DataProviderFactory
import app.settings.SwitchingProvider as DualProviderFactory
import app.di.ProviderFactory
import fixtures.FixtureDataFactory
import app.adobe.NavigatorHolder
import matchdeps.MatchDependencyProvider
import app.navigation.ActivityNavigator
import app.config.ScreenFactory
import app.factory.ServiceFactory
import app.injection.SwitchingProvider
import analytics.ProviderFactory as ProviderAdapter
import javax.inject.Provider

/**
 * screenState and appModule are both AppModule: screenState only backs the
 * LandingDependencyFactory instances and appModule only the NAM use-case chain, while activity is
 * kept for the navigator, link handler and dimension lookups.
 */
final class MainActivityComponent(
    val parent: AppComponent,
    screenState: AppModule,
    appModule: AppModule,
    val activity: MainActivity
) {

    val compSeasonsRepositoryProvider: FootballDataRepositoryFactory
    val teamsDataProvider: FixtureDataFactory
    val calendarViewModel: ScreenFactory
    val standingsViewModel: ServiceFactory<*>
    val navProvider: NamViewModelFactory
    val avatarsGridProvider: NamViewModelFactory
    val homeViewModelProvider: Provider<HomeViewModel>
    val membershipViewModelProvider: Provider<MembershipViewModel>
    val profileViewModelProvider: Provider<*>
    val landingProvider: SwitchingProvider
    val viewModelMap: DataProviderFactory

    init {
        // Built from the parent's cached FootballData service, apiProvider and footballIdProvider;
        // teamsDataProvider and the NAM chain take it, so it is assigned first.
        this.compSeasonsRepositoryProvider =
            FootballDataRepositoryFactory.create(parent.competitionProvider, parent.apiProvider, parent.footballIdProvider)
        this.teamsDataProvider =
            FixtureDataFactory.create(compSeasonsRepositoryProvider, parent.footballIdProvider)
        // InstanceFactory returns this activity from every get(), letting the link-handler chain
        // receive it as a provider; create() rejects a null instance.
        val activityFactory = InstanceFactory.create(activity)
        val activityDependencies = ProviderFactory(DependencyProvider(activityFactory, 6), 2)
        val retrofitProvider = parent.retrofitProvider
        // The link-handler provider combines the activity-level dependencies, the activity itself
        // and the shared retrofitProvider, and only calendarViewModel reads it.
        val linkHandlerFactory = DataProviderFactory(activityDependencies, activityFactory, retrofitProvider, 2)
        this.calendarViewModel = ScreenFactory(
            teamsDataProvider,
            parent.footballIdProvider,
            retrofitProvider,
            parent.matchFilter,
            linkHandlerFactory,
            parent.favouritesProvider,
            4
        )
        // compSeasonsFactory and footballIdAdapter are shared by standingsViewModel and
        // viewModelMap; the local footballIdProvider is the parent's cached provider under a local
        // name.
        val compSeasonsFactory = CompSeasonsRepositoryFactory.create(parent.competitionProvider, parent.footballIdProvider)
        val footballIdProvider = parent.footballIdProvider
        val footballIdAdapter = ProviderAdapter(footballIdProvider, 1)
        this.standingsViewModel = ServiceFactory<Any>(
            teamsDataProvider,
            compSeasonsFactory,
            footballIdProvider,
            footballIdAdapter,
            4
        )
        // The two DualProviderFactory instances receive the same providers and differ only in
        // their last argument.
        // HomeViewModel reads the same NAM use case as the two view models NamViewModelFactory builds.
        val namUseCaseProvider =
            ProviderFactory(
                SwitchingProvider(
                    appModule,
                    ProviderFactory(
                        MatchDependencyProvider(
                            compSeasonsRepositoryProvider,
                            DualProviderFactory(
                                parent.calendarProvider,
                                parent.dbProvider,
                                24
                            ),
                            DualProviderFactory(
                                parent.calendarProvider,
                                parent.dbProvider,
                                25
                            ),
                            LandingDependencyFactory(screenState, 1),
                            parent.resourcesProvider,
                            1
                        ), 3
                    ),
                    ProviderAdapter(appModule, parent.retrofitProvider), 2
                ), 0
            )
        // navProvider and avatarsGridProvider receive identical providers and differ only in the
        // last argument; navProvider is registered under ChampionsTabBracketViewModel, and each
        // LandingDependencyFactory(screenState, 0) here is a separate object.
        this.navProvider = NamViewModelFactory(
            namUseCaseProvider,
            LandingDependencyFactory(screenState, 0),
            parent.dataProvider,
            parent.networkProvider,
            parent.apiProvider,
            1
        )
        this.avatarsGridProvider = NamViewModelFactory(
            namUseCaseProvider,
            LandingDependencyFactory(screenState, 0),
            parent.dataProvider,
            parent.networkProvider,
            parent.apiProvider,
            0
        )
        // The lambda builds a new HomeViewModel on every get(), with a new UserRepositoryBus from
        // parent.notifications() and a new LandingDependencyFactory, while the NAM use case comes
        // from the shared namUseCaseProvider.
        this.homeViewModelProvider = Provider {
            HomeViewModel(
                parent.notifications(),
                parent.parent.ssoRepositoryProvider.get() as SsoRepository,
                namUseCaseProvider.get() as NamRepositoryHolder,
                LandingDependencyFactory(screenState, 0).get() as DispatcherProvider,
                parent.dataProvider.get() as EnvironmentPreferences,
                parent.networkProvider.module.resources(),
                parent.apiProvider.get()
            )
        }
        // The profile screen (opened from the home tab's toolbar); its factory takes twelve providers.
        @Suppress("UNCHECKED_CAST")
        this.profileViewModelProvider = ProfileViewModel_Factory.create(
            namUseCaseProvider as Provider<NamRepositoryHolder>,
            LandingDependencyFactory(screenState, 0) as Provider<DispatcherProvider>,
            parent.dataProvider as Provider<EnvironmentPreferences>,
            parent.networkProvider as Provider<Resources>,
            parent.matchProvider as Provider<LogoutUseCase>,
            Provider { parent.notifications() },
            parent.parent.ssoRepositoryProvider as Provider<SsoRepository>,
            parent.userUpdater as Provider<UserUpdateHolder>,
            ImagesRepositoryFactory.create(parent.seasonProvider as Provider<ContentService>, parent.apiProvider) as Provider<ImagesRepository>,
            ProviderFactory(parent.parent.ssoRepositoryProvider, 18) as Provider<NativeSsoRepositoryHolder>,
            parent.retrofitProvider as Provider<FcbUrls>,
            parent.apiProvider
        )
        // The store tab's membership page: the cms promo use case over the core graph's promo
        // repository, and the subscriptions manager of ScreenFactory's kind 5 (playlists context
        // of settings kind 6, locale, subscriptions use case, screen tracker, native SSO use case).
        val getPromoUseCaseProvider = ProviderFactory(parent.parent.serviceFactoryProvider, 9)
        val subscriptionsManagerProvider = ScreenFactory(
            parent.contextProvider,
            DualProviderFactory(parent.rateProvider, ServiceProvider(parent.parent, 13), 6),
            parent.apiProvider as Provider2,
            parent.matchDataSource,
            parent.storyProvider,
            parent.userDataProvider
        )
        // A new MembershipViewModel per get(): the promo use case and subscriptions manager come
        // from the two providers above, SubscriptionsUseCase from parent.matchDataSource and the
        // resource provider from parent.teamsProvider.
        this.membershipViewModelProvider = Provider {
            MembershipViewModel(
                getPromoUseCaseProvider.get() as GetPromoUseCase,
                parent.notifications(),
                parent.matchDataSource.get() as SubscriptionsUseCase,
                subscriptionsManagerProvider.get() as SubscriptionsManager,
                parent.teamsProvider.get() as ResourceProvider
            )
        }
        // landingProvider pairs the fixture data with the Football id provider and is registered
        // under CopaTabViewModel.
        this.landingProvider =
            SwitchingProvider(teamsDataProvider, footballIdProvider, 11)
        // viewModelMap is a single provider registered under LigaTabViewModel, over the same
        // repository factory and adapter as standingsViewModel.
        this.viewModelMap = DataProviderFactory(
            compSeasonsFactory,
            footballIdAdapter,
            footballIdProvider,
            8
        )
    }

    /**
     * Reads the cached FootballData service and Football id provider directly, so each new
     * repository shares those instances with the providers built in init.
     */
    fun compSeasonsRepository(): CompSeasonsRepository {
        return CompSeasonsRepository(parent.competitionProvider.get() as FootballDataService, parent.footballIdProvider.get() as FootballIdProvider)
    }

    /**
     * A new navigator on each call, bound to this component's activity; viewFactory() creates one
     * per handler.
     */
    fun navigator(): ActivityNavigator {
        return ActivityNavigator(activity)
    }

    /**
     * Each call also makes a new LocaleResolver through parent.resourceStrings(), alongside the
     * cached service and Football id provider.
     */
    fun compRepository(): FixtureRepository {
        return FixtureRepository(
            parent.competitionProvider.get() as FootballDataService, parent.resourceStrings(),
            parent.footballIdProvider.get() as FootballIdProvider
        )
    }

    /**
     * FcbUrls comes from the cached retrofitProvider, so every handler shares it, while the
     * navigator and its holder are new each time.
     */
    fun viewFactory(): LinkClickListenerHandler {
        return LinkClickListenerHandler(NavigatorHolder(navigator()), activity, parent.retrofitProvider.get() as FcbUrls)
    }

    /**
     * Pairs the cached content service with a new LocaleResolver on each call.
     */
    fun gamesRepository(): NewsRepository {
        return NewsRepository(parent.seasonProvider.get() as ContentService, parent.resourceStrings())
    }

    fun defaultTextStyle(): VerticalEdgeDecoration {
        // getDimensionPixelSize converts the dimension to whole pixels for the current density,
        // for instance 12dp at density 2.0 gives 24; only the bottom edge receives it and the top
        // stays null.
        val spacing: Int = activity.getResources().getDimensionPixelSize(R.dimen.grid_double_half)
        val section: VerticalEdgeDecoration = VerticalEdgeDecoration()
        section.topSpacing = null
        section.bottomSpacing = spacing
        return section
    }

    fun viewModelFactory(): ViewModelFactory {
        // Thirteen entries follow, matching the expected size, which is only a sizing hint. build()
        // throws IllegalArgumentException if a class is added twice, so each view-model class must
        // map to exactly one provider.
        val map = ImmutableMap.builderWithExpectedSize<Class<*>, Provider<*>>(13)
        map.put(NativeSsoFlowViewModel::class.java, parent.onboardingViewModel)
        map.put(GoogleWebLoginViewModel::class.java, parent.landingViewModel)
        map.put(PlayerDetailViewModel::class.java, parent.teamViewModel)
        map.put(CalendarViewModel::class.java, calendarViewModel)
        // StandingsViewModel2 maps to StandingsComposables.fallbackValue, a value taken from that
        // class rather than a provider built in this component.
        map.put(StandingsViewModel2::class.java, StandingsComposables.fallbackValue)
        map.put(ChampionsTabViewModel::class.java, standingsViewModel)
        map.put(ChampionsTabBracketViewModel::class.java, navProvider)
        map.put(CopaTabViewModel::class.java, landingProvider)
        map.put(LigaTabViewModel::class.java, viewModelMap)
        // The team tab's players list: kind 12 reads the resources from calendarProvider's module.
        map.put(PlayersListViewModel::class.java, SwitchingProvider(parent.calendarProvider, parent.seasonRepository, 12))
        map.put(MembershipViewModel::class.java, membershipViewModelProvider)
        map.put(ProfileViewModel::class.java, profileViewModelProvider)
        // The profile's avatar picker: NamViewModelFactory's kind 0 over navProvider's five providers.
        map.put(AvatarsGridNamViewModel::class.java, avatarsGridProvider)
        // Each call builds a new map and factory; the providers in it are the fields made once in
        // init, except the players-list SwitchingProvider, which is new per call.
        return ViewModelFactory(map.build())
    }

    /**
     * Sets the store tab's fields from the app graph: a new presenter over the user bus, the web
     * URLs (shop and tickets pages) and the analytics tracker.
     */
    fun inject(fragment: StoreFragment) {
        fragment.storePresenter = StorePresenter(parent.notifications())
        // eventsProvider is cached in the parent, so this fragment and the profile fragment get
        // the same WebUrlProvider, while the presenter and tracker are new per injection.
        fragment.webUrlProvider = parent.eventsProvider.get() as WebUrlProvider
        fragment.appAnalytics = parent.analytics()
    }

    /**
     * Sets the profile screen's fields as OnBoardingActivity sets its own: the analytics tracker,
     * the Meta and Firebase loggers, this component's view-model factory and the web URLs.
     */
    fun inject(fragment: ProfileFragment) {
        fragment.appAnalytics = parent.analytics()
        // MetaAnalyticsImpl is built over the root component's context, and it and
        // FirebaseAnalyticsWrapper are new objects on every injection.
        fragment.metaAnalytics = MetaAnalyticsImpl(parent.parent.context)
        fragment.firebaseAnalytics = FirebaseAnalyticsWrapper()
        // Each injected profile fragment gets its own ViewModelFactory, rebuilt by
        // viewModelFactory() over the shared providers.
        fragment.viewModelProvider = viewModelFactory()
        fragment.webUrlProvider = parent.eventsProvider.get() as WebUrlProvider
    }
}
