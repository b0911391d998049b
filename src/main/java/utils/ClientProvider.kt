package utils

import com.apollographql.apollo3.ApolloClient
import com.pl.library.cms.content.domain.entity.EntityMarker

/**
 * The GraphQL clients of the NAM CMS, one per app id, all on serverUrl (by default the system
 * property nam.server, else the CMS's own host).
 */
class ClientProvider(private val serverUrl: String = System.getProperty("nam.server") ?: "https://app.platform.vendor.example/graphql") {
    var marker: EntityMarker? = null
    private val clients = mutableMapOf<String, ApolloClient>()

    fun clientFor(id: String): ApolloClient =
        clients.getOrPut(id) { ApolloClient.Builder().serverUrl(serverUrl).build() }
}
