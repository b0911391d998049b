/*
 * Builds Retrofit clients for the app's back ends and turns each one into a typed service proxy.
 * Each builder method reads one base URL from FcbUrls and combines it with a Gson converter, the
 * given OkHttpClient and, for most hosts, an RxJava2 call adapter. The matching service method
 * then calls Retrofit.create on an interface. A Gson must exist before any Retrofit is built, and
 * a Retrofit before its service. The class holds no state, so every call builds new objects.
 */
package app.di4

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.FcbUrls
import com.pl.barcelona.data.teldator.VotingService
import com.pl.barcelona.data.match.FootballDataService
import com.pl.barcelona.data.native_sso.NativeSsoApi
import com.pl.barcelona.data.native_sso.SsoService
import com.pl.barcelona.data.parser.BioMetaDataSerializer
import com.pl.barcelona.data.parser.ContentItemDeserializer
import com.pl.barcelona.data.parser.GsonStatsMatchDataSerializer
import com.pl.barcelona.data.parser.SelriTiaDeserializer
import com.pl.barcelona.data.parser.SocialItemDeserializer
import com.pl.barcelona.data.quiz.QuizApi
import com.pl.barcelona.data.quiz.QuizVotingApi
import com.pl.barcelona.data.reactions.ReactionsService
import com.pl.barcelona.data.recommendedforyou.RecommendedForYouService
import com.pl.barcelona.data.user_update.UserUpdateService
import com.pl.barcelona.data.videos.EntitlementsService
import com.pl.barcelona.data.watchlist.WatchlistService
import com.drametor.entities.content.bio.BioMetadata
import com.drametor.entities.content.generic.ContentItem
import com.drametor.entities.content.social.SocialItem
import com.drametor.entities.footballdata.statistics.StatsMatchData
import app.config2.AppConfigDataService
import dagger.Lazy
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.drametor.entities.content.selritia.MarkdownWidgetItem

/**
 * No method carries a scope or qualifier annotation, so the caller decides which Retrofit reaches
 * which service method and whether results are reused. Retrofit.Builder.baseUrl throws if the
 * URL's path does not end with "/", so every FcbUrls value used here needs a trailing slash.
 */
class NetworkModule2 {

    /**
     * One Gson is passed to every converter, so these adapters apply to every service built here.
     * registerTypeAdapter matches the exact class only, so subclasses of these types get Gson's
     * default handling. MarkdownWidgetItem is parsed by SelriTiaDeserializer.
     */
    fun gson(): Gson = GsonBuilder()
        .registerTypeAdapter(ContentItem::class.java, ContentItemDeserializer())
        .registerTypeAdapter(SocialItem::class.java, SocialItemDeserializer())
        .registerTypeAdapter(MarkdownWidgetItem::class.java, SelriTiaDeserializer())
        .registerTypeAdapter(StatsMatchData::class.java, GsonStatsMatchDataSerializer())
        .registerTypeAdapter(BioMetadata::class.java, BioMetaDataSerializer())
        .create()

    // App Config
    fun appConfigRetrofit(okHttpClient: OkHttpClient, urlProvider: FcbUrls, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(urlProvider.appConfigBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callFactory(okHttpClient)
            .build()

    /**
     * Retrofit.create only returns a proxy, and no request is sent until a proxy method is called.
     * Requests go to the base URL of whichever Retrofit is passed in, so passing
     * appConfigRetrofit's result is what points AppConfigDataService at the app-config host.
     */
    fun appConfigDataService(retrofit: Retrofit): AppConfigDataService =
        retrofit.create(AppConfigDataService::class.java)

    // Base CMS
    fun baseCms(okHttpClient: OkHttpClient, urlProvider: FcbUrls, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(urlProvider.cmsBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callFactory(okHttpClient)
            .build()

    // Content Service
    fun contentRetrofit(okHttpClient: OkHttpClient, urlProvider: FcbUrls, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(urlProvider.contentBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callFactory(okHttpClient)
            .build()

    /**
     * baseCms and contentRetrofit build identical clients apart from the base URL, so the host
     * ContentService reaches depends only on which Retrofit the caller hands in.
     */
    fun contentService(retrofit: Retrofit): ContentService =
        retrofit.create(ContentService::class.java)

    // Entitlements
    fun entitlementsRetrofit(okHttpClient: OkHttpClient, urlProvider: FcbUrls, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(urlProvider.entitlementsUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callFactory(okHttpClient)
            .build()

    /**
     * RxJava2CallAdapterFactory.create() runs each call synchronously on the subscribing thread,
     * so callers of services built this way choose the thread with subscribeOn.
     */
    fun entitlementsDataService(retrofit: Retrofit): EntitlementsService =
        retrofit.create(EntitlementsService::class.java)

    // Football Data
    fun footballDataRetrofit(okHttpClient: OkHttpClient, urlProvider: FcbUrls, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(urlProvider.footballDataBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callFactory(okHttpClient)
            .build()

    /**
     * Because the shared Gson is used, any StatsMatchData in a football-data response is parsed by
     * GsonStatsMatchDataSerializer.
     */
    fun footballDataService(retrofit: Retrofit): FootballDataService =
        retrofit.create(FootballDataService::class.java)

    // Reactions
    fun reactionsRetrofit(okHttpClient: OkHttpClient, urlProvider: FcbUrls, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(urlProvider.reactionsUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callFactory(okHttpClient)
            .build()

    /**
     * Nothing here checks the interface. Retrofit validates each method's annotations and return
     * type when that method is first used, and throws IllegalArgumentException at that point if
     * they are invalid.
     */
    fun reactionsService(retrofit: Retrofit): ReactionsService =
        retrofit.create(ReactionsService::class.java)

    // Recommended For You
    fun recommendedForYouService(retrofit: Retrofit): RecommendedForYouService =
        retrofit.create(RecommendedForYouService::class.java)

    // Search service
    fun searchDataRetrofit(okHttpClient: OkHttpClient, urlProvider: FcbUrls, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(urlProvider.searchUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callFactory(okHttpClient)
            .build()

    // User Update service
    fun userUpdateRetrofit(okHttpClient: OkHttpClient, urlProvider: FcbUrls, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(urlProvider.userUpdateBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .callFactory(okHttpClient)
            .build()

    /**
     * Unlike most builders, userUpdateRetrofit adds no RxJava2 adapter. UserUpdateService methods
     * can therefore only return types Retrofit handles on its own, such as Call, and an Observable
     * or Single return type makes the first call throw.
     */
    fun userUpdateDataService(retrofit: Retrofit): UserUpdateService =
        retrofit.create(UserUpdateService::class.java)

    // Native SSO service
    fun nativeSsoRetrofit(okHttpClient: OkHttpClient, urlProvider: FcbUrls, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(urlProvider.nativeSsoBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .callFactory(okHttpClient)
            .build()

    /**
     * nativeSsoRetrofit also has no RxJava2 adapter, so NativeSsoApi is bound by the same
     * return-type rule as UserUpdateService.
     */
    fun nativeSsoDataService(retrofit: Retrofit): NativeSsoApi =
        retrofit.create(NativeSsoApi::class.java)

    // SSO MiddleWare
    fun ssoMiddlewareRetrofit(okHttpClient: OkHttpClient, urlProvider: FcbUrls, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(urlProvider.ssoBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .callFactory(okHttpClient)
            .build()

    /**
     * ssoMiddlewareRetrofit and ssoRetrofit both use ssoBaseUrl and differ only in that
     * ssoRetrofit adds the RxJava2 adapter. SsoService can declare RxJava return types only when
     * built from ssoRetrofit's result.
     */
    fun ssoMiddlewareDataService(retrofit: Retrofit): SsoService =
        retrofit.create(SsoService::class.java)

    // SSO
    fun ssoRetrofit(okHttpClient: OkHttpClient, urlProvider: FcbUrls, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(urlProvider.ssoBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callFactory(okHttpClient)
            .build()

    //VotingService
    fun votingRetrofit(okHttpClient: OkHttpClient, urlProvider: FcbUrls, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(urlProvider.votingBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callFactory(okHttpClient)
            .build()

    /**
     * Relative paths in VotingService resolve against votingBaseUrl. A path such as votes is
     * appended after the base path, while /votes replaces the base path and keeps only the host.
     */
    fun votingService(retrofit: Retrofit): VotingService =
        retrofit.create(VotingService::class.java)

    // Quiz Service; the client is fetched from the source for every request
    fun providesQuizRetrofit(okHttpClient: Lazy<OkHttpClient>, urlProvider: FcbUrls, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(urlProvider.quizUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callFactory { okHttpClient.get().newCall(it) }
            .build()

    /**
     * Because the call factory is a lambda over Lazy, building this Retrofit or QuizApi creates no
     * OkHttpClient. Dagger's Lazy creates the client on the first get(), which happens on the
     * first quiz request, and returns that same instance afterwards.
     */
    fun providesQuizService(retrofit: Retrofit): QuizApi =
        retrofit.create(QuizApi::class.java)

    // Quiz Voting Service; the client is fetched from the source for every request
    fun providesQuizVotingRetrofit(okHttpClient: Lazy<OkHttpClient>, urlProvider: FcbUrls, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(urlProvider.quizVotingUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callFactory { okHttpClient.get().newCall(it) }
            .build()

    /**
     * QuizVotingApi gets the same deferred client. Each quiz Retrofit holds its own Lazy, so
     * whether both share one client depends on how the caller supplies them.
     */
    fun providesQuizVotingService(retrofit: Retrofit): QuizVotingApi =
        retrofit.create(QuizVotingApi::class.java)

    // Watchlist Service
    fun watchlistRetrofit(okHttpClient: OkHttpClient, urlProvider: FcbUrls, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(urlProvider.watchlistUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callFactory(okHttpClient)
            .build()

    /**
     * Watchlist calls use the OkHttpClient passed in, so any interceptors or timeouts set on that
     * client apply to them as well.
     */
    fun watchlistService(retrofit: Retrofit): WatchlistService =
        retrofit.create(WatchlistService::class.java)
}
