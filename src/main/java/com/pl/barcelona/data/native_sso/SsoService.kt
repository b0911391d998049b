/*
 * Declares a Retrofit service for three JSON POST calls. Retrofit generates the implementation,
 * and each suspend method returns the raw Response, so callers must check the status code and body
 * themselves.
 */
package com.pl.barcelona.data.native_sso

import com.pl.barcelona.data.socis.LinkSociAccountBody
import com.pl.barcelona.data.socis.LinkSociAccountResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface SsoService {

    @Headers(
        "Content-type: application/json"
    )
    @POST("sso-mobile-login")
    suspend fun loginInitialization(@Header("Authorization") authorization: String, @Body body: LoginInitializationBody): Response<LoginInitializationResponse>

    @Headers(
        "Content-Type: application/json"
    )
    @POST("sso-mobile-register")
    suspend fun registrationInitialization(@Header("Authorization") authorization: String, @Body body: RegistrationInitializationBody): Response<RegistrationInitializationResponse>

    @POST("sso-socios-link")
    suspend fun linkSociAccount(
        @Header("client") client: String = "mobile",
        @Header("clientId") idToken: String,
        @Body body: LinkSociAccountBody
    ): Response<LinkSociAccountResponse>

}
