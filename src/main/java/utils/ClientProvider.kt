package utils

import com.apollographql.apollo3.ApolloClient
import com.pl.library.cms.content.domain.entity.EntityMarker

/**
 * The GraphQL clients of the NAM CMS, one per app id, all on serverUrl.
 */
class ClientProvider(private val serverUrl: String = "https://app.platform.vendor.example/graphql") {
    var marker: EntityMarker? = null
    private val clients = mutableMapOf<String, ApolloClient>()

    fun clientFor(id: String): ApolloClient =
        clients.getOrPut(id) { ApolloClient.Builder().serverUrl(serverUrl).build() }
}
