/*
 * Retrofit declarations for the native sign-in's OAuth2-style calls: two authorize calls, a
 * code-for-token exchange, a token refresh, a user info fetch and an account delete. Both
 * authorize calls post to the same path and differ only in their Auth-Request-Type header and
 * default scope. tokenExchange and refreshToken also share one path, and their grant_type default
 * picks the flow. Every call is a suspend function returning a Retrofit Response, so callers must
 * check the HTTP status and body themselves.
 */
package com.pl.barcelona.data.native_sso

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface NativeSsoApi {

    /**
     * response_type and scope have defaults, so a caller normally passes only the Authorization
     * value, client_id and redirect_uri.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded", "Auth-Verification-Type: email", "Auth-Request-Type: user-registration")
    @POST("services/oauth2/authorize")
    suspend fun registrationAuthorization(
        @Header("Authorization") token: String,
        @Field("response_type") response_type: String = "code_credentials",
        @Field("client_id") client_id: String,
        @Field("scope") scope: String = "user_registration_api openid api refresh_token",
        @Field("redirect_uri") redirect_uri: String
    ): Response<AuthorizationResponse>

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded", "Auth-Verification-Type: email", "Auth-Request-Type: passwordless-login")
    @POST("services/oauth2/authorize")
    suspend fun loginAuthorization(
        @Header("Authorization") token: String,
        @Field("response_type") response_type: String = "code_credentials",
        @Field("client_id") client_id: String,
        @Field("scope") scope: String = "pwdless_login_api openid api refresh_token",
        @Field("redirect_uri") redirect_uri: String
    ): Response<AuthorizationResponse>

    /**
     * The code is sent with grant_type authorization_code; refreshToken below posts to this same
     * path with grant_type refresh_token.
     */
    @FormUrlEncoded
    @POST("services/oauth2/token")
    suspend fun tokenExchange(
        @Field("code") code: String,
        @Field("grant_type") grant_type: String = "authorization_code",
        @Field("client_id") client_id: String,
        @Field("redirect_uri") redirect_uri: String,
        @Field("client_secret") client_secret: String
    ): Response<TokenExchangeResponse>

    /**
     * Credentials travel as custom memberUuid and accessToken headers rather than in
     * Authorization; with Response<Void> only the status carries meaning.
     */
    @POST("sso/delete")
    @Headers("Content-Type: application/json")
    suspend fun deleteUser(
        @Header("memberUuid") memberUuid: String,
        @Header("accessToken") accessToken: String
    ): Response<Void>

    /**
     * The token string is sent verbatim as the Authorization header, so any scheme prefix must
     * already be part of it.
     */
    @POST("services/oauth2/userinfo")
    @Headers("Content-type: application/json")
    suspend fun getUserInfo(
        @Header("Authorization") token: String
    ): Response<UserInfoResponse>

    @FormUrlEncoded
    @POST("services/oauth2/token")
    suspend fun refreshToken(
        @Field("refresh_token") refresh_token: String,
        @Field("grant_type") grant_type: String = "refresh_token",
        @Field("client_id") client_id: String,
        @Field("redirect_uri") redirect_uri: String,
        @Field("client_secret") client_secret: String
    ): Response<RefreshTokenResponse>
}
