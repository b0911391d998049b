/*
 * Builds a dependency graph on top of the parent app.di6.AppComponent. The init block combines the
 * parent's numbered providers, the three modules and many factory classes into public provider
 * fields, and MainActivityComponent reads those fields to assemble its activity-level view models.
 * DoubleCheck wraps each Retrofit factory's result, the services built on them and a few shared
 * objects such as the web URLs and the Football id provider, so each of these is created on its
 * first get() and reused afterwards. The fun accessors instead build a new object on every call
 * from the parent's accessors. The values they null-check go through
 * Preconditions.checkNotNullFromComponent, which throws NullPointerException when the parent hands
 * back null.
 */
package app.barcelona.di

import dagger.internal.Preconditions
import dagger.internal.DoubleCheck
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import di.ClipsProvider
import app.ads2.EmptyHolder
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import com.pl.barcelona.core.storyteller.StorytellerMarker
import com.pl.barcelona.data.common.CategoryTextResolver
import com.pl.barcelona.data.common.EnvironmentAwareFactory
import com.pl.barcelona.data.common.FootballIdProviderFactory
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.common.ResourceAwareFactory
import com.pl.barcelona.data.common.ResourcesFactory
import com.pl.barcelona.data.common.WebUrlProviderFactory
import com.pl.barcelona.data.match.TicketInfoEntityMapperFactory
import com.pl.barcelona.data.repository.ContentLocaleRepositoryFactory
import com.pl.barcelona.data.repository.ContentRepositoryFactory
import com.pl.barcelona.data.repository.FootballDataListRepositoryFactory
import com.pl.barcelona.data.repository.FootballDataOnlyRepositoryFactory
import com.pl.barcelona.data.user_update.UserUpdateRepositoryFactory
import com.pl.barcelona.domain.teldator.TeldaTorUseCase
import com.pl.barcelona.domain.teldator.PredictionRepository
import com.pl.barcelona.domain.quiz.QuizRepository
import com.pl.barcelona.domain.quiz.QuizUseCase
import com.pl.barcelona.domain.ratethegame.RateTheGameRepository
import com.pl.barcelona.domain.ratethegame.RateTheGameUseCase
import com.pl.barcelona.home.analytics.StorytellerAnalyticsImpl
import com.pl.barcelona.onboarding.OnboardingPreferences
import com.pl.barcelona.onboarding.OnboardingViewModel
import app.di.providers.ProviderFactory as DataProviderFactory
import app.di.ProviderFactory
import app.clips.di.FeatureProvider
import javax.inject.Provider
import app.selritia.di.SelriTiaDataServiceFactory
import app.selritia.di.SelriTiaModule
import app.selritia.di.SelriTiaRetrofitFactory
import app.di4.ContentRetrofitFactory
import app.di4.ContentServiceFactory
import app.di4.FootballDataRetrofitFactory
import app.di4.FootballDataServiceFactory
import app.di4.GsonFactory
import app.di4.NativeTokenManagerFactory
import app.di4.NetworkModule2
import app.di4.SecurityModule
import app.di4.UserUpdateDataServiceFactory
import app.di4.UserUpdateRetrofitFactory
import com.pl.barcelona.account.notifications.NotificationsPresenter
import repository.NotificationsRepository
import promo.data.PromoFlowProvider
import app.config.ScreenFactory
import app.factory.ServiceFactory
import app.di3.ServiceProvider
import sso.SsoHolder
import sso.SsoTypeRepository
import app.stories.StorytellerProviders
import app.injection.SwitchingProvider
import analytics.AnalyticsSwitch
import analytics.ProviderFactory as ProviderAdapter
import user.UserBus
import user.UserRepositoryBus
import user.UserRepository
import okhttp3.OkHttpClient
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.match.FootballDataService
import user.UserSchedulerHolder
import app.barcelona.di.BarcelonaProviderFactory

/**
 * networkModule, selriTiaModule and securityModule are read only inside init, while application is
 * stored; parent stays a property because the accessors below, and MainActivityComponent through
 * parent.parent, keep reading it after construction.
 */
class AppComponent(
    networkModule: NetworkModule2,
    application: EmptyHolder,
    selriTiaModule: SelriTiaModule,
    securityModule: SecurityModule,
    val parent: app.di6.AppComponent
) {

    val self: AppComponent = this
    val application: EmptyHolder
    val contextProvider: ServiceProvider
    /**
     * The Provider<*> fields are declared without a type argument, so readers cast the result of
     * get() to the type they need, as MainActivityComponent does with FcbUrls from
     * retrofitProvider and ContentService from seasonProvider.
     */
    val analyticsProvider: Provider<*>
    val dataProvider: ServiceProvider
    val networkProvider: BarcelonaProviderFactory
    val apiProvider: Provider<LocaleResolver>
    val retrofitProvider: Provider<*>
    val userProvider: ServiceProvider
    val sessionProvider: BarcelonaProviderFactory
    val userRepositoryProvider: SwitchingProvider
    val userDataProvider: SwitchingProvider
    val prefsProvider: ProviderFactory
    val resourcesProvider: ServiceProvider
    val dbProvider: BarcelonaProviderFactory
    val matchProvider: ServiceFactory<*>
    val matchDataSource: DataProviderFactory
    val authProvider: ServiceProvider
    val tokenProvider: Provider<*>
    val authRepository: Provider<*>
    val userUpdater: ClipsProvider
    val onboardingViewModel: OnboardingViewModel
    val landingViewModel: ProviderAdapter
    val teamsProvider: BarcelonaProviderFactory
    val competitionProvider: Provider<FootballDataService>
    val competitionRepository: FootballDataOnlyRepositoryFactory
    val standingsRepository: FootballDataListRepositoryFactory
    val seasonProvider: Provider<*>
    val seasonRepository: ContentRepositoryFactory
    val clockProvider: ServiceProvider
    val footballIdProvider: Provider<FootballIdProvider>
    val teamViewModel: ScreenFactory
    val eventsProvider: Provider<*>
    val calendarProvider: BarcelonaProviderFactory
    val cacheProvider: Provider<*>
    val matchFilter: TicketInfoEntityMapperFactory
    val favouritesProvider: SwitchingProvider
    val quizProvider: ServiceProvider
    val rateProvider: ServiceProvider
    val storyProvider: BarcelonaProviderFactory

    /**
     * Assignment order matters. Each val may only be read after its own assignment, and Kotlin
     * rejects reading an unassigned val here, so moving a line above a provider it uses does not
     * compile. For example, eventsProvider must come before onboardingViewModel, and retrofitProvider before
     * landingViewModel and every Retrofit factory below.
     */
    init {
        this.application = application
        // contextProvider is also read by prefsProvider, as a Provider<Context> by the native
        // token manager, and by the subscriptions manager that MainActivityComponent builds.
        this.contextProvider = ServiceProvider(parent, 16)
        val analyticsConfigProvider = ServiceProvider(parent, 25)
        val analyticsStateProvider = BarcelonaProviderFactory(parent, 5)
        // Cached, so the context, config and state providers are combined once on the first get()
        // and later calls return that same object.
        this.analyticsProvider =
            DoubleCheck.provider(DataProviderFactory(contextProvider, analyticsConfigProvider, analyticsStateProvider, 9))
        this.dataProvider = ServiceProvider(parent, 19)
        this.networkProvider = BarcelonaProviderFactory(parent, 4)
        // apiProvider is not wrapped in DoubleCheck here; it feeds retrofitProvider,
        // seasonRepository, the content-locale repository, matchFilter and eventsProvider, and
        // MainActivityComponent reads it directly as a LocaleResolver.
        this.apiProvider = ProviderFactory(application, networkProvider, 7) as Provider<LocaleResolver>
        // retrofitProvider is shared by the UserUpdate, FootballData, Content and SelriTia
        // Retrofit factories and by the landing view-model provider. A change here affects all of them.
        this.retrofitProvider =
            DoubleCheck.provider(EnvironmentAwareFactory.create(dataProvider, networkProvider, apiProvider, ServiceProvider(parent, 15)))
        this.userProvider = ServiceProvider(parent, 24)
        this.sessionProvider = BarcelonaProviderFactory(parent, 10)
        val sessionStateProvider = BarcelonaProviderFactory(parent, 9)
        // userRepositoryProvider combines sessionProvider with a local state provider, and
        // userDataProvider is layered on top of it, so these two lines keep this order; both reach
        // onboardingViewModel.
        this.userRepositoryProvider = SwitchingProvider(sessionProvider, sessionStateProvider, 19)
        this.userDataProvider = SwitchingProvider(userProvider, userRepositoryProvider, 7)
        this.prefsProvider = ProviderFactory(application, contextProvider, 8)
        val matchServiceProvider = ServiceProvider(parent, 23)
        this.resourcesProvider = ServiceProvider(parent, 28)
        val matchStateProvider = BarcelonaProviderFactory(parent, 1)
        val matchConfigProvider = ServiceProvider(parent, 21)
        this.dbProvider = BarcelonaProviderFactory(parent, 6)
        // featureProvider, screenFactory and storytellerProviders are locals used only to build
        // matchProvider, and all three are built over matchServiceProvider and dbProvider.
        val featureProvider = FeatureProvider(
            matchServiceProvider,
            resourcesProvider,
            sessionProvider,
            matchStateProvider,
            matchConfigProvider,
            dbProvider,
            1
        )
        // sessionAnalyticsProvider is read only by screenFactory.
        val sessionAnalyticsProvider = AnalyticsSwitch(sessionProvider, dbProvider, 1)
        val screenServiceProvider = ServiceProvider(parent, 22)
        val screenFactory = ScreenFactory(
            matchServiceProvider, resourcesProvider, sessionAnalyticsProvider,
            screenServiceProvider, matchConfigProvider, dbProvider
        )
        val storyStateProvider = BarcelonaProviderFactory(parent, 0)
        val storytellerProviders = StorytellerProviders(
            matchServiceProvider,
            storyStateProvider,
            dbProvider,
            2
        )
        // matchProvider is not wrapped in DoubleCheck; onboardingViewModel reads it here, and
        // MainActivityComponent passes the same object to the profile view model as a
        // Provider<LogoutUseCase>.
        this.matchProvider = ServiceFactory<Any>(
            sessionProvider,
            featureProvider,
            screenFactory,
            storytellerProviders,
            8
        )
        val matchDataStateProvider = BarcelonaProviderFactory(parent, 7)
        // matchDataSource feeds onboardingViewModel here and, in MainActivityComponent, both the
        // membership view model's SubscriptionsUseCase and the subscriptions manager.
        this.matchDataSource = DataProviderFactory(sessionProvider, matchDataStateProvider, dbProvider)
        this.authProvider = ServiceProvider(parent, 26)
        // tokenProvider goes to the UserUpdate, FootballData, Content and SelriTia Retrofit
        // factories and to FootballIdProviderFactory, so they all draw on the same source.
        this.tokenProvider = DoubleCheck.provider(GsonFactory.create(networkModule))
        // This client's Retrofit is built with authProvider. The FootballData and SelriTia clients
        // use the same authProvider, while the content client takes a separate parent provider.
        this.authRepository =
            DoubleCheck.provider(UserUpdateDataServiceFactory.create(networkModule, DoubleCheck.provider(UserUpdateRetrofitFactory.create(networkModule, authProvider as Provider<OkHttpClient>, retrofitProvider, tokenProvider))))
        // userUpdater wraps a cached UserUpdate repository built from authRepository, a native
        // token manager over the security module and contextProvider, and sessionProvider read as
        // a UserRepository, so authRepository must already be assigned. MainActivityComponent
        // hands it to the profile view model as a Provider<UserUpdateHolder>.
        this.userUpdater =
            ClipsProvider(
                DoubleCheck.provider(
                    UserUpdateRepositoryFactory.create(
                        authRepository,
                        NativeTokenManagerFactory.create(securityModule, contextProvider as Provider<Context>),
                        sessionProvider as Provider<UserRepository>
                    )
                ), 0
            )
        // landingViewModel is a ProviderAdapter over the shared retrofitProvider, and
        // MainActivityComponent registers it under GoogleWebLoginViewModel.
        this.landingViewModel = ProviderAdapter(retrofitProvider, 3)
        this.teamsProvider = BarcelonaProviderFactory(parent, 3)
        // Two DoubleCheck layers: the FootballData Retrofit is built once and the
        // FootballDataService made from it is built once too, so both repositories below and
        // MainActivityComponent's repositories read one service instance.
        this.competitionProvider =
            DoubleCheck.provider(FootballDataServiceFactory.create(networkModule, DoubleCheck.provider(FootballDataRetrofitFactory.create(networkModule, authProvider as Provider<OkHttpClient>, retrofitProvider, tokenProvider))))
        this.competitionRepository = FootballDataOnlyRepositoryFactory.create(competitionProvider)
        this.standingsRepository = FootballDataListRepositoryFactory.create(competitionProvider)
        // The content service is cached the same two-layer way; seasonProvider then backs
        // seasonRepository, the content-locale repository in teamViewModel and, in
        // MainActivityComponent, the images and news repositories.
        this.seasonProvider =
            DoubleCheck.provider(ContentServiceFactory.create(networkModule, DoubleCheck.provider(ContentRetrofitFactory.create(networkModule, ServiceProvider(parent, 17) as Provider<OkHttpClient>, retrofitProvider, tokenProvider))))
        this.seasonRepository = ContentRepositoryFactory.create(seasonProvider, apiProvider)
        this.clockProvider = ServiceProvider(parent, 20)
        // Needs dataProvider, networkProvider, clockProvider, teamsProvider and tokenProvider
        // assigned first; being cached, each get() here and in MainActivityComponent returns the
        // same FootballIdProvider.
        this.footballIdProvider =
            DoubleCheck.provider(FootballIdProviderFactory.create(dataProvider, networkProvider, clockProvider, ResourceAwareFactory.create(teamsProvider), tokenProvider)) as Provider<FootballIdProvider>
        // teamViewModel combines the team, competition, standings, season and content-locale
        // repositories with the Football id provider; MainActivityComponent registers it under
        // PlayerDetailViewModel.
        this.teamViewModel = ScreenFactory(
            teamsProvider,
            competitionRepository,
            standingsRepository,
            seasonRepository,
            footballIdProvider,
            ContentLocaleRepositoryFactory.create(seasonProvider, apiProvider),
            6
        )
        // Cached, so the store and profile fragments, which both cast get() to WebUrlProvider,
        // share one object.
        this.eventsProvider = DoubleCheck.provider(WebUrlProviderFactory.create(networkProvider, clockProvider, dataProvider, apiProvider))
        // Reads userUpdater, matchProvider, matchDataSource and eventsProvider (the web URLs, for
        // the terms page), so it has to stay after all four assignments.
        this.onboardingViewModel =
            OnboardingViewModel(userDataProvider, prefsProvider, userRepositoryProvider, matchProvider, matchDataSource, sessionProvider, userUpdater, eventsProvider, 0)
        this.calendarProvider = BarcelonaProviderFactory(parent, 2)
        // The SelriTia service is built the same two-layer way, from the SelriTia module with the
        // shared retrofitProvider and tokenProvider.
        this.cacheProvider = DoubleCheck.provider(SelriTiaDataServiceFactory.create(selriTiaModule, DoubleCheck.provider(SelriTiaRetrofitFactory.create(selriTiaModule, authProvider, retrofitProvider, tokenProvider))))
        // matchFilter and favouritesProvider are not read inside this class; MainActivityComponent
        // passes both to its calendarViewModel.
        this.matchFilter = TicketInfoEntityMapperFactory.create(apiProvider)
        this.favouritesProvider = SwitchingProvider(ResourcesFactory.create(networkProvider), ServiceProvider(parent, 18), 5)
        this.quizProvider = ServiceProvider(parent, 29)
        // rateProvider and storyProvider feed the subscriptions manager that MainActivityComponent
        // builds.
        this.rateProvider = ServiceProvider(parent, 27)
        this.storyProvider = BarcelonaProviderFactory(parent, 8)
    }

    /**
     * Builds a new tracker on each call from a CategoryTextResolver over the parent's Resources
     * and the core analytics, which must be non-null; both fragment injections in
     * MainActivityComponent call this.
     */
    fun analytics(): AnalyticsTrackerImpl {
        val resourceStrings: Resources = parent.resources()
        val categoryTextResolver: CategoryTextResolver = CategoryTextResolver(resourceStrings)
        val coreAnalytics = parent.coreAnalytics()
        Preconditions.checkNotNullFromComponent(coreAnalytics)
        return AnalyticsTrackerImpl(categoryTextResolver, coreAnalytics)
    }

    /**
     * Each call pairs the promo repository with the scheduler provider in a new PromoFlowProvider,
     * and a null from either parent accessor stops construction with NullPointerException.
     */
    fun matchSync(): PromoFlowProvider {
        val promoFeed = parent.promoRepository()
        Preconditions.checkNotNullFromComponent(promoFeed)
        val timeSource = parent.schedulerProvider()
        Preconditions.checkNotNullFromComponent(timeSource)
        return PromoFlowProvider(promoFeed, timeSource)
    }

    /**
     * The remote-config object is cast to SsoTypeRepository before the null check, so an object of
     * another type fails with ClassCastException.
     */
    fun highlights(): SsoHolder {
        val ssoTypeRepository = parent.remoteConfigRepositoryProvider.get() as SsoTypeRepository
        Preconditions.checkNotNullFromComponent(ssoTypeRepository)
        return SsoHolder(ssoTypeRepository)
    }

    /**
     * Returns a fresh UserRepositoryBus on each call; MainActivityComponent calls it for the home,
     * profile and membership view models and for the store presenter, so none of them share an
     * instance.
     */
    fun notifications(): UserRepositoryBus {
        val authState = parent.userRepository()
        Preconditions.checkNotNullFromComponent(authState)
        val userBus = parent.userBusProvider.get() as UserBus
        Preconditions.checkNotNullFromComponent(userBus)
        return UserRepositoryBus(authState, userBus)
    }

    /**
     * Gathers six parent values, each null-checked in turn, and the first null stops the call with
     * NullPointerException before TeldaTorUseCase is built.
     */
    fun teldaTorGame(): TeldaTorUseCase {
        val matchUseCase = parent.matchRepository()
        Preconditions.checkNotNullFromComponent(matchUseCase)
        val promoFeed = parent.promoRepository()
        Preconditions.checkNotNullFromComponent(promoFeed)
        val authState = parent.userRepository()
        Preconditions.checkNotNullFromComponent(authState)
        val timeSource = parent.schedulerProvider()
        Preconditions.checkNotNullFromComponent(timeSource)
        val userSchedulerHolder = UserSchedulerHolder(authState, timeSource)
        val predictionRepository = parent.predictionRepositoryProvider.get() as PredictionRepository
        Preconditions.checkNotNullFromComponent(predictionRepository)
        val matchRepository = parent.footballIdProvider()
        Preconditions.checkNotNullFromComponent(matchRepository)
        // schedulerProvider() is read a second time: the first result went into
        // UserSchedulerHolder with the user repository, and this one is passed to TeldaTorUseCase
        // directly as its last argument.
        val gameTimeSource = parent.schedulerProvider()
        Preconditions.checkNotNullFromComponent(gameTimeSource)
        return TeldaTorUseCase(
            matchUseCase, promoFeed, userSchedulerHolder,
            predictionRepository, matchRepository, gameTimeSource
        )
    }

    /**
     * Neither null-checked nor cached: each call wraps the parent's Resources in a new
     * LocaleResolver, and MainActivityComponent's fixture and news repositories call it once per
     * build.
     */
    fun resourceStrings(): LocaleResolver {
        return LocaleResolver(parent.resources())
    }

    /**
     * Casts the parent's notifications repository and wraps it in a new NotificationsPresenter on
     * every call.
     */
    fun storage(): NotificationsPresenter {
        val notificationsRepository = parent.notificationsRepositoryProvider.get() as NotificationsRepository
        Preconditions.checkNotNullFromComponent(notificationsRepository)
        return NotificationsPresenter(notificationsRepository)
    }

    fun onboardingStore(): OnboardingPreferences {
        val context: Context = parent.context
        Preconditions.checkNotNullFromComponent(context)
        // The file name must stay unchanged, otherwise onboarding
        // state saved under the old name is no longer read.
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("onboarding_preferences", Context.MODE_PRIVATE)
        // Android returns the same SharedPreferences instance for a given name within the process,
        // so every OnboardingPreferences made here reads and writes the same store.
        return OnboardingPreferences(sharedPreferences)
    }

    /**
     * Uses only the match repository, the quiz repository and the scheduler; unlike teldaTorGame
     * it needs no promo feed or user data.
     */
    fun quizGame(): QuizUseCase {
        val matchUseCase = parent.matchRepository()
        Preconditions.checkNotNullFromComponent(matchUseCase)
        val quizRepository = parent.quizRepository.get() as QuizRepository
        Preconditions.checkNotNullFromComponent(quizRepository)
        val timeSource = parent.schedulerProvider()
        Preconditions.checkNotNullFromComponent(timeSource)
        return QuizUseCase(matchUseCase, quizRepository, timeSource)
    }

    fun rateTheGame(): RateTheGameUseCase {
        val matchUseCase = parent.matchRepository()
        Preconditions.checkNotNullFromComponent(matchUseCase)
        val promoFeed = parent.promoRepository()
        Preconditions.checkNotNullFromComponent(promoFeed)
        val authState = parent.userRepository()
        Preconditions.checkNotNullFromComponent(authState)
        val rateTheGameRepository = parent.rateTheGameRepository.get() as RateTheGameRepository
        Preconditions.checkNotNullFromComponent(rateTheGameRepository)
        val matchRepository = parent.footballIdProvider()
        Preconditions.checkNotNullFromComponent(matchRepository)
        val timeSource = parent.schedulerProvider()
        Preconditions.checkNotNullFromComponent(timeSource)
        // The user repository goes straight to RateTheGameUseCase, whereas teldaTorGame first
        // pairs it with the scheduler in UserSchedulerHolder.
        return RateTheGameUseCase(
            matchUseCase,
            promoFeed,
            authState,
            rateTheGameRepository,
            matchRepository,
            timeSource
        )
    }

    /**
     * storytellerManager is assigned before the object is returned, so callers of this function
     * always receive it with the marker set.
     */
    fun homeAnalytics(): StorytellerAnalyticsImpl {
        val coreAnalytics = parent.coreAnalytics()
        Preconditions.checkNotNullFromComponent(coreAnalytics)
        val coreStorytellerAnalytics: StorytellerAnalyticsImpl = StorytellerAnalyticsImpl(coreAnalytics)
        val storytellerMarker = parent.userSwitchingProvider.get() as StorytellerMarker
        Preconditions.checkNotNullFromComponent(storytellerMarker)
        // Each call makes a new StorytellerAnalyticsImpl, so setting the marker here never affects
        // an instance returned earlier.
        coreStorytellerAnalytics.storytellerManager = storytellerMarker
        return coreStorytellerAnalytics
    }
}
