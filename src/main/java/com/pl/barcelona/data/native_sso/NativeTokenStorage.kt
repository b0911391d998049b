/*
 * Stores a TokenEntity's access, refresh and id tokens in the given SharedPreferences and reads
 * them back. An absent key, or a null stored for it, reads as an empty string.
 */
package com.pl.barcelona.data.native_sso

import android.content.SharedPreferences
import user.TokenEntity

class NativeTokenStorage(private val sharedPreferences: SharedPreferences) {
    companion object {
        const val NATIVE_TOKEN_PREFERENCES_KEY = "native_token_preferences"
        private const val ACCESS_TOKEN_VALUE = "native_access_token_value"
        private const val ID_TOKEN_VALUE = "native_token_id_value"
        private const val REFRESH_TOKEN_VALUE = "native_refresh_token_value"
    }

    val accessToken: String
        get() = sharedPreferences.getString(ACCESS_TOKEN_VALUE, "") ?: ""

    val refreshToken: String
        get() = sharedPreferences.getString(REFRESH_TOKEN_VALUE, "") ?: ""

    val idToken: String
        get() = sharedPreferences.getString(ID_TOKEN_VALUE, "") ?: ""

    /**
     * The three writes share one editor, so they are committed together by a single asynchronous
     * apply.
     */
    fun setTokens(token: TokenEntity) {
        sharedPreferences.edit().apply {
            putString(ACCESS_TOKEN_VALUE, token.accessToken)
            putString(REFRESH_TOKEN_VALUE, token.refreshToken)
            putString(ID_TOKEN_VALUE, token.idToken)
        }.apply()
    }

    /**
     * This wipes every key in these preferences, not just the three token keys.
     */
    fun clear() {
        sharedPreferences.edit().clear().apply()
    }
}
