package com.pl.barcelona.data.common

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor of the cached client: every successful response that comes from the network
 * is marked cacheable for a minute before the cache stores it (an error is asked again).
 */
internal class NetworkCacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return if (!response.isSuccessful) response else response
            .newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$MAX_AGE_SECONDS")
            .build()
    }

    private companion object {
        const val MAX_AGE_SECONDS = 60
    }
}
