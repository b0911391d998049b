/*
 * Builds a Retrofit instance for the selriTia base URL and turns it into a SelriTiaService.
 * selriTiaRetrofit must run first, since selriTiaDataService only creates the service from the
 * Retrofit it is given.
 */
package app.selritia.di

import com.google.gson.Gson
import com.pl.barcelona.data.common.UrlProvider
import gson.retrofit.GsonConverterFactory
import selritia.SelriTiaService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class SelriTiaModule {
    fun selriTiaDataService(
        retrofit: Retrofit
    ): SelriTiaService {
        // Retrofit generates the implementation of the interface at run time.
        return retrofit.create(SelriTiaService::class.java)
    }

    /**
     * Retrofit rooted at selriTiaBaseUrl. Bodies are converted with the given Gson instance, and
     * calls go through the shared okHttpClient.
     */
    fun selriTiaRetrofit(
        okHttpClient: OkHttpClient,
        urlProvider: UrlProvider,
        gson: Gson
    ): Retrofit {
        val builder = Retrofit.Builder()
        // Retrofit rejects a base URL whose path does not end in "/" with IllegalArgumentException
        // when this runs.
        builder.baseUrl(urlProvider.selriTiaBaseUrl)
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        // Lets SelriTiaService methods return RxJava 2 types.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        builder.client(okHttpClient)
        return builder.build()
    }
}
