/*
 * Keeps the last viewed clip id and the last time spent in reels in a SharedPreferences instance
 * supplied by the caller. Each setter writes asynchronously with apply.
 */
package com.pl.barcelona.data.common

import android.content.SharedPreferences

class StorytellerPreferences(private val sharedPreferences: SharedPreferences) {

    var lastViewedClipId: String?
        get() = sharedPreferences.getString(LAST_VIEWED_CLIP_VALUE, null)
        set(value) = sharedPreferences.edit().putString(LAST_VIEWED_CLIP_VALUE, value).apply()

    /**
     * Reads -1 when no time has been stored yet.
     */
    var timeLastInReels: Long
        get() = sharedPreferences.getLong(TIME_LAST_IN_REELS, -1)
        set(value) = sharedPreferences.edit().putLong(TIME_LAST_IN_REELS, value).apply()

    /**
     * Removes every key in the given SharedPreferences, not only the two used here.
     */
    fun clear() = sharedPreferences.edit().clear().apply()

    companion object {
        const val STORYTELLER_PREFS_KEY = "storyteller_preferences"
        const val LAST_VIEWED_CLIP_VALUE = "LAST_VIEWED_CLIP_VALUE"
        private const val TIME_LAST_IN_REELS = "TIME_LAST_IN_REELS"
    }
}
