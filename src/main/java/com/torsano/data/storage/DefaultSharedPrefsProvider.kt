package com.torsano.data.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens the SDK's own preferences file, beside the user's one that SharedPrefsProvider opens.
 */
class DefaultSharedPrefsProvider(val context: Context) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREFS_NAME = "StorytellerPrefs"
    }
}
