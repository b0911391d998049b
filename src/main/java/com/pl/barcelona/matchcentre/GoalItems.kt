package com.pl.barcelona.matchcentre

import android.content.Context
import com.drametor.entities.footballdata.common.Player
import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.match.Event

/**
 * A team's goal rows for the live match take-over: the same grouping as
 * app/media/metadata/MetadataParser.groupScorers, giving GoalItems instead of that version's MatchCentreItem.
 */
object GoalItems {

    /** Groups goal events by scorer and goal kind, collecting the minutes of each group. */
    fun toGoalItems(fixture: Fixture, events: List<Event>, context: Context): List<GoalItem> {
        // Rows keep the order in which each group (scorer, own goal, penalty) first appears.
        val rows = LinkedHashMap<Triple<Int, Boolean, Boolean>, Pair<String, String>>()
        for (event in events) {
            val key = Triple(event.personId, event.isOwnGoal, event.isPenalty)
            val row = rows[key] ?: run {
                val player = fixture.getPlayer(event.personId)?.first as Player?
                val displayName = player?.name?.displayName
                val lastName = player?.name?.lastName
                // Prefer whichever name has fewer words
                val scorerName = when {
                    displayName == null -> lastName
                    lastName == null -> displayName
                    displayName.split(" ").size > lastName.split(" ").size -> lastName
                    else -> displayName
                } ?: ""
                scorerName to ""
            }
            var minutes = row.second + event.clock.secs / 60 + "' "
            if (event.isOwnGoal) minutes += context.getString(2132018044) + " "
            if (event.isPenalty) minutes += context.getString(2132018045) + " "
            rows[key] = row.first to minutes
        }
        return rows.values.map { (name, minutes) -> GoalItem(name, minutes.trim()) }
    }
}
