package app.barcelona.di

import dagger.internal.InstanceFactory
import app.di2.DependencyProvider
import app.di4.AppModule as ActivityModule
import app.di4.AppModule as X_2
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
 * Activity-scoped component. It keeps a reference to the activity and reads shared providers from
 * the AppComponent given as parent.
 */
final class MainActivityComponent(
    val parent: AppComponent,
    screenState: X_2,
    appModule: ActivityModule,
    val activity: MainActivity
) {

    val compSeasonsRepositoryProvider: FootballDataRepositoryFactory
    val teamsDataProvider: FixtureDataFactory
    val calendarViewModel: ScreenFactory
    val standingsViewModel: ServiceFactory<*>
    val navProvider: NamViewModelFactory
    val landingProvider: SwitchingProvider
    val viewModelMap: DataProviderFactory

    /**
     * Order matters. teamsDataProvider needs compSeasonsRepositoryProvider, and calendarViewModel,
     * standingsViewModel and landingProvider all need teamsDataProvider.
     */
    init {
        this.compSeasonsRepositoryProvider =
            FootballDataRepositoryFactory.create(parent.competitionProvider, parent.apiProvider, parent.footballIdProvider)
        this.teamsDataProvider =
            FixtureDataFactory.create(compSeasonsRepositoryProvider, parent.footballIdProvider)
        // The activity is wrapped once here and shared by the link handler's dependencies.
        val activityFactory = InstanceFactory.create(activity)
        val activityDependencies = ProviderFactory(DependencyProvider(activityFactory, 6), 2)
        val retrofitProvider = parent.retrofitProvider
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
        // viewModelMap, so changing either affects both entries in the view-model map.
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
        this.navProvider = NamViewModelFactory(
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
            ),
            LandingDependencyFactory(screenState, 0),
            parent.dataProvider,
            parent.networkProvider,
            parent.apiProvider,
            1
        )
        this.landingProvider =
            SwitchingProvider(teamsDataProvider, footballIdProvider, 11)
        this.viewModelMap = DataProviderFactory(
            compSeasonsFactory,
            footballIdAdapter,
            footballIdProvider,
            8
        )
    }

    /**
     * Creates a new repository on each call from the current provider values. The casts throw
     * ClassCastException if a provider yields another type.
     */
    fun compSeasonsRepository(): CompSeasonsRepository {
        return CompSeasonsRepository(parent.competitionProvider.get() as FootballDataService, parent.footballIdProvider.get() as FootballIdProvider)
    }

    fun navigator(): ActivityNavigator {
        return ActivityNavigator(activity)
    }

    fun compRepository(): FixtureRepository {
        return FixtureRepository(
            parent.competitionProvider.get() as FootballDataService, parent.resourceStrings(),
            parent.footballIdProvider.get() as FootballIdProvider
        )
    }

    /**
     * Each call also creates a new navigator through navigator().
     */
    fun viewFactory(): LinkClickListenerHandler {
        return LinkClickListenerHandler(NavigatorHolder(navigator()), activity, parent.retrofitProvider.get() as FcbUrls)
    }

    fun gamesRepository(): NewsRepository {
        return NewsRepository(parent.seasonProvider.get() as ContentService, parent.resourceStrings())
    }

    fun defaultTextStyle(): VerticalEdgeDecoration {
        // getDimensionPixelSize converts the dimension to whole pixels. For example, a 12dp value
        // on a screen with density 2.0 gives 24.
        val spacing: Int = activity.getResources().getDimensionPixelSize(R.dimen.grid_double_half)
        val section: VerticalEdgeDecoration = VerticalEdgeDecoration()
        section.topSpacing = null
        section.bottomSpacing = spacing
        return section
    }

    fun viewModelFactory(): ViewModelFactory {
        // Nine entries follow, matching the expected size, which is only a sizing hint. build()
        // throws IllegalArgumentException if a class is added twice, so each view-model class must
        // map to exactly one provider.
        val map = ImmutableMap.builderWithExpectedSize<Class<*>, Provider<*>>(9)
        map.put(NativeSsoFlowViewModel::class.java, parent.onboardingViewModel)
        map.put(GoogleWebLoginViewModel::class.java, parent.landingViewModel)
        map.put(PlayerDetailViewModel::class.java, parent.teamViewModel)
        map.put(CalendarViewModel::class.java, calendarViewModel)
        // Unlike the other entries, this one uses a static fallback value rather than a provider
        // built by a component.
        map.put(StandingsViewModel2::class.java, StandingsComposables.fallbackValue)
        map.put(ChampionsTabViewModel::class.java, standingsViewModel)
        map.put(ChampionsTabBracketViewModel::class.java, navProvider)
        map.put(CopaTabViewModel::class.java, landingProvider)
        map.put(LigaTabViewModel::class.java, viewModelMap)
        // A new map and factory are built on every call.
        return ViewModelFactory(map.build())
    }
}
