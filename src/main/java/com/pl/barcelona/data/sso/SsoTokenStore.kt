/*
 * Persists access and refresh tokens in SharedPreferences with an absolute expiry timestamp, and
 * reads them back as Rx types. Writers store the tokens together with an expiry computed at write
 * time. Readers compare that stored time with the current clock, so the access token is reported
 * only while it is non-blank and unexpired. The refresh token has no expiry check.
 */
package com.pl.barcelona.data.sso

import android.content.SharedPreferences
import sso.SsoTypeRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.joda.time.DateTime
import user.TokenEntity

class SsoTokenStore
constructor(
    private val sharedPreferences: SharedPreferences,
    private val ssoTypeRepository: SsoTypeRepository
) {
    // Nothing is written until the Completable is subscribed, and each value is saved by its own
    // edit and apply.
    fun setTokens(token: TokenEntity): Completable =
        Completable.fromCallable {
            sharedPreferences.edit().putString(ACCESS_TOKEN_VALUE, token.accessToken).apply()
            sharedPreferences.edit().putString(REFRESH_TOKEN_VALUE, token.refreshToken).apply()
            sharedPreferences.edit().putLong(EXPIRE_TIME_VALUE, getRefreshTokenLifespan()).apply()
        }

    fun setTokens(accessToken: String, refreshToken: String) {
        sharedPreferences.edit().putString(ACCESS_TOKEN_VALUE, accessToken).apply()
        sharedPreferences.edit().putString(REFRESH_TOKEN_VALUE, refreshToken).apply()
        sharedPreferences.edit().putLong(EXPIRE_TIME_VALUE, getRefreshTokenLifespan()).apply()
    }

    // Returns an absolute epoch-millisecond deadline, not a duration: now plus 12 hours, or now
    // plus 10 minutes under Salesforce SSO.
    private fun getRefreshTokenLifespan() =
        if (!ssoTypeRepository.isSalesforceSso()) {
            DateTime.now().plusHours(12).millis
        } else {
            DateTime.now().plusMinutes(10).millis
        }

    private fun isAccessTokenValid(accessToken: String?, expireTime: Long): Boolean =
        if (accessToken.isNullOrBlank()) {
            false
        } else {
            DateTime(expireTime).isAfterNow
        }

    // Clears every key in this preferences file, not only the three token keys.
    fun clear(): Completable {
        return Completable.fromCallable { sharedPreferences.edit().clear().apply() }
    }

    fun getAccessToken(): Maybe<String> {
        val accessToken = sharedPreferences.getString(ACCESS_TOKEN_VALUE, "")
        // With nothing stored, the expiry defaults to 0, a time long past, so the token counts as
        // invalid.
        val expireTime = sharedPreferences.getLong(EXPIRE_TIME_VALUE, 0)
        return if (isAccessTokenValid(accessToken, expireTime)) {
            Maybe.just(accessToken)
        } else {
            Maybe.empty()
        }
    }

    fun getRefreshToken(): Maybe<String> {
        val refreshToken = sharedPreferences.getString(REFRESH_TOKEN_VALUE, "")
        return if (refreshToken.isNullOrBlank()) {
            Maybe.empty()
        } else {
            Maybe.just(refreshToken)
        }
    }

    // Emits true when the access token is blank or its expiry has passed, the inverse of the check
    // getAccessToken uses.
    fun shouldRefreshToken(): Single<Boolean> {
        val isTokenValid =
            isAccessTokenValid(
                sharedPreferences.getString(ACCESS_TOKEN_VALUE, ""),
                sharedPreferences.getLong(EXPIRE_TIME_VALUE, 0)
            )
        return Single.just(!isTokenValid)
    }

    companion object {
        const val TOKEN_PREFERENCES_KEY = "token_preferences"
        private const val ACCESS_TOKEN_VALUE = "access_token_value"
        private const val REFRESH_TOKEN_VALUE = "refresh_token_value"
        private const val EXPIRE_TIME_VALUE = "expire_time_value"
    }
}
