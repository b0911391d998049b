/*
 * Checks that the figures in a basketball classification row are drawn at least 4 dp apart from
 * their neighbours. No server is used: thirty teams are written straight into the data
 * controller's private classifications map by reflection, keyed by the sport name that the service
 * intent carries. The test then opens the classification screen, scrolls the last row fully into
 * view, and measures where each text of that row is drawn.
 */
package com.dalnoren.mcclient.activities.competitions

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorldServicesManager
import com.dalnoren.mcclient.adapters.AppController
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController
import com.dalnoren.mcclient.adapters.competitions.TeamVO
import com.pl.barcelona.StartLauncher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClassificationRowTest {

    init {
        // the application that the old client's controllers keep is this test's
        AppController.getInstance().setApplicationContext(null)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun eachFigureOfATeamsRowStandsApartFromTheNext() {
        val intent = FCBWorldServicesManager(ApplicationProvider.getApplicationContext<Context>()).getIntentForPrefixedService("classification_basketball")
        // the basketball classification as the messaging server (not built here) would answer it, longer than the screen
        val team = { label: String -> TeamVO().apply { teamLabel = label; points = "52"; matches = "34"; wonMatches = "26"; tiedMatches = "0"; lostMatches = "8"; scoredGoals = "2608"; receivedGoals = "2301" } }
        (CompetitionsDataController::class.java.getDeclaredField("classifications").apply { isAccessible = true }
            .get(CompetitionsDataController.getInstance()) as MutableMap<String, List<TeamVO>>)[intent.getStringExtra("sportName")!!] = List(29) { team("Girona") } + team("FC Barcelona")

        val screen = Robolectric.buildActivity(ClassificationActivity::class.java, intent).setup().get().window.decorView
        // The single view with the last team's label has the row as its parent. single() fails if
        // the label is missing or appears twice.
        val row = ArrayList<View>().also { screen.findViewsWithText(it, "FC Barcelona", View.FIND_VIEWS_WITH_TEXT) }.single().parent as ViewGroup
        // the last team's row is reached by scrolling, whole
        repeat(8) { StartLauncher.swipeUp(screen) }
        val seen = Rect()
        assertTrue("last row seen as $seen of ${row.height}", row.getGlobalVisibleRect(seen) && seen.height() == row.height && row.height > 0)
        // where each text is drawn on the screen, from the name to the last figure
        val drawn = (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().drop(1).map {
            val x = IntArray(2).also { at -> it.getLocationOnScreen(at) }[0] + it.totalPaddingLeft
            x + it.layout.getLineLeft(0) to x + it.layout.getLineRight(0)
        }
        for (i in 1 until drawn.size) {
            // Each figure's start minus the previous figure's end must be at least 4 dp in pixels.
            // For example, at density 2 the gap must reach 8 px.
            assertTrue("figure $i touches the cell before it: $drawn", drawn[i].first - drawn[i - 1].second >= 4 * screen.resources.displayMetrics.density)
        }
    }
}
