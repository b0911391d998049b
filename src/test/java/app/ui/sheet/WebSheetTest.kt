package app.ui.sheet

import androidx.test.core.app.ApplicationProvider
import app.logging2.Logger2
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page a sheet shows: loading until its web view has loaded the page, then the page. */
@RunWith(RobolectricTestRunner::class)
class WebSheetTest {

    @Test
    fun theSheetShowsItsWebViewOnceThePageHasLoaded() {
        val url = "http://127.0.0.1:1/sheet"
        val cache = WebViewContainerCache(ApplicationProvider.getApplicationContext(), OkHttpClient(), object : Logger2() {})
        val state = cache.getContainerState(url)
        val webView = cache.containers.getValue(url).webView!!
        // the web view finishes loading the page
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        assertEquals(LoadedState(webView, url), state.value)
    }
}
