/*
 * Holds the HTTP engine and coroutine dispatcher; the client factory is taken but not kept.
 */
package app.network

import app.net.headers.NetworkClientFactory
import com.apollographql.apollo3.network.http.j
import kotlinx.coroutines.CoroutineDispatcher

class HttpNetworkConfig(
        val httpEngine: j,
        networkClientFactory: NetworkClientFactory,
        val dispatcher: CoroutineDispatcher
)
