/*
 * Declares the native sign-in operations as an interface only. Nine of its twelve members are
 * suspend functions that return an Outcome. getUserSessionData returns an Rx Maybe, while
 * getUserSession and setAuthCode are plain non-suspending calls.
 */
package com.pl.barcelona.domain.native_sso

import api.response.Outcome
import io.reactivex.Maybe
import user.UserSessionEntity

interface SsoRepository {

    suspend fun getUserData(): Outcome<Boolean>
    fun getUserSessionData(): Maybe<UserSessionEntity>
    fun getUserSession(): UserSessionEntity
    suspend fun loginInitialization(email: String): Outcome<Boolean>
    suspend fun loginAuthorization(password: String): Outcome<Boolean>
    suspend fun registrationInitialization(email: String, firstName: String, lastName: String): Outcome<Boolean>
    suspend fun registrationAuthorization(password: String): Outcome<Boolean>
    suspend fun tokenExchange(): Outcome<Boolean>
    fun setAuthCode(code: String)
    suspend fun refreshToken(): Outcome<Unit>
    suspend fun linkSociAccount(key: String, pin: String): Outcome<Boolean>
    suspend fun deleteUser(memberUuid: String, clientAccessToken: String): Outcome<Unit>
}
