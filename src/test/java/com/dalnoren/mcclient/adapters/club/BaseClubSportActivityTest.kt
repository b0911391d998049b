/*
 * Checks, under Robolectric, that each of the basketball section's four buttons opens its screen.
 * The intent comes from FCBWorldServicesManager for the "basketball" prefix, and the activity is
 * built and set up with it. Each button is found by its label in the window and tapped through
 * StartLauncher.touch, which dispatches a down and an up at its middle and then idles the main
 * looper. The intent recorded by the activity's shadow is then compared with the expected activity
 * class.
 */
package com.dalnoren.mcclient.adapters.club

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorldServicesManager
import com.dalnoren.mcclient.activities.competitions.CalendarActivity
import com.dalnoren.mcclient.activities.competitions.ClassificationActivity
import com.dalnoren.mcclient.activities.multimedia.ImagesGalleriesListActivity
import com.dalnoren.mcclient.activities.multimedia.VideosListActivity
import com.dalnoren.mcclient.adapters.AppController
import com.pl.barcelona.StartLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseClubSportActivityTest {

    /**
     * Runs in the constructor, so it runs once per test method, because JUnit makes a fresh
     * instance for each, and always before any activity is built.
     */
    init {
        // the application that the old client's controllers keep is this test's
        AppController.getInstance().setApplicationContext(null)
    }

    @Test
    fun basketballsButtonsOpenTheSportsScreens() {
        val intent = FCBWorldServicesManager(ApplicationProvider.getApplicationContext<Context>()).getIntentForPrefixedService("basketball")
        val sport = Robolectric.buildActivity(BaseClubSportActivity::class.java, intent).setup().get()
        for ((button, screen) in listOf("Calendar" to CalendarActivity::class, "Classification" to ClassificationActivity::class,
                "Pictures" to ImagesGalleriesListActivity::class, "Videos" to VideosListActivity::class)) {
            // findViewsWithText fills the list with every view whose text contains the label;
            // single { it is Button } fails when no Button matches or more than one does, so a
            // second button reusing a label would break the test.
            StartLauncher.touch(ArrayList<View>().also { sport.window.decorView.findViewsWithText(it, button, View.FIND_VIEWS_WITH_TEXT) }.single { it is Button })
            // nextStartedActivity pops the oldest recorded intent, so each pass consumes just the
            // start its own tap caused; a tap that starts nothing gives null, and the message
            // names the button.
            assertEquals(button, screen.java.name, shadowOf(sport).nextStartedActivity?.component?.className)
        }
    }
}
