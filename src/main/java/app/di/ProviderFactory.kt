/*
 * Builds objects on demand for an injection graph. Each instance pairs one javax.inject Provider
 * with an integer id, and get() switches on that id to choose which type to construct and what to
 * cast the provider's value to. Most branches call provider.get() once and pass the cast result to
 * a single constructor. The provider must therefore match the cast its id expects, or get() throws
 * ClassCastException. Nothing is cached, so every get() call builds a new object.
 */
package app.di

import android.content.Context
import app.barcelona.di.BarcelonaProviderFactory
import app.clips.data.ClipsRepository
import app.clips.di.ClipsRepositoryHolder
import app.ads2.EmptyHolder
import com.pl.barcelona.cms_domain.promo.GetPromoUseCase
import com.pl.barcelona.core.abtest.AbTestImpl
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.domain.playlist.PlaylistRepository
import com.pl.barcelona.domain.videos.UserRepositoryHolder
import com.pl.barcelona.domain.videos.VideosRepository
import com.pl.barcelona.domain.videos.VideosRepositoryHolder
import com.pl.barcelona.nam_data.widgets.LiveMatchTakeOverNamWidget
import com.pl.barcelona.nam_data.widgets.NamWidgetFactory
import com.pl.barcelona.nam_domain.NamWidgetKey
import com.pl.barcelona.news.list.NewsListViewModel
import com.pl.barcelona.onboarding.OnboardingPreferences
import com.pl.barcelona.subscriptions.SubscriptionsManager
import com.pl.barcelona.subscriptions.products.ProductsViewModel
import com.pl.library.cms.nam.data.repository.NamRepository
import sso.SsoTypeRepository
import app.analytics.CoreAnalyticsTracker
import analytics2.EventLabelBuilder
import javax.inject.Provider
import app.inject.Provider2
import app.collections.PairMap
import app.navigation.ActivityNavigator
import app.news.NewsArticlesUseCase
import repository.PromoRepository
import app.adobe.NavigatorHolder
import sso.SsoHolder
import com.pl.barcelona.domain.native_sso.SsoRepository
import analytics.CoreAnalytics
import analytics.AdobeAnalytics
import user.NativeSsoRepositoryHolder
import user.UserRepository
import analytics.ContentLikeTracker

class ProviderFactory : Provider2 {

    /**
     * Selects the branch in get(). Ids 13, 16 and 17, and any other value not listed, fall through
     * to the final branch, which builds an SsoHolder.
     */
    val providerId: Int
    val provider: Provider<*>

    constructor(
        provider: Provider<*>,
        providerId: Int
    ) {
        this.provider = provider
        this.providerId = providerId
    }

    constructor(
        emptyHolder: EmptyHolder,
        provider: Provider<*>,
        providerId: Int
    ) {
        this.provider = provider
        this.providerId = providerId
    }

    override fun get(): Any = when (providerId) {
        0 -> NamRepositoryHolder(provider.get() as NamRepository)
        1 -> EventLabelBuilder(provider.get() as CoreAnalytics)
        2 -> NavigatorHolder(provider.get() as ActivityNavigator)
        // Builds a map from each NamWidgetKey's widgetId to a factory object. Only the
        // LiveMatchTakeOver entry comes from the provider; every other entry is a NamWidgetFactory
        // created here.
        3 -> {
            val storytellerStoriesFactory = NamWidgetFactory(7)
            val storytellerClipsFactory = NamWidgetFactory(6)
            val liveMatchTakeOverFactory =
                provider.get() as LiveMatchTakeOverNamWidget
            val membershipBenefitFactory = NamWidgetFactory(3)
            val sliderMenuButtonFactory = NamWidgetFactory(4)
            val customGreetingFactory = NamWidgetFactory(2)
            val championsLeagueBracketPathFactory = NamWidgetFactory(1)
            val avatarGridIconFactory = NamWidgetFactory(0)
            val storytellerCardFactory = NamWidgetFactory(5)

            // The when is used as a value over the enum's entries, so adding a NamWidgetKey entry
            // will not compile until it gets a branch here. The pairs are spread as varargs into
            // PairMap.
            PairMap(*NamWidgetKey.entries.map {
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
        4 -> ClipsRepositoryHolder(provider.get() as ClipsRepository)
        5 -> ContentLikeTracker(provider.get() as CoreAnalytics)
        6 -> CoreAnalyticsTracker(provider.get() as CoreAnalytics)
        // Unlike the other branches, this one casts the provider object itself rather than its
        // value, so it works only when this instance was built with a BarcelonaProviderFactory.
        7 -> LocaleResolver((provider as BarcelonaProviderFactory).module.resources())
        // Opens the private SharedPreferences file named onboarding_preferences from the Context
        // that the provider returns.
        8 -> OnboardingPreferences(
            (provider.get() as Context)
                .getSharedPreferences("onboarding_preferences", Context.MODE_PRIVATE)
        )
        9 -> GetPromoUseCase(provider.get() as PromoRepository)
        10 -> AbTestImpl(provider.get() as AdobeAnalytics)
        11 -> VideosRepositoryHolder(provider.get() as VideosRepository)
        12 -> UserRepositoryHolder(provider.get() as UserRepository)
        14 -> NewsListViewModel(provider.get() as NewsArticlesUseCase)
        15 -> ProductsViewModel(provider.get() as SubscriptionsManager)
        18 -> NativeSsoRepositoryHolder(provider.get() as SsoRepository)
        else -> SsoHolder(provider.get() as SsoTypeRepository)
    }
}
