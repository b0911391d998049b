/*
 * Copies Apollo HTTP headers into an OkHttp Headers object.
 */
package app.net.headers

import com.apollographql.apollo3.api.http.HttpHeader
import okhttp3.Headers

object HeaderMapper {
    @JvmStatic
    fun toHeaders(headers: List<HttpHeader>): Headers {
        // Each add appends in list order, so a repeated name keeps every value.
        return Headers.Builder()
            .apply { headers.forEach { add(it.name, it.value) } }
            .build()
    }
}
