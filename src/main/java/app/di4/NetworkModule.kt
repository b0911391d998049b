/*
 * Builds the app's OkHttp clients, plus the interceptors and disk cache they use. Both clients use
 * 30-second connect and read timeouts and add every interceptor from the injected Set, in
 * iteration order. The client named CACHE also gets a network interceptor and the on-disk Cache
 * from provideCache. The interceptors provided singly here are bound by name, not into that Set.
 */
package app.di4

import android.content.Context
import android.content.res.Resources
import com.pl.barcelona.data.AppStringIds
import com.pl.barcelona.data.common.HeaderInterceptor
import com.pl.barcelona.data.common.NetworkCacheInterceptor
import app.di4.NetworkDiConstants.CACHE
import app.di4.NetworkDiConstants.GET
import app.di4.NetworkDiConstants.HEADER
import app.di4.NetworkDiConstants.NULL
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import interceptors.NullInterceptor

/**
 * General network settings.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    companion object {

        private const val DEFAULT_NETWORK_TIMEOUT = 30L // Connect and read timeout, in seconds
    }

    @Provides
    @Singleton
    @Named("main")
    fun provideOkHttpClient(interceptors: Set<@JvmSuppressWildcards Interceptor>): OkHttpClient {

        val builder = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_NETWORK_TIMEOUT, TimeUnit.SECONDS)

        // Adding all the interceptors from the set
        interceptors.forEach {
            // Application interceptors run in the order they were added, so the Set's iteration
            // order decides the order they handle each call.
            builder.addInterceptor(it)
        }

        return builder.build()
    }

    @Provides
    @Singleton
    @Named(HEADER)
    fun provideAccountInterceptor(): Interceptor {
        // Passes one name-value pair to HeaderInterceptor.
        return HeaderInterceptor(
            "account" to "YOUR_ACCOUNT_ID"
        )
    }

    @Provides
    @Singleton
    @Named(NULL)
    fun provideNullInterceptor(): Interceptor {
        return NullInterceptor()
    }

    @Provides
    @Singleton
    @Named(GET)
    fun provideUserAgentInterceptor(resources: Resources): Interceptor {
        // Joins the app name string, "/1/" and the JVM's http.agent property; if that property is
        // unset, the result ends in "null".
        val userAgent = resources.getString(AppStringIds.app_name) + "/1/" + System.getProperty(
            "http.agent"
        )
        return HeaderInterceptor("User-Agent" to userAgent)
    }

    @Provides
    @Singleton
    @Named(CACHE)
    fun provideCacheOkHttpClient(
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
        cache: Cache
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_NETWORK_TIMEOUT, TimeUnit.SECONDS)

        // Adding all the interceptors from the set
        interceptors.forEach {
            builder.addInterceptor(it)
        }

        // A network interceptor runs only for requests that reach the server, so responses served
        // from the cache skip it.
        builder.addNetworkInterceptor(NetworkCacheInterceptor())
        builder.cache(cache)

        return builder.build()
    }

    @Provides
    @Singleton
    fun provideCache(@ApplicationContext context: Context): Cache =
        Cache(File(context.cacheDir, "http-cache"), 104857600L)

}
