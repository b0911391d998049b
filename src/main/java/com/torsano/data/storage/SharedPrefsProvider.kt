/*
 * Supplies the app's private preferences file, named by PREFS_NAME, each time an instance is
 * invoked as a function.
 */
package com.torsano.data.storage

import android.content.Context
import android.content.SharedPreferences

class SharedPrefsProvider(val context: Context) : () -> SharedPreferences {
    override fun invoke() =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREFS_NAME = "StorytellerUserPref"
    }

}
