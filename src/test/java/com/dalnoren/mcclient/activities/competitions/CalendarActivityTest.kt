package com.dalnoren.mcclient.activities.competitions

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorldServicesManager
import com.dalnoren.mcclient.adapters.AppController
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController
import com.dalnoren.mcclient.adapters.competitions.MatchVO
import com.pl.barcelona.StartLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalendarActivityTest {

    init {
        // the application that the old client's controllers keep is this test's
        AppController.getInstance().setApplicationContext(null)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aMatchOfTheCalendarOpensTheLiveMatchWithItsId() {
        // the football calendar as the messaging server (not built here) would answer it
        val match = MatchVO().apply { gameId = 2001; homeTeamLabel = "Barça"; visitTeamLabel = "Real Madrid"; date = "2024-10-26" }
        (CompetitionsDataController::class.java.getDeclaredField("calendars").apply { isAccessible = true }
            .get(CompetitionsDataController.getInstance()) as MutableMap<String, List<MatchVO>>)["football"] = listOf(match)

        val intent = FCBWorldServicesManager(ApplicationProvider.getApplicationContext<Context>()).getIntentForPrefixedService("calendar_football")
        val calendar = Robolectric.buildActivity(CalendarActivity::class.java, intent).setup().get()
        val row = ArrayList<View>().also { calendar.window.decorView.findViewsWithText(it, "Real Madrid", View.FIND_VIEWS_WITH_TEXT) }.single()
        StartLauncher.touch(row)
        assertEquals(2001, shadowOf(calendar).nextStartedActivity.getIntExtra(LiveMatchActivity.LIVE_MATCH_KEY, -1))
    }
}
