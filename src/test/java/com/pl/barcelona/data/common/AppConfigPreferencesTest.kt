/*
 * Checks that AppConfigPreferences keeps its values in the SharedPreferences it wraps, so another
 * instance over the same file reads them back. After clear(), the shown count reads 0 and the web
 * base URL reads null.
 */
package com.pl.barcelona.data.common

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigPreferencesTest {

    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences(AppConfigPreferences.APP_CONFIG_PREFERENCES_KEY, Context.MODE_PRIVATE)

    @Test
    fun valuesWrittenAreReadBackUntilCleared() {
        val config = AppConfigPreferences(preferences)
        config.timesShownHome = 3
        config.setWebBaseUrl("https://example.org")

        // A fresh instance over the same preferences reads 3, so the write reached the preferences
        // file.
        assertEquals(3, AppConfigPreferences(preferences).timesShownHome)
        assertEquals("https://example.org", config.getWebBaseUrl())

        config.clear()
        assertEquals(0, config.timesShownHome)
        assertNull(config.getWebBaseUrl())
    }
}
