package com.torsano.ui.link

import android.content.Context
import android.content.Intent
import android.os.Looper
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
        val intent = Intent(ApplicationProvider.getApplicationContext<Context>(), LinkActivity::class.java)
            .putExtra("ARG_SCOPE_ID", DefaultScope.DEFAULT)
            .putExtra("ARG_LINK_URL", "https://www.example.org/page")
        val activity = Robolectric.buildActivity(LinkActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("https://www.example.org/page", activity.binding.storytellerLinkSubTitle.text.toString())
        assertEquals("https://www.example.org/page", shadowOf(activity.binding.storytellerWebView).lastLoadedUrl)
        assertFalse(activity.isFinishing)

        activity.binding.storytellerClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
