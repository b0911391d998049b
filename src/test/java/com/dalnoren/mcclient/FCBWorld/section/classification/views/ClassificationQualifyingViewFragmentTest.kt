/*
 * Stores a scheduled match and passes a finished, confirmed version of it through a classification
 * fragment's manageMatch. It saves the returned match and checks that the stored row took the
 * finished status and the confirmation. The same steps run for two fragment types, with game ids
 * 513 and 514, against the ORMLite match DAO. The helper is reset in init so that getHelper opens
 * this test application's database.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.views

import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.model.Match
import com.dalnoren.mcclient.FCBWorld.model.database.DatabaseHelper
import com.dalnoren.mcclient.FCBWorld.section.classification.football.ClassificationFootballChampionsFragment
import com.dalnoren.mcclient.FCBWorld.section.classification.football.ClassificationFootballCoupFragment
import com.j256.ormlite.android.apptools.OpenHelperManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ClassificationQualifyingViewFragmentTest {

    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
        // the database of this test's application, not one that an earlier test left open
        OpenHelperManager.setHelper(null)
    }

    @Test
    fun aMatchStoredBeforeKickoffTakesItsPlayedStatusAndConfirmationOnRefresh() {
        // Gets the match DAO from the helper that OpenHelperManager now holds for the application
        // context.
        val dao = OpenHelperManager.getHelper(ApplicationProvider.getApplicationContext(), DatabaseHelper::class.java).matchDao
        // the cup's qualifying view and the champions league's grouped view each keep their own rows
        val refreshers = mapOf(
            513 to { m: Match -> (ClassificationFootballCoupFragment() as ClassificationQualifyingViewFragment).manageMatch(dao, m, "2023") },
            514 to { m: Match -> (ClassificationFootballChampionsFragment() as ClassificationGroupedLeagueViewFragment).manageMatch(dao, m, "2023") })
        for ((gameId, refresh) in refreshers) {
            // The stored row has a team, a stage and the same match date but no result or status,
            // like a match saved before kickoff.
            dao.create(Match().apply { this.gameId = gameId; teamId = 1; stage = "3"; matchDate = Date(1700000000000) })

            val played = Match().apply {
                this.gameId = gameId; matchDate = Date(1700000000000); status = Match.MATCH_FINISHED; confirmed = true
                localTeamResult = 2; visitorTeamResult = 1
            }
            // manageMatch receives the new match and returns the one to save. createOrUpdate
            // writes it over the row with the same game id, the id that queryForId reads back
            // below.
            dao.createOrUpdate(refresh(played))

            // Each fragment type gets its own game id, so each check reads only the row that its
            // own refresh wrote.
            val stored = dao.queryForId(gameId)
            assertEquals(Match.MATCH_FINISHED, stored.status)
            assertTrue(stored.confirmed)
        }
    }
}
