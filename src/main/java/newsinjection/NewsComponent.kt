/*
 * Injects the article detail screen from the core graph. injector returns a callback that reads
 * the fragment's arguments and sets a factory whose provider builds ArticleDetailViewModel. Each
 * provider call makes a new view model with new use cases. They all share the scheduler provider
 * and the reactions repository fetched once per injection, and the article id read at injection
 * time.
 */
package newsinjection

import analytics.ClapAnalytics
import androidx.fragment.app.FragmentActivity
import app.di6.AppComponent
import app.news.NewsService
import com.pl.barcelona.core.common.ViewModelFactory
import com.pl.barcelona.domain.native_sso.SsoRepository
import com.pl.barcelona.domain.reactions.CanUserReactUseCase
import com.pl.barcelona.domain.sso.GetUserUuidAndAccessTokenUseCase
import com.pl.barcelona.news.details.ArticleDetailFragment
import com.pl.barcelona.news.details.ArticleDetailFragmentArgs
import com.pl.barcelona.news.details.ArticleDetailViewModel
import dagger.android.AndroidInjector
import javax.inject.Provider
import newsdomain.GetNewsUseCase
import reactions.domain.ReactionsController
import reactions.domain.ReactionsStore
import user.UserSchedulerHolder

/**
 * The news screens' graph over the core one: its injector gives the article screen the factory of
 * its view model, built for the article of the screen's arguments.
 */
class NewsComponent(private val coreComponent: AppComponent, private val activity: FragmentActivity) {

    /**
     * Every injected object is cast to ArticleDetailFragment, so injecting any other fragment
     * throws ClassCastException.
     */
    fun injector(): AndroidInjector<Any> = AndroidInjector { fragment ->
        fragment as ArticleDetailFragment
        // requireArguments throws IllegalStateException when the fragment was given no arguments
        // bundle.
        val args = ArticleDetailFragmentArgs.fromBundle(fragment.requireArguments())
        val schedulers = coreComponent.schedulerProvider()
        val reactions = coreComponent.reactionsRepository()
        fragment.viewModelProvider = ViewModelFactory(mapOf(ArticleDetailViewModel::class.java to Provider {
            // Core providers are read through get() and cast, so a core binding of another type
            // fails only when the view model is first built.
            ArticleDetailViewModel(
                UserSchedulerHolder(coreComponent.userRepository(), schedulers),
                GetUserUuidAndAccessTokenUseCase(coreComponent.ssoRepositoryProvider.get() as SsoRepository, schedulers),
                GetNewsUseCase(coreComponent.newsFeedProvider.get() as NewsService, schedulers),
                CanUserReactUseCase(reactions, schedulers),
                ReactionsController(reactions, schedulers),
                ReactionsStore(reactions, schedulers),
                coreComponent.clapAnalytics.get() as ClapAnalytics,
                args.articleId
            )
        }))
    }
}
