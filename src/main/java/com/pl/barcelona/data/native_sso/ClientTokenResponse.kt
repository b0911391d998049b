/*
 * Gson model of a client token reply; only the access token is non-null in Kotlin, and every other
 * field may be absent.
 */
package com.pl.barcelona.data.native_sso

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName ties a property to its snake_case JSON key, such as issued_at to issuedAt,
 * which stays a String.
 */
@Keep
data class ClientTokenResponse(
        @SerializedName("access_token")
        val accessToken: String,
        @SerializedName("sfdc_community_url")
        val sfdcCommunityUrl: String?,
        @SerializedName("sfdc_community_id")
        val sfdcCommunityId: String?,
        @SerializedName("signature")
        val signature: String?,
        @SerializedName("scope")
        val scope: String?,
        @SerializedName("instance_url")
        val instanceUrl: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("token_type")
        val tokenType: String?,
        @SerializedName("issued_at")
        val issuedAt: String?

)
