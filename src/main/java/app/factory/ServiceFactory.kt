/*
 * Builds one of five objects on each get(), chosen by the selector set at construction: 0 gives a
 * StoryShareHelper, 2 a PromoRepositoryImpl, 4 a ChampionsTabViewModel, 6 a coil ImageLoader, and
 * any other value a LogoutUseCase. Each constructor stores four providers. The branch in get()
 * calls those providers and casts each result to the argument type it needs, so the providers
 * passed in must yield those types.
 */
package app.factory

import user.UserRepositoryBus
import analytics2.AnalyticsSink
import android.content.Context
import android.graphics.Bitmap
import api.response.SchedulerProvider
import app.ads.usecase.SharingTextBuilder
import app.ads2.StoryScope
import app.teldator.TeldaTorPromoAnalytics
import app.user.StorytellerUserTagger
import app.di.providers.PromoApi
import app.di2.AppContextHolder
import app.fixtures.FixtureMatches
import app.logging2.Logger2
import app.model.MatchUseCase
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.pl.barcelona.cms_data.repository.cms.promo.PromoEntityMapper as PromoDtoMapper
import com.pl.barcelona.cms_data.repository.cms.promo.PromoRepositoryImpl
import com.pl.barcelona.data.common.FcbUrls
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.common.ResourcesBoundFactory as LocaleResolverFactory
import com.pl.barcelona.data.promo.PromoEntityMapper
import com.pl.barcelona.data.promo.PromoEntityMapperFactory
import com.pl.barcelona.data.repository.CompSeasonsRepository
import com.pl.barcelona.domain.teldator.TeldaTorUseCase
import com.pl.barcelona.domain.quiz.QuizUseCase
import com.pl.barcelona.domain.ratethegame.RateTheGameUseCase
import com.pl.barcelona.matches.standings.ChampionsTabViewModel
import app.factory.StoryShareHelper
import football.standings.StandingsMapper
import dagger.internal.InstanceFactory
import dagger.internal.Provider as DaggerProvider
import javax.inject.Provider
import okhttp3.OkHttpClient
import user.LogoutUseCase
import user.UserRepository

/**
 * Nothing is cached. Every get() queries the providers again and constructs a new object, so
 * sharing one instance is left to the caller.
 */
class ServiceFactory<T> : DaggerProvider<T> {
    val provider1: Provider<*>
    val provider2: Provider<*>
    /**
     * Unlike the other three fields, this one is typed as the Dagger provider, so every
     * constructor must pass a Dagger provider here.
     */
    val provider3: DaggerProvider<*>
    val provider4: Provider<*>

    /**
     * Selector 0. provider1 and provider3 must be InstanceFactories, because get() casts them to
     * read the instance they hold directly.
     */
    constructor(
            provider1: InstanceFactory<*>, provider2: DaggerProvider<*>, provider4: DaggerProvider<*>, provider3: InstanceFactory<*>) {
        this.selector = 0
        this.provider1 = provider1
        this.provider2 = provider2
        this.provider4 = provider4
        this.provider3 = provider3
    }

    constructor(
            provider2: DaggerProvider<*>,
            provider1: PromoEntityMapperFactory, provider3: LocaleResolverFactory, provider4: Provider<*>) {
        // This constructor fixes selector 2, the promo repository branch. In that branch provider1
        // yields the PromoEntityMapper and provider3 the LocaleResolver.
        this.selector = 2
        this.provider2 = provider2
        this.provider1 = provider1
        this.provider3 = provider3
        this.provider4 = provider4
    }

    /**
     * Selectors 3 and up. The second argument fills provider3 and the third fills provider2, which
     * is the crossed order get() reads them in. For selector 6, provider1 must be an
     * InstanceFactory.
     */
    constructor(
            provider1: DaggerProvider<*>,
            provider3: DaggerProvider<*>,
            provider2: Provider<*>,
            provider4: DaggerProvider<*>
            ,
    selector: Int) {
        this.selector = selector
        this.provider1 = provider1
        this.provider3 = provider3
        this.provider2 = provider2
        this.provider4 = provider4
    }
    /**
     * Only get() reads this value. Any value other than 0, 2, 4 or 6, such as 1 or 7, falls
     * through to the LogoutUseCase branch.
     */
    val selector:Int

    // Builds the dependency picked by [selector].
    override fun get(): T {
        // Because of erasure the cast to T is unchecked, so a T that does not match the selector's
        // object fails only where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return when(selector){
            0->{StoryShareHelper((provider1 as InstanceFactory<*>).get() as Context, provider2.get() as Logger2, provider4.get() as SharingTextBuilder, (provider3 as InstanceFactory<*>).get() as StoryScope)}
            2-> {
                // The DTO mapper is constructed directly rather than taken from a provider, so
                // each call makes a new one.
                PromoRepositoryImpl(
                    provider2.get() as PromoApi, provider1.get() as PromoEntityMapper, PromoDtoMapper(), provider3.get() as LocaleResolver, provider4.get() as FcbUrls)
            }
            4->{ChampionsTabViewModel(provider1.get() as FixtureMatches, provider3.get() as CompSeasonsRepository, provider2.get() as FootballIdProvider, provider4.get() as StandingsMapper)}
            6->{
                val context = (provider1 as InstanceFactory<*>).get() as Context
                val okHttpBuilder = provider3.get() as OkHttpClient.Builder
                val memoryCache = provider2.get() as MemoryCache
                val diskCache = provider4.get() as DiskCache
                // Each call builds a new OkHttpClient from the injected builder. The cache lambdas
                // return the caches fetched just above.
                val client = okHttpBuilder.build()
                // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, so a 1000
                // by 1000 bitmap takes about 2 MB rather than 4 MB.
                ImageLoader.Builder(context)
                    .memoryCache { memoryCache }
                    .diskCache { diskCache }
                    .allowHardware(false)
                    .allowRgb565(true)
                    .okHttpClient { client }
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build()
            }
            else->{
                // Providers are read in the order provider1, provider3, provider2, provider4,
                // which matches the third constructor's parameter order.
                LogoutUseCase(
                    provider1.get() as UserRepository, provider3.get() as RateTheGameUseCase, provider2.get() as TeldaTorUseCase, provider4.get() as QuizUseCase, StorytellerUserTagger())
            }
        } as T
    }
}
