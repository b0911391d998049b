/*
 * Tests two FCBUtils helpers. The first is the per-endpoint request timestamps, which resetData
 * clears for get_articles.php only while raising mustResetView. The second is getMatchName, which
 * joins a match's competition name with its matchday or tie leg.
 */
package com.dalnoren.mcclient.FCBWorld.util

import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.model.Match
import com.dalnoren.mcclient.FCBWorld.model.service.FCBGson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class FCBUtilsTest {

    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
    }

    @Test
    fun aStoredTimestampIsSentUntilResetDataDropsTheArticlesOneAndAsksForANewView() {
        // With no stored timestamp, the endpoint's database data must be reset.
        assertNull(FCBUtils.getTimestampPetition("get_articles.php"))
        assertTrue(FCBUtils.mustResetDataBaseData("get_articles.php"))

        FCBUtils.manageTimestampPetition(1700000000L, "get_articles.php")
        // A second endpoint's timestamp, used to show that resetData keeps it.
        FCBUtils.manageTimestampPetition(1600000000L, "get_matches.php")
        assertEquals(1700000000L, FCBUtils.getTimestampPetition("get_articles.php"))
        assertFalse(FCBUtils.mustResetDataBaseData("get_articles.php"))
        assertFalse(FCBUtils.mustResetView())

        // resetData drops the articles timestamp, keeps the matches one and raises mustResetView.
        FCBUtils.resetData()
        assertNull(FCBUtils.getTimestampPetition("get_articles.php"))
        assertTrue(FCBUtils.mustResetDataBaseData("get_articles.php"))
        assertEquals(1600000000L, FCBUtils.getTimestampPetition("get_matches.php"))
        assertTrue(FCBUtils.mustResetView())
    }

    @Test
    fun aMatchsNameGivesTheLeagueMatchdayOrTheLegOfATie() {
        val res = ApplicationProvider.getApplicationContext<android.content.Context>().resources
        // Parses the Match with FCBGson, so stage and round arrive as the app's own parser reads
        // them.
        fun name(stage: String, round: String) = FCBUtils.getMatchName(FCBGson.gson.fromJson(
            """{"game_id":1,"stage":"$stage","round":"$round","competition":{"competition_id":4,"name":"Liga"}}""", Match::class.java), res)
        // Stage 0 appends round 12 as Time 12, stage 4 turns rounds 1 and 2 into the legs, and
        // stage 1 with an empty round gives the competition name alone.
        assertEquals("Liga - Time 12", name("0", "12"))
        assertEquals("Liga - First leg", name("4", "1"))
        assertEquals("Liga - Second leg", name("4", "2"))
        assertEquals("Liga", name("1", ""))
    }
}
