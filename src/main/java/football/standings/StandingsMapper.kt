/*
 * Converts a Standings response into StandingsViewData for the standings screen. Each table
 * becomes a group, holding either every entry or a five-row window around the Barcelona club. Each
 * Entry becomes a StandingsViewEntryData with its movement, its counters (0 when absent) and the
 * first annotation whose destination matches. Tables that contain the club are moved to the front
 * of the group list. The season comes from the competition label, with the provider's label as a
 * fallback. windowStart in the companion picks where the window begins.
 */
package football.standings

import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.matches.data.AnnotationType
import com.pl.barcelona.matches.data.EntryMovement
import com.drametor.entities.footballdata.standings.Entry
import com.drametor.entities.footballdata.standings.Standings
import javax.inject.Inject

/**
 * The injected provider supplies the club id used for matching and highlighting, and the fallback
 * season label.
 */
class StandingsMapper @Inject constructor(private val footballIdProvider: FootballIdProvider) {

    fun mapStandings(standings: Standings, showWindow: Boolean): StandingsViewData {
        // A missing timestamp gives an update time of 0. The match week is read from the first
        // table only.
        val updateTime: Long = standings.timestamp?.millis ?: 0
        val matchWeek = standings.tables?.getOrNull(0)?.gameWeek ?: 0

        val compSeason = standings.compSeason
        // Only the last space-separated word of the label is used, and only if it contains a
        // slash. A missing label, or a last word without a slash, falls back to the provider's
        // season label.
        val splitSeason: List<String>? = compSeason?.label?.split(" ")
        val season = when {
             compSeason == null ||
             compSeason.label == null ||
             splitSeason == null ||
             !splitSeason.last().contains("/") -> {
                 footballIdProvider.seasonLabel
             }
            else -> {
                splitSeason.last()
            }
        }

        val newStandingsViewGroups = ArrayList<StandingsViewGroupData>()
        standings.tables?.forEach { table ->

            val barcelonaIndex =
                table.entries.indexOfFirst { it.team?.id == footballIdProvider.getBarcelonaClubId() }

            // The club's index is -1 when it is not in the table. In window mode such tables are
            // dropped entirely, while without the window every table is kept.
            if (!showWindow || (showWindow && barcelonaIndex != -1)) {
                val entryList = when {
                    showWindow -> {
                        // coerceAtLeast(0) covers tables with fewer than five entries. For
                        // example, with 3 entries and the club at index 2, windowStart returns 3 -
                        // 5 = -2, which becomes 0, so the whole table is shown.
                        val startNumber: Int =
                            windowStart(barcelonaIndex, table.entries).coerceAtLeast(0)
                        // Takes up to five rows; a table with fewer entries is shown whole.
                        table.entries.subList(startNumber, minOf(startNumber + 5, table.entries.size))
                    }
                    else -> {
                        table.entries
                    }
                }


                val newEntries: ArrayList<StandingsViewEntryData> = ArrayList()
                entryList.forEach { standingItem ->

                    val move = when {
                        // A smaller position number than the starting position means the team
                        // climbed, so that case counts as UP.
                        standingItem.position == standingItem.startingPosition -> EntryMovement.SAME
                        standingItem.position < standingItem.startingPosition -> EntryMovement.UP
                        else -> EntryMovement.DOWN
                    }

                    val isBarsa =
                        standingItem.team != null && standingItem.team.id == footballIdProvider.getBarcelonaClubId()

                    // The club's short name is preferred over the team's own short name, and an
                    // empty string is used when both are missing.
                    val entryTeamName =
                        standingItem.team.club?.shortName ?: standingItem.team?.shortName ?: ""
                    val entryTeamId = standingItem.team.id
                    val entryTeamOptaId = standingItem.team.altIds?.opta ?: ""

                    // A missing overall record makes every counter below 0.
                    val points = standingItem.overall?.points ?: 0

                    val played = standingItem.overall?.played ?: 0

                    val won = standingItem.overall?.won ?: 0

                    val drawn = standingItem.overall?.drawn ?: 0

                    val lost = standingItem.overall?.lost ?: 0

                    val goalsFor = standingItem.overall?.goalsFor ?: 0

                    val goalsAgainst = standingItem.overall?.goalsAgainst ?: 0

                    val goalsDiff = standingItem.overall?.goalsDifference ?: 0

                    // the first annotation with a known destination wins
                    var annotation = AnnotationType.NONE
                    standingItem.annotations?.let { annotationList ->
                        search@ for (d in annotationList) {
                            // Annotations are checked in list order against every AnnotationType's
                            // destination string. The labelled break leaves both loops at the
                            // first match, and with no match the type stays NONE.
                            for (annotationItem in AnnotationType.values()) {
                                if (d.destination == annotationItem.destinationString) {
                                    annotation = annotationItem
                                    break@search
                                }
                            }
                        }
                    }

                    newEntries.add(
                        StandingsViewEntryData(
                            position = standingItem.position,
                            movement = move,
                            isBarcelona = isBarsa,
                            name = entryTeamName,
                            points = points,
                            played = played,
                            won = won,
                            drawn = drawn,
                            lost = lost,
                            gf = goalsFor,
                            ga = goalsAgainst,
                            gd = goalsDiff,
                            id = entryTeamId,
                            optaId = entryTeamOptaId,
                            annotation = annotation
                        )
                    )
                }

                val groupName = table.groupName ?: ""
                val item = StandingsViewGroupData(
                    groupName = groupName,
                    standingsViewEntryList = newEntries
                )
                // Groups that contain the club are inserted at index 0. If several tables contain
                // it, the one processed last ends up first, and all other groups keep their
                // original order.
                when (barcelonaIndex) {
                    -1 -> newStandingsViewGroups.add(item)
                    else -> newStandingsViewGroups.add(0, item)
                }
            }
        }

        val competitionId = standings.compSeason.competition.id
        val competitionName = standings.compSeason.competition.description
        return StandingsViewData(
            updateTime = updateTime,
            matchWeek = matchWeek,
            season = season,
            competitionId = competitionId,
            competitionName = competitionName,
            standingsViewGroupList = newStandingsViewGroups
        )
    }

    companion object {
        /**
         * Indexes 0 and 1 start the window at row 0. An index below size - 2 starts two rows
         * earlier, which puts the club in the third of five rows. For example, with 20 entries,
         * index 10 starts at 8. Nearer the bottom the window is pinned to the last five rows: with
         * index 18, 20 - 5 = 15. A null list counts as size 0.
         */
        private fun windowStart(standingIndex: Int, standingList: ArrayList<Entry>?): Int {
            return when {
                standingIndex > 1 -> {
                    when {
                        standingIndex < (standingList?.size ?: 0) - 2 ->
                            standingIndex - 2
                        else ->
                            (standingList?.size ?: 0) - 5
                    }
                }
                else -> 0
            }
        }
    }
}
