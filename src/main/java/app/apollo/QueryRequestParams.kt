/*
 * Bundles the inputs of a screen query request and copies them onto a MediaSourceProvider built
 * from the query, request id and cache data.
 */
package app.apollo

import app.media.player.MediaSourceProvider
import com.pl.library.cms.nam.data.GetScreenQuery
import com.pl.library.cms.nam.data.NamScreenData
import java.util.UUID

internal class QueryRequestParams(
    val requestId: UUID,
    val source: GetScreenQuery,
    val cache: NamScreenData,
    val fields: List<String>,
    val variables: Map<String, String>,
    val context: ExecutionContext,
    val cacheEnabled: Boolean,
) {

    /**
     * Each call builds a new provider, assigns the fields, variables and enabled flag, and appends
     * the context to its listeners.
     */
    fun toApolloRequest(): MediaSourceProvider {
        return MediaSourceProvider(source, requestId, cache).apply {
            pending = fields
            queue = variables
            enabled = cacheEnabled
            listeners += context
        }
    }
}
