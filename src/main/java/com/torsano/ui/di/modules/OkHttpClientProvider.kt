/*
 * Every call returns the OkHttpClient passed in at construction; none is built here.
 */
package com.torsano.ui.di.modules

import okhttp3.OkHttpClient

internal class OkHttpClientProvider(
    private val client: OkHttpClient,
) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return client
    }
}
