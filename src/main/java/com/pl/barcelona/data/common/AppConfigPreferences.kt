/*
 * Wraps one SharedPreferences file as typed accessors for app-level values: a home-screen counter,
 * a rating timestamp, a playlist id, a fixtures toggle, a logo flag and a web base URL. Every
 * setter writes through edit().apply(), so the in-memory value changes at once and the write to
 * disk happens asynchronously. Getters fall back to 0, false or null when a key has never been
 * written.
 */
package com.pl.barcelona.data.common

import android.content.SharedPreferences

class AppConfigPreferences(private val sharedPreferences: SharedPreferences)  {

    /**
     * Reads as 0 until first written; nothing here increments it, so callers must read, add and
     * write back.
     */
    var timesShownHome: Int
        get() = sharedPreferences.getInt(SHOWED_RATING_AFTER_FIVE_TIMES, 0)
        set(value) {
            sharedPreferences.edit().putInt(SHOWED_RATING_AFTER_FIVE_TIMES, value).apply()
        }

    var ratingTimeDisplayed: Long
        get() = sharedPreferences.getLong(SHOWED_RATING_TIME, 0)
        set(value) {
            sharedPreferences.edit().putLong(SHOWED_RATING_TIME, value).apply()
        }

    var homeContentPlaylistId: Long
        get() = sharedPreferences.getLong(HOME_CONTENT_PLAYLIST_ID_KEY, 0)
        set(value) {
            sharedPreferences.edit().putLong(HOME_CONTENT_PLAYLIST_ID_KEY, value).apply()
        }

    var isLatestHomeFixturesEnabled: Boolean
        /**
         * The JvmName annotations give Java callers getIsLatestHomeFixturesEnabled and
         * setIsLatestHomeFixturesEnabled instead of the default accessor names Kotlin generates
         * for an "is" property.
         */
        @JvmName("getIsLatestHomeFixturesEnabled")
        get() = sharedPreferences.getBoolean(IS_LATEST_HOME_FIXTURES_ENABLED_KEY, false)
        @JvmName("setIsLatestHomeFixturesEnabled")
        set(value) {
            sharedPreferences.edit().putBoolean(IS_LATEST_HOME_FIXTURES_ENABLED_KEY, value).apply()
        }

    fun clear() {
        // Removes every key in this preferences file, including the web base URL and the logo
        // flag, not only the properties declared above.
        sharedPreferences.edit().clear().apply()
    }

    fun getWebBaseUrl(): String? {
        return sharedPreferences.getString(WEB_BASE_URL, null)
    }

    fun setIsHideRakutenLogo(isHide: Boolean) {
        sharedPreferences.edit().putBoolean(HIDE_RAKUTEN_LOGO, isHide).apply()

    }

    fun getHideRakutenLogo(): Boolean {
        return sharedPreferences.getBoolean(HIDE_RAKUTEN_LOGO, false)
    }

    fun setWebBaseUrl(url: String) {
        sharedPreferences.edit().putString(WEB_BASE_URL, url).apply()
    }

    companion object {
        private const val SHOWED_RATING_TIME = "show_rating_time"
        private const val SHOWED_RATING_AFTER_FIVE_TIMES = "showed_rating_after_five_times"
        private const val HOME_CONTENT_PLAYLIST_ID_KEY = "HOME_CONTENT_PLAYLIST_ID_KEY"
        private const val IS_LATEST_HOME_FIXTURES_ENABLED_KEY = "IS_LATEST_ENABLED_KEY"
        /**
         * Public while the other keys are private, and not read anywhere inside this class.
         */
        const val APP_CONFIG_PREFERENCES_KEY = "app_config_preferences"
        private const val HIDE_RAKUTEN_LOGO = "hide_rakuten_logo"
        private const val WEB_BASE_URL = "web_base_url"
    }


}
