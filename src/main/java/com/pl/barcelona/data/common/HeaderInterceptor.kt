/*
 * OkHttp interceptor that sets one fixed header on every request it handles. It removes the header
 * first, so the value replaces an existing one instead of adding a duplicate.
 */
package com.pl.barcelona.data.common

import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor(private val header: Pair<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val newRequest = chain.request()
            .newBuilder()
            .removeHeader(header.first)
            .addHeader(header.first, header.second)
            .build()

        return chain.proceed(newRequest)
    }
}
