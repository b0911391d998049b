/*
 * Holds a referrer and a session id, plus an integer type fixed at construction that decides how
 * equals, hashCode, toString and modifyRequest behave. modifyRequest appends these values as query
 * parameters to an HttpRequestData when the URI qualifies, and otherwise returns the request
 * unchanged. toDimensionDescription reads the referrer as a symbol, and toProductRequest checks
 * the fields before passing this object to ProductRequest.
 */
package kaltura.request

import requestdata.HttpRequestData
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.core.util.Pair
import billing.proxy.adapter.ProductRequest
import com.kaltura.playkit.player.d_2
import layout.DimensionDescription
import layout.DimensionDescriptionFactory
import storyteller.compat.Base64Utils

class RequestParams {
    var referrer: String? = null
    var sessionId: String? = null
    val type: Int

    constructor(type: Int) { this.type = type }

    /**
     * Whatever the type, the referrer is stored as given and the session id is copied from d.
     */
    constructor(referrer: String?, d: d_2, type: Int) : this(type) {
        when (type) {
            1 -> {
                this.referrer = referrer
                this.sessionId = d.sessionId
            }
            else -> {
                this.referrer = referrer
                this.sessionId = d.sessionId
            }
        }
    }

    constructor(referrer: String?, sessionId: String?, type: Int) : this(type) {
        this.referrer = referrer
        this.sessionId = sessionId
    }

    fun toDimensionDescription(): DimensionDescription {
        val referrer = this.referrer
        // A null referrer is logged, and the "wrap" symbol is used in its place.
        return if (referrer != null) {
            DimensionDescriptionFactory.fromSymbol(referrer)
        } else {
            Log.e("CCL", "DimensionDescription: Null value & symbol for $sessionId. Using WrapContent.")
            DimensionDescriptionFactory.fromSymbol("wrap")
        }
    }

    /**
     * With type 5, an instance equals an androidx Pair whose first and second match referrer and
     * sessionId. Every other type keeps identity equality.
     */
    override fun equals(o: Any?): Boolean =
        when (type) {
            5 -> o is Pair<*, *> && o.first == referrer && o.second == sessionId
            else -> super.equals(o)
        }

    override fun hashCode(): Int =
        when (type) {
            // Null fields hash to 0 before the xor, matching the type 5 branch of equals.
            5 -> (referrer?.hashCode() ?: 0) xor (sessionId?.hashCode() ?: 0)
            else -> super.hashCode()
        }

    @Throws(IllegalArgumentException::class)
    fun toProductRequest(): ProductRequest {
        // The checks run in this order, and ProductRequest is built only after all three pass.
        if ("first_party" == sessionId) {
            throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
        }
        if (referrer == null) {
            throw IllegalArgumentException("Product id must be provided.")
        }
        if (sessionId == null) {
            throw IllegalArgumentException("Product type must be provided.")
        }
        return ProductRequest(this)
    }

    fun modifyRequest(request: HttpRequestData): HttpRequestData {
        return when (type) {
            // Type 0 rewrites only URIs whose path contains /playManifest/. Any other request
            // comes back untouched.
            0 -> {
                val sessionId = this.sessionId
                val uri = request.uri
                if (uri == null || uri.path == null || !uri.path!!.contains("/playManifest/")) {
                    return request
                }
                var build = uri.buildUpon()
                    .appendQueryParameter("clientTag", "playkit/android-4.23.0")
                    .appendQueryParameter("playSessionId", sessionId)
                    .build()
                // The referrer is added as Base64 of its UTF-8 bytes, and only when it is
                // non-empty.
                if (!TextUtils.isEmpty(this.referrer)) {
                    build = build.buildUpon()
                        .appendQueryParameter(
                            "referrer",
                            Base64.encodeToString(this.referrer!!.toByteArray(charset("UTF-8")), 2)
                        )
                        .build()
                }
                val lastPathSegment = uri.lastPathSegment
                // A last path segment ending in .wvm is repeated as the name parameter.
                val uriBuild = if (!TextUtils.isEmpty(lastPathSegment) && lastPathSegment!!.endsWith(".wvm")) {
                    build.buildUpon().appendQueryParameter("name", lastPathSegment).build()
                } else {
                    build
                }
                // The headers pass through unchanged, and only the URI is replaced.
                HttpRequestData(uriBuild, request.headers)
            }
            else -> {
                val referrer = this.referrer
                val referrerEmpty = TextUtils.isEmpty(referrer)
                // The cast reuses the request's own header map. So the Referrer header is written
                // into it even when the authority check below returns the original request.
                val headers = request.headers as MutableMap<String, String>
                if (!referrerEmpty) headers["Referrer"] = Base64Utils.encode(referrer!!.toByteArray())
                val uri = request.uri
                // Query parameters are added only for hosts whose authority contains .kaltura.com.
                if (uri == null || !uri.authority.contains(".kaltura.com")) {
                    return request
                }
                var build = uri.buildUpon()
                    .appendQueryParameter("sessionId", this.sessionId)
                    .appendQueryParameter("clientTag", "playkit/android-4.23.0")
                    .build()
                if (!referrerEmpty) {
                    build = build.buildUpon()
                        .appendQueryParameter("referrer", Base64Utils.encode(referrer!!.toByteArray()))
                        .build()
                }
                HttpRequestData(build, headers)
            }
        }
    }

    /**
     * Types 5 and 2 print both fields, and every other type uses the default Object string.
     */
    override fun toString(): String =
        when (type) {
            5 -> "Pair{${this.referrer} ${this.sessionId}}"
            2 -> "${this.referrer}, ${this.sessionId}"
            else -> super.toString()
        }
}
