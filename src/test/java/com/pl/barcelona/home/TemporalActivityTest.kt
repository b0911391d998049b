/*
 * Starts TemporalActivity with KEY_TEXT and KEY_TITLE extras. It then checks the activity's own
 * views: the WebView must have received a whole HTML document of the requested page through
 * loadDataWithBaseURL, and the toolbar must read the title extra.
 */
package com.pl.barcelona.home

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.pl.barcelona.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TemporalActivityTest {

    @Test
    fun theWindowShowsTheRequestedLegalPageUnderItsTitle() {
        // KEY_TEXT holds a page path and KEY_TITLE the toolbar text; the page's text is expected
        // in Spanish, matching the path.
        val intent = Intent(ApplicationProvider.getApplicationContext(), TemporalActivity::class.java)
            .putExtra("KEY_TEXT", "es/politica-privacidad").putExtra("KEY_TITLE", "Privacidad")
        val activity = Robolectric.buildActivity(TemporalActivity::class.java, intent).setup().get()

        // the views the window shows, not a detached copy
        val page = activity.findViewById<WebView>(R.id.temporal_html)
        assertEquals(View.VISIBLE, page.visibility)
        // Robolectric's record of the latest loadDataWithBaseURL call; it is null if the page was
        // loaded only through loadUrl or loadData, and the next line would then throw.
        val loaded = shadowOf(page).lastLoadDataWithBaseURL
        assertTrue(loaded.data.startsWith("<!DOCTYPE html>"))
        assertTrue(loaded.data.contains("Pol\u00edtica de privacidad"))
        assertTrue(loaded.data.endsWith("</body></html>"))
        assertEquals("text/html", loaded.mimeType)
        // The toolbar looked up is the platform android.widget.Toolbar, not the AndroidX one.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Privacidad", toolbar.title)
    }
}
