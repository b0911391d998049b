/*
 * Starts LinkActivity with the scope and URL extras it reads, then checks the loaded page and what
 * the WebViewClient does with store and intent links. The first test checks that the URL shows as
 * the subtitle and is loaded into the WebView, and that the close button finishes the activity.
 * The second turns on checkActivities, so no activity resolves for any intent. A market link then
 * loads its Play Store web page, and an intent link loads its browser_fallback_url. In both cases
 * the client returns true.
 */
package com.torsano.ui.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import androidx.test.core.app.ApplicationProvider
import com.torsano.data.DefaultScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SDK's in-app web page, started with the extras that ActionManager's InAppWebPage action sends. */
@RunWith(RobolectricTestRunner::class)
class LinkActivityTest {

    @Test
    fun theLinkPageLoadsTheUrlItIsStartedWithAndCloseFinishesIt() {
        // The extras the activity needs: a scope id and the URL to show.
        val intent = Intent(ApplicationProvider.getApplicationContext<Context>(), LinkActivity::class.java)
            .putExtra("ARG_SCOPE_ID", DefaultScope.DEFAULT)
            .putExtra("ARG_LINK_URL", "https://www.example.org/page")
        val activity = Robolectric.buildActivity(LinkActivity::class.java, intent).setup().get()
        // Runs main-looper work posted during setup before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The subtitle shows the full URL as given.
        assertEquals("https://www.example.org/page", activity.binding.storytellerLinkSubTitle.text.toString())
        assertEquals("https://www.example.org/page", shadowOf(activity.binding.storytellerWebView).lastLoadedUrl)
        assertFalse(activity.isFinishing)

        // Closing only marks the activity as finishing; the looper idle runs any posted work
        // first.
        activity.binding.storytellerClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storeAndIntentLinksWithoutAnAppToOpenThemLoadTheirWebPageInstead() {
        val intent = Intent(ApplicationProvider.getApplicationContext<Context>(), LinkActivity::class.java)
            .putExtra("ARG_SCOPE_ID", DefaultScope.DEFAULT)
            .putExtra("ARG_LINK_URL", "https://www.example.org/page")
        val activity = Robolectric.buildActivity(LinkActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // no Play Store and no app for the intent link on this device
        shadowOf(activity.application).checkActivities(true)
        // The client is read from the WebView's shadow, so the test calls the activity's own
        // WebViewClient.
        val webView = activity.binding.storytellerWebView
        val client = shadowOf(webView).webViewClient
        // Builds a main-frame GET request with a user gesture for the URL and returns the client's
        // override decision.
        fun tap(url: String) = client.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        })

        // true: the WebView does not go on to load the link itself over the page loaded in its place
        assertTrue(tap("market://details?id=com.example.app"))
        assertEquals("http://play.google.com/store/apps/details?id=com.example.app", shadowOf(webView).lastLoadedUrl)
        assertTrue(tap("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;S.browser_fallback_url=https%3A%2F%2Fwww.example.org%2Fscanner;end"))
        assertEquals("https://www.example.org/scanner", shadowOf(webView).lastLoadedUrl)
        // Neither link closes the page.
        assertFalse(activity.isFinishing)
    }
}
