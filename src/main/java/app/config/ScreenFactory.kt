/*
 * Builds one of five objects on demand, chosen by the kind fixed at construction:
 * StorytellerPlayerImpl, TeldaTorUseCase, CalendarViewModel, SubscriptionsManager or
 * PlayerDetailViewModel. Four public constructors feed one private constructor; two take kind
 * explicitly, while two fix it to 3 or 5 and take their providers in an order different from the
 * properties. get() reads the six stored providers in an order specific to each branch, casts each
 * result to the type that branch needs and passes them to the matching constructor, so every call
 * constructs a new result.
 */
package app.config

import android.content.Context
import app.di.providers.ProviderFactory
import app.di.ProviderFactory as DiProviderFactory
import app.settings.SwitchingProvider as SettingsSwitchingProvider
import app.injection.SwitchingProvider as InjectionSwitchingProvider
import app.settings.SettingsRepository2
import analytics.ScreenTracker
import analytics.AnalyticsSwitch
import app.logging2.Logger2
import video.preload.PreloadService
import androidx.media3.common.PriorityTaskManager as TaskManager
import androidx.media3.datasource.cache.CacheDataSource
import app.inject.Provider2
import app.inject.Provider3
import dagger.internal.InstanceFactory
import app.di2.ClipUserAttributes
import storyteller.prefs.StorytellerDependencies
import customviews.StorytellerPlayerImpl
import app.model.MatchRepository
import promo.data.PromoRepository
import user.UserSchedulerHolder
import api.response.ResourceProvider
import api.response.SchedulerProvider
import app.fixtures.FixtureMatches
import fixtures.FixtureDataFactory
import app.barcelona.di.BarcelonaProviderFactory
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import javax.inject.Provider
import java.time.format.DateTimeFormatter
import java.util.Locale
import com.pl.barcelona.analytics.AnalyticsHelper
import com.pl.barcelona.core.view.LinkClickListenerHandler
import com.pl.barcelona.data.common.ClubUrls
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.match.LocalizedTicketMapper
import com.pl.barcelona.data.match.TicketInfoEntityMapperFactory
import com.pl.barcelona.data.repository.PlayerRepository
import com.pl.barcelona.data.repository.StatsRepository
import com.pl.barcelona.data.repository.BioRepository
import com.pl.barcelona.data.repository.FootballDataOnlyRepositoryFactory
import com.pl.barcelona.data.repository.FootballDataListRepositoryFactory
import com.pl.barcelona.data.repository.ContentRepositoryFactory
import com.pl.barcelona.data.repository.ContentLocaleRepositoryFactory
import com.pl.barcelona.data.repository.PromoRepository as ContentPromoRepository
import com.pl.barcelona.domain.teldator.PredictionRepository
import com.pl.barcelona.domain.teldator.TeldaTorUseCase
import com.pl.barcelona.domain.native_sso.NativeSsoUseCase
import com.pl.barcelona.domain.playlist.PlaylistSchedulingContext
import com.pl.barcelona.domain.subscriptions.SubscriptionsUseCase
import com.pl.barcelona.matches.calendar.CalendarViewModel
import com.pl.barcelona.subscriptions.SubscriptionsManager
import com.pl.barcelona.teams.team.PlayerDetailViewModel

/**
 * One factory for several kinds of object. kind picks the branch in get(), and each branch casts
 * its providers to concrete types. The property names do not fix a role: contextProvider, for
 * example, is read as AdUseCaseProvider, InstanceFactory or a repository factory depending on kind.
 * A provider of the wrong type for its kind fails with ClassCastException only when get() is
 * called.
 */
class ScreenFactory private constructor(val kind: Int, val primaryProvider: Provider<*>, val secondaryProvider: Provider<*>, val thirdProvider: Provider<*>, val fourthProvider: Provider<*>, val fifthProvider: Provider<*>, val contextProvider: Provider<*>) : Provider2 {

    /**
     * Takes kind explicitly, with contextProvider first; any integer is accepted, and values other
     * than 1, 3, 4 and 5 select the player detail branch.
     */
    constructor(contextProvider: Provider2, primaryProvider: Provider3, secondaryProvider: Provider3, thirdProvider: Provider3, fourthProvider: Provider3, fifthProvider: Provider3, kind: Int) : this(kind, primaryProvider, secondaryProvider, thirdProvider, fourthProvider, fifthProvider, contextProvider)

    /**
     * Same as the constructor above, but every provider is typed Provider<*> and given in property
     * order, so any provider type can be passed for any kind.
     */
    constructor(primaryProvider: Provider<*>, secondaryProvider: Provider<*>, thirdProvider: Provider<*>, fourthProvider: Provider<*>, fifthProvider: Provider<*>, contextProvider: Provider<*>, kind: Int) : this(kind, primaryProvider, secondaryProvider, thirdProvider, fourthProvider, fifthProvider, contextProvider)

    /**
     * Fixes kind to 3. The third argument is stored as contextProvider and read as a
     * AnalyticsSwitch for the UserSchedulerHolder.
     */
    constructor(primaryProvider: Provider3, secondaryProvider: Provider3, contextProvider: AnalyticsSwitch, thirdProvider: Provider3, fourthProvider: Provider3, fifthProvider: Provider3) : this(3, primaryProvider, secondaryProvider, thirdProvider, fourthProvider, fifthProvider, contextProvider)

    /**
     * Fixes kind to 5. Arguments arrive as primary, third, fourth, fifth, secondary, context, so
     * callers must follow this order rather than the property order; the kind-5 branch casts
     * third, fifth and context to exactly these parameter types.
     */
    constructor(primaryProvider: Provider3, thirdProvider: SettingsSwitchingProvider, fourthProvider: Provider2, fifthProvider: ProviderFactory, secondaryProvider: Provider3, contextProvider: InjectionSwitchingProvider) : this(5, primaryProvider, secondaryProvider, thirdProvider, fourthProvider, fifthProvider, contextProvider)

    /**
     * Each call resolves every provider its branch uses, in the order the branch lists them; a
     * provider or result of the wrong type throws ClassCastException before the result is
     * constructed, after earlier providers in that branch have already been queried.
     */
    override fun get(): Any {
        val context: Context
        val resourceProvider: ResourceProvider
        val matchesProvider: FixtureMatches
        return when (kind) {
            // Kind 1 builds StorytellerPlayerImpl from a Context plus five playback dependencies;
            // any contextProvider that is not an InstanceFactory fails on the first cast.
            1 -> {
                // The Context is the instance that the InstanceFactory holds.
                context = (contextProvider as InstanceFactory<*>).get() as Context
                val logger = (primaryProvider as Provider<*>).get() as Logger2
                val preloadService = (secondaryProvider as Provider<*>).get() as PreloadService
                val taskManager = (thirdProvider as Provider<*>).get() as TaskManager
                val playbackDataSource = (fourthProvider as Provider<*>).get() as CacheDataSource.Factory
                val scope = (fifthProvider as Provider<*>).get() as CoroutineScope
                StorytellerPlayerImpl(context, logger, preloadService, taskManager, playbackDataSource, scope)
            }
            // Kind 3 is reached through the fixed-kind constructor or an explicit 3; with an
            // explicit kind, contextProvider still has to be an AnalyticsSwitch or the cast
            // throws.
            3 -> {
                val matchRepository = (primaryProvider as Provider<*>).get() as MatchRepository
                val promoRepository = (secondaryProvider as Provider<*>).get() as PromoRepository
                // contextProvider must be an AnalyticsSwitch here, matching the kind-3 constructor.
                val userSchedulerHolder = (contextProvider as AnalyticsSwitch).get() as UserSchedulerHolder
                val predictionRepository = (thirdProvider as Provider<*>).get() as PredictionRepository
                val footballIdProvider = (fourthProvider as Provider<*>).get() as FootballIdProvider
                val schedulerProvider = (fifthProvider as Provider<*>).get() as SchedulerProvider
                TeldaTorUseCase(matchRepository, promoRepository, userSchedulerHolder, predictionRepository, footballIdProvider, schedulerProvider)
            }
            4 -> {
                // Kind 4 requires a FixtureDataFactory, a TicketInfoEntityMapperFactory, a
                // ProviderFactory and an InjectionSwitchingProvider in the positions cast below.
                // Only the explicit-kind constructors can supply these.
                matchesProvider = (primaryProvider as FixtureDataFactory).get() as FixtureMatches
                val footballIdProvider = (secondaryProvider as Provider<*>).get() as FootballIdProvider
                // A new formatter is made on each call; the pattern gives abbreviated weekday,
                // unpadded day, abbreviated month, four-digit year, 24-hour time and zone name,
                // and Locale.ENGLISH keeps the day and month names in English whatever the device
                // locale.
                val dateTimeFormatter = DateTimeFormatter.ofPattern("EEE d MMM yyyy, HH:mm z", Locale.ENGLISH)
                val clubUrls = (thirdProvider as Provider<*>).get() as ClubUrls
                val localizedTicketMapper = (fourthProvider as TicketInfoEntityMapperFactory).get() as LocalizedTicketMapper
                val linkClickListenerHandler = (fifthProvider as ProviderFactory).get() as LinkClickListenerHandler
                val analyticsHelper = (contextProvider as InjectionSwitchingProvider).get() as AnalyticsHelper
                CalendarViewModel(matchesProvider, footballIdProvider, dateTimeFormatter, clubUrls, localizedTicketMapper, linkClickListenerHandler, analyticsHelper)
            }
            // Kind 5 pairs with the fixed-kind constructor above; secondaryProvider is read after
            // fifthProvider here, so the ScreenTracker provider runs fifth, not second.
            5 -> {
                context = (primaryProvider as Provider<*>).get() as Context
                val playlistSchedulingContext = (thirdProvider as SettingsSwitchingProvider).get() as PlaylistSchedulingContext
                val localeResolver = (fourthProvider as Provider<*>).get() as LocaleResolver
                val subscriptionsUseCase = (fifthProvider as ProviderFactory).get() as SubscriptionsUseCase
                val screenTracker = (secondaryProvider as Provider<*>).get() as ScreenTracker
                val nativeSsoUseCase = (contextProvider as InjectionSwitchingProvider).get() as NativeSsoUseCase
                SubscriptionsManager(context, playlistSchedulingContext, localeResolver, subscriptionsUseCase, screenTracker, nativeSsoUseCase)
            }
            else -> {
                // Every kind not handled above, such as 0 or 2, builds PlayerDetailViewModel; only
                // the explicit-kind constructors can select this branch, since the others fix kind
                // to 3 or 5, and all six providers must be the factory types cast below.
                resourceProvider = (primaryProvider as BarcelonaProviderFactory).get() as ResourceProvider
                val playerRepository = (secondaryProvider as FootballDataOnlyRepositoryFactory).get() as PlayerRepository
                val statsRepository = (thirdProvider as FootballDataListRepositoryFactory).get() as StatsRepository
                val bioRepository = (fourthProvider as ContentRepositoryFactory).get() as BioRepository
                val footballIdProvider = (fifthProvider as Provider<*>).get() as FootballIdProvider
                val promoRepository = (contextProvider as ContentLocaleRepositoryFactory).get() as ContentPromoRepository
                // A plain Gson with default settings is created for each view model rather than
                // taken from a provider.
                val gson = Gson()
                PlayerDetailViewModel(resourceProvider, playerRepository, statsRepository, bioRepository, footballIdProvider, promoRepository, gson)
            }
        }
    }
}
