/*
 * Builds football Fixture objects in memory and shows each one as the home's first widget, a
 * liveMatchTakeOver TitleWidgetData. It does this by replacing the HomeViewModel's screen state in
 * a Robolectric MainActivity, with a second widget placed after the take-over. show then advances
 * the main looper and draws the decor view thirty times, and returns the visible texts of the last
 * pass. Each test checks those texts for one fixture status: live (L) or upcoming (U).
 */
package com.pl.barcelona.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.fixture.Kickoff
import com.drametor.entities.footballdata.fixture.Team
import com.drametor.entities.footballdata.fixture.Time
import com.drametor.entities.footballdata.match.Event
import com.pl.barcelona.MainActivity
import com.pl.barcelona.StartLauncher
import com.pl.barcelona.core.common.LiveMatchTakeOverData
import com.pl.barcelona.core.common.MatchReactionData
import com.pl.barcelona.nam.FcbHomeNamScreenState
import com.pl.barcelona.nam.HomeViewModel
import com.pl.barcelona.nam.NamWidgetPresentationWrapper
import com.pl.barcelona.nam_data.widgets.TitleWidgetData
import com.pl.barcelona.nam_data.widgets.TitleWidgetData2
import com.pl.library.cms.content.domain.entity.Data
import com.pl.library.cms.content.domain.entity.DefaultWidget
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reactions.domain.Reaction

/** The home tab's live match take-over (NAM liveMatchTakeOver with its loaded match): a live match shows teams, score, minute and goals; an upcoming one its countdown. */
@RunWith(RobolectricTestRunner::class)
class LiveMatchTakeOverTest {

    /**
     * Wraps a common Team, whose id is set and whose name and short name both equal short, in a
     * fixture Team with the given score; the upcoming test passes null for no score.
     */
    private fun team(id: Int, short: String, score: Int?) = Team().apply {
        team = com.drametor.entities.footballdata.common.Team().apply { this.id = id; name = short; shortName = short }
        this.score = score
    }

    /**
     * Needs no server: all data is built here. Always runs all 30 passes, with no early exit, and
     * returns only the texts collected on the last one.
     */
    private fun show(fixture: Fixture): List<String> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment }
        // The reaction values and the empty callback are passed as they stand; the assertions look
        // only at teams, score, minutes and countdown.
        val data = LiveMatchTakeOverData(fixture, null, MatchReactionData(Reaction(1, 1234, 2, true, false)) {})
        val takeOver = TitleWidgetData(NamWidgetEntity("Live", "liveMatchTakeOver", mapOf("useBlaugranaBackground" to "true")), Data(data))
        // A second widget follows, so the take-over is not the list's last item.
        val last = TitleWidgetData2(NamWidgetEntity("Last", "storytellerCard", emptyMap()), DefaultWidget.INSTANCE)
        // The cast throws unless the home's state is an FcbHomeNamScreenState; the copy clears
        // isLoading and sets exactly these two widgets.
        ViewModelProvider(home)[HomeViewModel::class.java].setScreenState {
            (this as FcbHomeNamScreenState).copy(isLoading = false,
                widgetDataList = listOf(NamWidgetPresentationWrapper(takeOver, true), NamWidgetPresentationWrapper(last, true)))
        }
        val root = activity.window.decorView
        // Compose lays the home list out when it is drawn
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        var texts = emptyList<String>()
        for (i in 0 until 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Drawing makes Compose lay out the list's items; without it, no take-over text would
            // be found.
            root.draw(canvas)
            texts = StartLauncher.visibleTexts(activity.window.decorView)
        }
        return texts
    }

    @Test
    fun aLiveMatchShowsItsTeamsScoreMinuteAndGoals() {
        val fixture = Fixture().apply {
            // Status L, phase 2. The clock holds 67 * 60 = 4020 seconds, expected on screen as
            // 67'.
            id = 77; status = "L"; phase = "2"
            clock = com.drametor.entities.footballdata.fixture.Clock().apply { secs = 67 * 60 }
            teams = listOf(team(1, "Barca", 2), team(2, "Madrid", 1))
            // One goal event for team 1 at 23 * 60 = 1380 seconds, expected as 23'.
            events = listOf(Event().apply { type = "G"; teamId = 1; personId = 9; clock = Time().apply { secs = 23 * 60 } })
        }
        val texts = show(fixture)
        // Names are expected in upper case (Barca becomes BARCA); "2" is the home team's score.
        assertTrue(texts.toString(), "BARCA" in texts && "MADRID" in texts && "2" in texts && "67'" in texts && "23'" in texts)
    }

    @Test
    fun anUpcomingMatchShowsTheCountdown() {
        val fixture = Fixture().apply {
            id = 78; status = "U"
            // Kick-off is 26 * 3,600,000 ms, that is 26 hours, from now, more than a day ahead, so
            // the countdown is expected to show a DAYS unit.
            kickoff = Kickoff().apply { completeness = 3; millis = System.currentTimeMillis() + 26 * 3600_000L }
            teams = listOf(team(1, "Barca", null), team(2, "Madrid", null))
        }
        val texts = show(fixture)
        assertTrue(texts.toString(), "BARCA" in texts && "DAYS" in texts)
    }
}
