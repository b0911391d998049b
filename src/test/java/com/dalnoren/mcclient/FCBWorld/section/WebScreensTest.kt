/*
 * Builds each web-based screen and checks the URL its WebView loaded last. It then drives
 * connection changes and checks that no screen is left showing the no-connection image. loaded()
 * builds an activity with the given intent and reads its WebView through Robolectric's shadow, so
 * it reports the URL handed to the WebView, not a fetched page. The connection test sends a series
 * of states through FCBUtils and idles the main looper after each, so receivers run in order.
 */
package com.dalnoren.mcclient.FCBWorld.section

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.R
import com.dalnoren.mcclient.FCBWorld.section.sub.LegalActivity
import com.dalnoren.mcclient.FCBWorld.section.submenusection.MuseumActivity
import com.dalnoren.mcclient.FCBWorld.section.submenusection.MuseumGroupActivity
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class WebScreensTest {

    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putBoolean("en", true).putBoolean("pref_key_sport_soccer", true).commit()
    }

    /**
     * Defaults to an empty intent for screens whose URL comes from FCBUtils rather than from
     * extras.
     */
    private fun loaded(type: Class<out Activity>, intent: Intent = Intent()) =
        shadowOf(Robolectric.buildActivity(type, intent).setup().get().findViewById<WebView>(R.id.web_view)).lastLoadedUrl

    @Test
    fun theWebScreensShowTheirPages() {
        // a pushed URL opens in the web screen
        assertEquals("https://example.org/x", loaded(WebViewActivity::class.java, Intent().putExtra("webview_url", "https://example.org/x")))
        assertEquals(FCBUtils.getGamePassUrl(), loaded(GamePassActivity::class.java))
        assertEquals(FCBUtils.getTourUrl(), loaded(TourActivity::class.java))
        assertEquals(FCBUtils.getTicketsMuseumUrl(), loaded(MuseumActivity::class.java))
        assertEquals(FCBUtils.getTicketsMuseumGroupUrl(), loaded(MuseumGroupActivity::class.java))
        // Pins the exact museum tickets URL, with the English preference committed in init.
        assertEquals("https://tickets.club-en.example/museu/en_US/entradas/evento/1200/session/217821/step1r2?canal=main-app", FCBUtils.getTicketsMuseumUrl())
    }

    @Test
    fun theNoConnectionImageIsGoneOnceTheConnectionIsBack() {
        // Counts visible no-connection images in the whole view tree by recursing into each
        // ViewGroup. A hidden or gone image counts 0.
        fun shownImages(v: View): Int = (if (v.id == R.id.no_connection_img && v.visibility == View.VISIBLE) 1 else 0) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { shownImages(g.getChildAt(it)) } } ?: 0)
        val screens = listOf(WebViewActivity::class.java, GamePassActivity::class.java, TourActivity::class.java, LegalActivity::class.java)
        // Keeps each screen still showing an image after the last broadcast, so a failure lists
        // every such screen.
        val stillCovered = screens.filter { type ->
            val activity = Robolectric.buildActivity(type, Intent().putExtra("webview_url", "https://example.org/x")).setup().get()
            // lost and back twice, then lost twice before it is back
            for (connected in listOf(false, true, false, true, false, false, true)) {
                FCBUtils.sendConnectionBroadcast(connected)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The last state sent was connected, so any visible image means the screen did not
            // react to the return.
            shownImages(activity.window.decorView) > 0
        }
        assertEquals(emptyList<Class<*>>(), stillCovered)
    }
}
