package app.di

import android.content.Context
import appdi.AppModuleFactory
import clipdata.ClipRepository
import clips.ClipRepositoryHolder
import clipsdi.ClipsFactory
import com.pl.barcelona.AppComponent
import com.pl.barcelona.cms_domain.promo.GetPromoUseCase
import com.pl.barcelona.core.abtest.AbTestImpl
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.domain.native_sso.NativeSsoRepository
import com.pl.barcelona.domain.playlist.PlaylistRepository
import com.pl.barcelona.domain.videos.UserRepositoryHolder
import com.pl.barcelona.domain.videos.VideosRepository
import com.pl.barcelona.domain.videos.VideosRepositoryHolder
import com.pl.barcelona.galleries.landing.GalleriesLandingViewModel
import com.pl.barcelona.nam_data.widgets.LiveMatchTakeOverNamWidgetProvider
import com.pl.barcelona.nam_data.widgets.NamWidgetFactory
import com.pl.barcelona.nam_domain.NamWidgetKey
import com.pl.barcelona.news.list.NewsListViewModel
import com.pl.barcelona.onboarding.OnboardingPreferences
import com.pl.barcelona.subscriptions.SubscriptionsManager
import com.pl.barcelona.subscriptions.products.ProductsViewModel
import com.pl.barcelona.subscriptions.success.SubscriptionSuccessViewModel
import com.pl.library.cms.nam.data.repository.NamRepository
import app.analytics.CoreAnalyticsTracker
import events.EventTracker
import dagger.internal.InstanceFactory
import inject.InstanceProvider
import namwidgets.NamWidgetKeys
import app.collections.PairMap
import navigation.Navigator
import navigationdi.NavigatorFactory
import newsdata.NewsRepository
import playlistsdi.PlaylistFactory
import promodata.PromoRepository
import recommendation.RecommendationViewModel
import recommendationdata.RecommendationRepository
import recommendationdi.RecommendationFactory
import repositories.RepositoriesFactory
import app.adobe.NavigatorHolder
import singletons.SingletonsFactory
import sso.SsoHolder
import com.pl.barcelona.domain.native_sso.SsoRepository
import ssodi.SsoFactory
import subscriptiondata.SubscriptionRepository
import subscriptionsdi.SubscriptionsFactory
import tracking.Analytics
import tracking.ExperimentTracker
import tracking.ExperimentTrackerFactory
import user.NativeSsoRepositoryHolder
import user.UserRepository
import usertracking.UserTracker
import videosdi.VideosFactory
import widgetsdi.LiveMatchWidgetFactory

/**
 * Creates one instance per call, chosen by providerId. `provider` must be the factory type that
 * the chosen branch casts it to, otherwise get() throws ClassCastException.
 */
class ProviderFactory : InstanceFactory {

    val providerId: Int
    val provider: InstanceProvider

    constructor(
        provider: InstanceProvider,
        providerId: Int
    ) {
        this.provider = provider
        this.providerId = providerId
    }

    constructor(
        emptyHolder: AppComponent,
        provider: InstanceProvider,
        providerId: Int
    ) {
        this.provider = provider
        this.providerId = providerId
    }

    /**
     * Every call builds a new object. Any providerId outside 0..18, negatives included, falls
     * through to the SsoHolder branch.
     */
    override fun get(): Any = when (providerId) {
        0 -> NamRepositoryHolder((provider as RepositoriesFactory).get() as NamRepository)
        1 -> EventTracker((provider as SingletonsFactory).get() as Analytics)
        2 -> NavigatorHolder((provider as NavigatorFactory).get() as Navigator)
        3 -> {
            // These factories are created on each call, whether or not their key is in
            // NamWidgetKeys.all. Only the live-match entry comes from `provider`.
            val storytellerStoriesFactory = NamWidgetFactory(7)
            val storytellerClipsFactory = NamWidgetFactory(6)
            // This cast runs before the map is built, so a wrong provider type fails here even if
            // LiveMatchTakeOver is not in NamWidgetKeys.all.
            val liveMatchTakeOverFactory =
                (provider as LiveMatchWidgetFactory).get() as LiveMatchTakeOverNamWidgetProvider
            val membershipBenefitFactory = NamWidgetFactory(3)
            val sliderMenuButtonFactory = NamWidgetFactory(4)
            val customGreetingFactory = NamWidgetFactory(2)
            val championsLeagueBracketPathFactory = NamWidgetFactory(1)
            val avatarGridIconFactory = NamWidgetFactory(0)
            val storytellerCardFactory = NamWidgetFactory(5)

            // Map keys are each key's widgetId, in NamWidgetKeys.all order. The when is used as a
            // value, so a new NamWidgetKey without a branch stops this from compiling.
            PairMap(*NamWidgetKeys.all.map {
                when (it) {
                    NamWidgetKey.StorytellerStories -> it.widgetId to storytellerStoriesFactory
                    NamWidgetKey.StorytellerClips -> it.widgetId to storytellerClipsFactory
                    NamWidgetKey.LiveMatchTakeOver -> it.widgetId to liveMatchTakeOverFactory
                    NamWidgetKey.MembershipBenefit -> it.widgetId to membershipBenefitFactory
                    NamWidgetKey.SliderMenuButton -> it.widgetId to sliderMenuButtonFactory
                    NamWidgetKey.CustomGreeting -> it.widgetId to customGreetingFactory
                    NamWidgetKey.ChampionsLeagueBracketPath -> it.widgetId to championsLeagueBracketPathFactory
                    NamWidgetKey.AvatarGridIcon -> it.widgetId to avatarGridIconFactory
                    NamWidgetKey.StorytellerCard -> it.widgetId to storytellerCardFactory
                }
            }.toTypedArray<Pair<String, Any>>())
        }
        4 -> ClipRepositoryHolder((provider as ClipsFactory).get() as ClipRepository)
        // Branches 5 and 6 both build their tracker from the Analytics returned by
        // AppModuleFactory.get().
        5 -> UserTracker((provider as AppModuleFactory).get() as Analytics)
        6 -> CoreAnalyticsTracker((provider as AppModuleFactory).get() as Analytics)
        // Unlike the other AppModuleFactory branches, this reads appModule.resources() rather than
        // get().
        7 -> LocaleResolver((provider as AppModuleFactory).appModule.resources())
        // Renaming this preferences file makes previously stored onboarding values unreachable.
        // MODE_PRIVATE limits access to this app's user ID.
        8 -> OnboardingPreferences(
            ((provider as SingletonsFactory).get() as Context)
                .getSharedPreferences("onboarding_preferences", Context.MODE_PRIVATE)
        )
        9 -> GetPromoUseCase((provider as SingletonsFactory).get() as PromoRepository)
        10 -> AbTestImpl((provider as ExperimentTrackerFactory).get() as ExperimentTracker)
        11 -> VideosRepositoryHolder((provider as VideosFactory).get() as VideosRepository)
        12 -> UserRepositoryHolder((provider as VideosFactory).get() as UserRepository)
        13 -> GalleriesLandingViewModel((provider as PlaylistFactory).get() as PlaylistRepository)
        14 -> NewsListViewModel((provider as RepositoriesFactory).get() as NewsRepository)
        15 -> ProductsViewModel((provider as SubscriptionsFactory).get() as SubscriptionsManager)
        16 -> SubscriptionSuccessViewModel((provider as RepositoriesFactory).get() as SubscriptionRepository)
        17 -> RecommendationViewModel((provider as RecommendationFactory).get() as RecommendationRepository)
        18 -> NativeSsoRepositoryHolder((provider as SingletonsFactory).get() as NativeSsoRepository)
        else -> SsoHolder((provider as SsoFactory).get() as SsoRepository)
    }
}
