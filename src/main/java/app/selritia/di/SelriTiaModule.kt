package app.selritia.di

import app.net.rx.RxCallAdapterFactory
import com.google.gson.Gson
import com.pl.barcelona.data.common.UrlProvider
import gson.retrofit.GsonConverterFactory
import selritia.SelriTiaService
import okhttp3.OkHttpClient
import retrofit2.O_2
import retrofit2.Retrofit

class SelriTiaModule {
    fun selriTiaDataService(
        retrofit: Retrofit
    ): SelriTiaService {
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
        val builder = O_2()
        builder.a(urlProvider.selriTiaBaseUrl)
        builder.c.add(GsonConverterFactory.create(gson))
        builder.d.add(RxCallAdapterFactory(0))
        builder.a = okHttpClient
        return builder.b()
    }
}
