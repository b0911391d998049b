/*
 * Gson model for the JSON body returned by NativeSsoApi.getUserInfo. @SerializedName maps the
 * server's snake_case keys to camelCase properties; utcOffset is the only key already in
 * camelCase. Every property is nullable because Gson leaves a missing key as null regardless of
 * Kotlin's types.
 */
package com.pl.barcelona.data.native_sso

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserInfoResponse(
    @SerializedName("sub") val sub: String?,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("organization_id") val organizationId: String?,
    @SerializedName("preferred_username") val preferredUsername: String?,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("email_verified") val emailVerified: Boolean?,
    @SerializedName("given_name") val givenName: String?,
    @SerializedName("family_name") val familyName: String?,
    @SerializedName("zoneinfo") val zoneInfo: String?,
    @SerializedName("photos") val photos: Photos?,
    @SerializedName("profile") val profile: String?,
    @SerializedName("picture") val picture: String?,
    @SerializedName("address") val address: Address?,
    @SerializedName("is_salesforce_integration_user") val isSalesforceIntegrationUser: Boolean?,
    @SerializedName("urls") val urls: Urls?,
    @SerializedName("active") val active: Boolean?,
    @SerializedName("user_type") val userType: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("locale") val locale: String?,
    @SerializedName("utcOffset") val utcOffset: Int?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("is_app_installed") val isAppInstalled: Boolean?,
    @SerializedName("custom_attributes") val customAttributes: CustomAttributes?
)
