/*
 * Checks, on a screen 360 dp wide and 780 dp tall, that both team labels of the live match screen
 * lie entirely within the screen's width. The match is written directly into the data controller's
 * live matches, so the screen has it without any server. The entry's id matches the id the intent
 * carries.
 */
package com.dalnoren.mcclient.activities.competitions

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.R
import com.dalnoren.mcclient.adapters.AppController
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController
import com.dalnoren.mcclient.adapters.competitions.MatchVO
import com.dalnoren.mcclient.util.PreferencesUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class LiveMatchNamesTest {

    init {
        // the application that the old client's controllers keep is this test's
        AppController.getInstance().setApplicationContext(null)
    }

    @Test
    fun theTeamNamesOfTheLiveMatchFitOnTheScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        PreferencesUtils.setNickname(context, "culer")
        // a live match as the messaging server (not built here) would give it
        CompetitionsDataController.getInstance().liveMatches[3001] = MatchVO().apply {
            gameId = 3001; homeTeamId = "7"; visitTeamId = "1"; homeTeamLabel = "Valencia Basket"; visitTeamLabel = "FC Barcelona"
            homeResult = "78"; visitResult = "85"; date = "2024-10-26"; state = "FT"; matchStatus = 2
        }
        val intent = Intent(context, LiveMatchActivity::class.java).putExtra(LiveMatchActivity.LIVE_MATCH_KEY, 3001)
        val screen = Robolectric.buildActivity(LiveMatchActivity::class.java, intent).setup().get().window.decorView
        for (id in intArrayOf(R.id.homeTeamLabel, R.id.visitTeamLabel)) {
            val label = screen.findViewById<View>(id)
            val at = IntArray(2).also { label.getLocationOnScreen(it) }
            // A label fits when its screen x is not negative and x plus its width does not exceed
            // the decor view's width. For example, a 200 px label at x 300 on a 480 px wide screen
            // fails, because 500 > 480.
            assertTrue("${at[0]}+${label.width} of ${screen.width}", at[0] >= 0 && at[0] + label.width <= screen.width)
        }
    }
}
