package com.pl.barcelona

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.torsano.Storyteller
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start: the manifest's Application builds the core graph, hands CoreApplication its A/B
 * manager and starts the Storyteller manager; the launcher opens under it.
 */
@RunWith(RobolectricTestRunner::class)
class BarcelonaApplicationTest {

    @Test
    fun startSetsUpTheGraphsAndSdksThenTheLauncherOpensUnderIt() {
        val application = ApplicationProvider.getApplicationContext<Context>() as BarcelonaApplication

        assertTrue(application.coreComponent.isInitialized())
        assertNotNull(application.abTestManager)
        // The Storyteller manager's init gave the SDK the club's theme and, with no network
        // country, the default location; with no subscription stored the profile is freemium:
        // tagged registered, not premium.
        assertNotNull(Storyteller.getTheme())
        val attributes = Storyteller.user.getCustomAttributes()
        assertEquals("ES", attributes["location"])
        assertEquals("true", attributes["registered"])
        assertEquals("false", attributes["premium"])

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSame(application, activity.application)
    }
}
