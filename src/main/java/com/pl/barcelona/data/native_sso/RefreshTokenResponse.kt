/*
 * Reads a token endpoint's JSON reply, mapping its snake_case keys onto camelCase properties.
 */
package com.pl.barcelona.data.native_sso

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only accessToken is typed non-null, but Gson fills fields by reflection, so a reply without
 * access_token can still leave it null.
 */
@Keep
data class RefreshTokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("sfdc_community_url") val sfdcCommunityUrl: String?,
    @SerializedName("sfdc_community_id") val sfdcCommunityId: String?,
    @SerializedName("signature") val signature: String?,
    @SerializedName("scope") val scope: String?,
    @SerializedName("instance_url") val instanceUrl: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("id_token") val idToken: String?,
    @SerializedName("token_type") val tokenType: String?,
    @SerializedName("issued_at") val issuedAt: String?
)
