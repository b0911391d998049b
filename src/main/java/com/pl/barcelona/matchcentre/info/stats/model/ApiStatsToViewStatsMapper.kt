package com.pl.barcelona.matchcentre.info.stats.model

import android.content.res.Resources
import androidx.annotation.StringRes
import com.pl.barcelona.R
import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.standings.Standings
import com.drametor.entities.footballdata.statistics.StatsMatch
import com.drametor.entities.footballdata.statistics.StatsMatchDataDetail
import com.drametor.entities.footballdata.statistics.StatsResult

class ApiStatsToViewStatsMapper(private val resources: Resources) {

    /**
     * These two lists are shared state that every mapping call overwrites. addStatToList,
     * addDividingStatToList and getStat read them, so each public mapper must fill them before
     * calling those helpers.
     */
    private val homeTeamStats = mutableListOf<StatsMatchDataDetail>()
    private val awayTeamStats = mutableListOf<StatsMatchDataDetail>()

    /* ---------------------------------------------------------------- MATCH STATS -----------------------------------------------------------------------------*/

    /**
     * Map the [StatsMatch] model from the API to a list of [StatRowViewData] to present on the UI.
     *
     * A stat missing from the response is shown with a value of 0.
     */
    fun mapApiStatsToViewStats(matchStats: StatsMatch): List<StatRowViewData> {
        // Get the home team data, if it doesn't exist we can't map to the view stats
        if (matchStats.data?.array?.getOrNull(0) == null || matchStats.data?.array?.getOrNull(1) == null) return emptyList()

        // Get the ID of the home team so we know which team was on which side
        val homeTeamId = matchStats.entity?.teams?.get(0)?.team?.id ?: return emptyList()

        // Add the home and away team stat details to our list
        homeTeamStats.clear()
        awayTeamStats.clear()

        // Entries are matched to sides by team id, not by their position in the array. If array[0]
        // is not the home team, array[1] is taken as home, even when neither id matches.
        if (matchStats.data.array!![0].id == homeTeamId) {
            homeTeamStats.addAll(matchStats.data.array[0].data)
            awayTeamStats.addAll(matchStats.data.array[1].data)
        } else {
            homeTeamStats.addAll(matchStats.data.array[1].data)
            awayTeamStats.addAll(matchStats.data.array[0].data)
        }

        val mappedStats = mutableListOf<StatRowViewData>()
        // Map each of the Strands into view data
        val mappedGeneralStats = mapGeneralStats()
        // Each strand builder adds every listed stat whether or not the API returned it. The order
        // of the calls sets the order of the rows.
        val mappedAttackingStats = mapAttackingStats()
        val mappedDefenceStats = mapDefenceStats()

        // Check if the list is empty, if it is we won't bother displaying it
        if (!mappedGeneralStats.isEmpty()) {
            // Header rows carry DEFAULT_VALUE_FOR_HEADERS for both values, in place of real stats.
            addStatHeaderToList(R.string.title_strand_general, mappedStats)
            mappedStats.addAll(mappedGeneralStats)

        }
        if (!mappedAttackingStats.isEmpty()) {
            addStatHeaderToList(R.string.title_strand_attacking, mappedStats)
            mappedStats.addAll(mappedAttackingStats)

        }
        if (!mappedDefenceStats.isEmpty()) {
            addStatHeaderToList(R.string.title_strand_defending, mappedStats)
            mappedStats.addAll(mappedDefenceStats)
        }

        return mappedStats
    }

    private fun mapGeneralStats(): MutableList<StatRowViewData> {
        val generalStats = mutableListOf<StatRowViewData>()
        // Add each of the stats
        addStatToList(GENERAL_POSSESSION_PERCENTAGE, R.string.txt_statname_possession, generalStats, true, false)
        addStatToList(GENERAL_TOTAL_SCORING, R.string.txt_statname_total_scoring_att, generalStats)
        addStatToList(GENERAL_ON_TARGET_SCORING, R.string.txt_statname_ontarget_scoring_att, generalStats)
        addStatToList(GENERAL_TOTAL_PASSES, R.string.txt_statname_total_pass, generalStats)
        addStatToList(GENERAL_YELLOW_CARDS, R.string.txt_statname_total_yellow_card, generalStats, showHomeValue = false)
        addStatToList(GENERAL_RED_CARDS, R.string.txt_statname_total_red_card, generalStats, showHomeValue = false)
        addStatToList(GENERAL_OFFSIDES, R.string.txt_statname_total_offside, generalStats, showHomeValue = false)
        addStatToList(GENERAL_CORNERS_TAKEN, R.string.txt_statname_total_corners, generalStats)
        addStatToList(GENERAL_FREE_KICKS, R.string.txt_statname_free_kick, generalStats)
        return generalStats
    }

    private fun mapAttackingStats(): MutableList<StatRowViewData> {
        val attackingStats = mutableListOf<StatRowViewData>()
        // Add each of the stats, we will use addDividingStatToList() for the stats as a percentage
        addStatToList(ATTACKING_PENALTY_WON, R.string.txt_statname_penalty_won, attackingStats)
        // Pass accuracy is accurate_pass / total_pass * 100 for each team.
        addDividingStatToList(ATTACKING_ACCURATE_PASS, ATTACKING_TOTAL_PASS, R.string.txt_statname_pass_accuracy, attackingStats)
        addStatToList(ATTACKING_BIG_CHANCE_CREATED, R.string.txt_statname_big_chance_created, attackingStats)
        addStatToList(ATTACKING_TOTAL_CROSS, R.string.txt_statname_total_cross, attackingStats)
        // Cross accuracy uses total_cross as the denominator, the same key as the raw cross row
        // above it.
        addDividingStatToList(ATTACKING_ACCURATE_CROSS, ATTACKING_TOTAL_CROSS, R.string.txt_statname_total_accurate_cross, attackingStats)
        return attackingStats
    }

    private fun mapDefenceStats(): MutableList<StatRowViewData> {
        val defenceStats = mutableListOf<StatRowViewData>()
        // Add each of the stats
        addStatToList(DEFENCE_TOTAL_TACKLE, R.string.txt_statname_total_tackle, defenceStats)
        addStatToList(DEFENCE_INTERCEPTION_WON, R.string.txt_statname_interception_won, defenceStats)
        addStatToList(DEFENCE_BLOCKED_SCORING, R.string.txt_statname_blocked_scoring_attempt, defenceStats)
        addStatToList(DEFENCE_TOTAL_CLEARANCE, R.string.txt_statname_total_clearance, defenceStats)
        addStatToList(DEFENCE_AERIAL_WON, R.string.txt_statname_aerial_won, defenceStats)
        addStatToList(DEFENCE_DUEL_WON, R.string.txt_statname_duel_won, defenceStats)
        addStatToList(DEFENCE_SAVES, R.string.txt_statname_saves, defenceStats)
        return defenceStats
    }

    /**
     * Add the stat to the our main stat list as [StatRowViewData], using 0 for a team whose stat is missing.
     *
     * @param statKey the key of the stat we are searching each stat list for the value of
     * @param statNameRes the name to display on the UI of the stat
     * @param statList the list of stat data to add the mapped view data to
     * @param showHeatMarker whether or not to show the heat marker
     */
    private fun addStatToList(statKey: String, @StringRes statNameRes: Int, statList: MutableList<StatRowViewData>, showHeatMarker: Boolean = false, showAwayValue: Boolean = true, showHomeValue: Boolean = true) {
        // Get the stats details of the home and away team with their values, these values may be null
        val homeTeamStatValue = getStat(statKey, homeTeamStats)
        // Either value may be null when the key is absent for that team. The row is still added,
        // with 0 for that side.
        val awayTeamStatValue = getStat(statKey, awayTeamStats)

        // Get the stat name translated from the string resource
        val statName = resources.getString(statNameRes)

        // Add the stat to the list
        statList.add(
                StatRowViewData(
                        statName,
                        homeTeamStatValue ?: 0f,
                        awayTeamStatValue ?: 0f,
                        showHomeValue = showHomeValue,
                        showAwayValue = showAwayValue,
                        showHeatMarker = showHeatMarker
                )
        )
    }

    /**
     * Takes in two stat keys which we will divide, this will be useful in stats which may be a percentage like pass accuracy
     */
    private fun addDividingStatToList(numeratorKey: String, denominatorKey: String,
                                      @StringRes statNameRes: Int, statList: MutableList<StatRowViewData>) {
        // Get the stats details of the home and away team with their values, these values may be null
        val homeTeamNumeratorStat = getStat(numeratorKey, homeTeamStats) ?: 0f
        val awayTeamNumeratorStat = getStat(numeratorKey, awayTeamStats) ?: 0f
        // A missing total defaults to 1, so the row shows numerator * 100, and 0 if the numerator
        // is missing too. Example: 450 accurate out of 500 total gives 90.
        val homeTeamDenominatorStat = getStat(denominatorKey, homeTeamStats) ?: 1f
        val awayTeamDenominatorStat = getStat(denominatorKey, awayTeamStats) ?: 1f

        // Get the stat name translated from the string resource
        val statName = resources.getString(statNameRes)

        // Add the stat to the list
        statList.add(StatRowViewData(
                statName,
                if (homeTeamDenominatorStat != 0f) homeTeamNumeratorStat / homeTeamDenominatorStat * 100 else 0f,
                if (awayTeamDenominatorStat != 0f) awayTeamNumeratorStat / awayTeamDenominatorStat * 100 else 0f,
                showAwayValue = false,
                showHeatMarker = true
        ))
    }

    private fun addStatHeaderToList(@StringRes statNameRes: Int, statList: MutableList<StatRowViewData>) {
        // Get the stat name translated from the string resource
        val statName = resources.getString(statNameRes)

        // Add the header to the list
        statList.add(StatRowViewData(statName, DEFAULT_VALUE_FOR_HEADERS, DEFAULT_VALUE_FOR_HEADERS, type = StatRowViewData.TYPE_HEADER))
    }

    /**
     * Returns the value of the first entry whose name matches, so later duplicates are ignored.
     * Returns null when the key is absent, and each caller picks its own default.
     */
    private fun getStat(statKey: String, statList: List<StatsMatchDataDetail>): Float? {
        statList.forEach {
            if (statKey == it.name) {
                return it.value
            }
        }
        return null
    }

/* ---------------------------------------------------------------- STANDINGS STATS -----------------------------------------------------------------------------*/

    internal var homePlayed = 0f
    internal var awayPlayed = 0f

    /**
     * Map the home and away team entries of the [Standings] API model to a list of [StatRowViewData] to
     * display on the UI
     */
    fun mapStandingsToViewStats(standings: Standings, referenceFixture: Fixture): List<StatRowViewData> {
        // Map every model returned by the API back to a model which the UI can understand
        val mappedStats = mutableListOf<StatRowViewData>()

        // Get the IDs of the home and away team
        val homeTeamId = referenceFixture.teams?.getOrNull(0)?.team?.id
        val awayTeamId = referenceFixture.teams?.getOrNull(1)?.team?.id

        if (homeTeamId != null && awayTeamId != null) {
            val homeTeamEntry = standings.getEntryForTeam(homeTeamId)
            val awayTeamEntry = standings.getEntryForTeam(awayTeamId)

            // If either team has no standings entry, no rows are added and the returned list is
            // empty.
            if (homeTeamEntry != null && awayTeamEntry != null) {

                // check the competition format.
                val competitionFormat = referenceFixture.gameweek?.competitionPhase?.type

                // Only for competition phases of type "L"
                if (competitionFormat == "L" && homeTeamEntry.position > 0 && awayTeamEntry.position > 0) {
                    mappedStats.add(
                            StatRowViewData(
                                    statName = resources.getString(R.string.txt_statname_league_position),
                                    homeTeamStat = homeTeamEntry.position.toFloat(),
                                    awayTeamStat = awayTeamEntry.position.toFloat(),
                                    showHomeValue = false, showHeatMarker = false
                            )
                    )
                }

                mappedStats.add(
                        StatRowViewData(
                                resources.getString(R.string.txt_statname_overall_wld),
                                if (homeTeamEntry.overall.played != 0) homeTeamEntry.overall.won.toFloat() / homeTeamEntry.overall.played * 100 else 0f,
                                if (awayTeamEntry.overall.played != 0) awayTeamEntry.overall.won.toFloat() / awayTeamEntry.overall.played * 100 else 0f,
                                showAwayValue = false, showHeatMarker = true
                        )
                )
                mappedStats.add(
                        StatRowViewData(
                                resources.getString(R.string.txt_statname_home_wld),
                                if (homeTeamEntry.home.played != 0) homeTeamEntry.home.won.toFloat() / homeTeamEntry.home.played * 100 else 0f,
                                if (awayTeamEntry.home.played != 0) awayTeamEntry.home.won.toFloat() / awayTeamEntry.home.played * 100 else 0f,
                                showAwayValue = false, showHeatMarker = true
                        )
                )
                mappedStats.add(
                        StatRowViewData(
                                resources.getString(R.string.txt_statname_away_wld),
                                if (homeTeamEntry.away.played != 0) homeTeamEntry.away.won.toFloat() / homeTeamEntry.away.played * 100 else 0f,
                                if (awayTeamEntry.away.played != 0) awayTeamEntry.away.won.toFloat() / awayTeamEntry.away.played * 100 else 0f,
                                showAwayValue = false, showHeatMarker = true
                        )
                )

                // A side with zero games played shows 0 goals per game instead of dividing by
                // zero.
                val homeTeamGoalsPerGame = if (homeTeamEntry.overall.played != 0) homeTeamEntry.overall.goalsFor.toFloat() / homeTeamEntry.overall.played else 0f
                val awayTeamGoalsPerGame = if (awayTeamEntry.overall.played != 0) awayTeamEntry.overall.goalsFor.toFloat() / awayTeamEntry.overall.played else 0f
                mappedStats.add(
                        StatRowViewData(
                                resources.getString(R.string.txt_statname_goals_per_game),
                                homeTeamGoalsPerGame,
                                awayTeamGoalsPerGame,
                                showHeatMarker = false
                        )
                )

                mappedStats.add(
                        StatRowViewData(
                                resources.getString(R.string.txt_statname_goals_conceded_per_game),
                                if (homeTeamEntry.overall.played != 0) homeTeamEntry.overall.goalsAgainst.toFloat() / homeTeamEntry.overall.played else 0f,
                                if (awayTeamEntry.overall.played != 0) awayTeamEntry.overall.goalsAgainst.toFloat() / awayTeamEntry.overall.played else 0f,
                                showHomeValue = false, showHeatMarker = false)
                )
                // These are kept for mapTeamStatsToViewStats, which divides the per-game averages
                // by them.
                homePlayed = homeTeamEntry.overall.played.toFloat()
                awayPlayed = awayTeamEntry.overall.played.toFloat()
            }
        }

        return mappedStats
    }

/* ---------------------------------------------------------------- TEAMS STATS -----------------------------------------------------------------------------*/



    /**
     * Map the Existing Stats to include Clean Sheets (GK Records), Average chances, Biggest Victory and Defeat
     */
    fun mapTeamStatsToViewStats(homeTeamStats: StatsResult<ArrayList<StatsMatchDataDetail>>,
                                awayTeamStats: StatsResult<ArrayList<StatsMatchDataDetail>>): List<StatRowViewData> {
        val mappedStats = mutableListOf<StatRowViewData>()
        // Clear before refilling so stats from an earlier match or team call don't mix into this
        // one. This also replaces the lists filled by mapApiStatsToViewStats.
        this.homeTeamStats.clear()
        this.homeTeamStats.addAll(homeTeamStats.stats)
        this.awayTeamStats.clear()
        this.awayTeamStats.addAll(awayTeamStats.stats)
        // Add the clean sheet stat
        addStatToList(CLEAN_SHEET, R.string.txt_statname_clean_sheet, mappedStats)
        val homeBigChanceCreatedAverage = getStat(AVERAGE_CHANCES_CREATED_PER_GAME, this.homeTeamStats) ?: 0f
        val awayBigChanceCreatedAverage = getStat(AVERAGE_CHANCES_CREATED_PER_GAME, this.awayTeamStats) ?: 0f

        mappedStats.add(
            StatRowViewData(
                resources.getString(R.string.txt_average_chances),
                if (homePlayed != 0f) homeBigChanceCreatedAverage / homePlayed else 0f,
                if (awayPlayed != 0f) awayBigChanceCreatedAverage / awayPlayed else 0f,
                showHeatMarker = false
            )
        )


        // Used when score is missing from victory or defeat stay, and as the separator between two scores.
        val emptyScoreLabel = resources.getString(R.string.txt_default_blank_score)

        val homeTeamBiggestVictoryScore = when {
            // The blank-score label doubles as the separator between the two scores, e.g. "3",
            // label, "0". If either score is missing, the side shows just the label.
            homeTeamStats?.greatestVictory?.teams?.get(0)?.score != null && homeTeamStats.greatestVictory?.teams?.get(1)?.score != null ->
                "${homeTeamStats.greatestVictory?.teams?.get(0)?.score}$emptyScoreLabel${homeTeamStats.greatestVictory?.teams?.get(1)?.score}"
            else -> emptyScoreLabel
        }

        val awayTeamBiggestVictoryScore = when {
            awayTeamStats?.greatestVictory?.teams?.get(0)?.score != null && awayTeamStats.greatestVictory?.teams?.get(1)?.score != null ->
                "${awayTeamStats.greatestVictory?.teams?.get(0)?.score}$emptyScoreLabel${awayTeamStats.greatestVictory?.teams?.get(1)?.score}"
            else -> emptyScoreLabel
        }

        // The row is added only when at least one team has a score. A side without one shows the
        // blank label.
        if (!(homeTeamBiggestVictoryScore == emptyScoreLabel && awayTeamBiggestVictoryScore == emptyScoreLabel)) {
            mappedStats.add(StatRowViewData(resources.getString(R.string.textview_team_biggest_victory),
                    homeTeamStat = DEFAULT_VALUE_FOR_HEADERS, awayTeamStat = DEFAULT_VALUE_FOR_HEADERS,
                    homeTeamEntityText = homeTeamBiggestVictoryScore, awayTeamEntityText = awayTeamBiggestVictoryScore))
        }

        val homeTeamBiggestDefeatScore = when {
            homeTeamStats?.worstDefeat?.teams?.get(0)?.score != null && homeTeamStats.worstDefeat?.teams?.get(1)?.score != null ->
                "${homeTeamStats.worstDefeat?.teams?.get(0)?.score}$emptyScoreLabel${homeTeamStats.worstDefeat?.teams?.get(1)?.score}"
            else -> emptyScoreLabel
        }

        val awayTeamBiggestDefeatScore = when {
            awayTeamStats?.worstDefeat?.teams?.get(0)?.score != null && awayTeamStats.worstDefeat?.teams?.get(1)?.score != null ->
                "${awayTeamStats.worstDefeat?.teams?.get(0)?.score}$emptyScoreLabel${awayTeamStats.worstDefeat?.teams?.get(1)?.score}"
            else -> emptyScoreLabel
        }

        // The same rule applies as for the biggest victory row. It is skipped only when both sides
        // are blank.
        if (!(homeTeamBiggestDefeatScore == emptyScoreLabel && awayTeamBiggestDefeatScore == emptyScoreLabel)) {
            mappedStats.add(StatRowViewData(resources.getString(R.string.textview_team_biggest_defeat),
                    homeTeamStat = DEFAULT_VALUE_FOR_HEADERS, awayTeamStat = DEFAULT_VALUE_FOR_HEADERS,
                    homeTeamEntityText = homeTeamBiggestDefeatScore, awayTeamEntityText = awayTeamBiggestDefeatScore))
        }

        return mappedStats
    }

    companion object {
        /**
         * -1 marks rows that carry no numeric stat, both strand headers and the text-only victory
         * and defeat rows.
         */
        const val DEFAULT_VALUE_FOR_HEADERS = -1.toFloat()

        // General stats keys
        private const val GENERAL_TOTAL_SCORING = "total_scoring_att"
        private const val GENERAL_ON_TARGET_SCORING = "ontarget_scoring_att"
        private const val GENERAL_TOTAL_PASSES = "total_pass"
        private const val GENERAL_POSSESSION_PERCENTAGE = "possession_percentage"
        private const val GENERAL_YELLOW_CARDS = "total_yel_card"
        private const val GENERAL_RED_CARDS = "total_red_card"
        private const val GENERAL_OFFSIDES = "total_offside"
        private const val GENERAL_CORNERS_TAKEN = "corner_taken"
        private const val GENERAL_FREE_KICKS = "fk_foul_won"

        // Attacking stats keys
        private const val ATTACKING_PENALTY_WON = "penalty_won"
        private const val ATTACKING_ACCURATE_PASS = "accurate_pass"
        /**
         * This is the same key as GENERAL_TOTAL_PASSES, so pass accuracy divides by the same total
         * shown in the general strand.
         */
        private const val ATTACKING_TOTAL_PASS = "total_pass"
        private const val ATTACKING_BIG_CHANCE_CREATED = "big_chance_created"
        private const val ATTACKING_TOTAL_CROSS = "total_cross"
        private const val ATTACKING_ACCURATE_CROSS = "accurate_cross"

        // Defence stats keys
        private const val DEFENCE_TOTAL_TACKLE = "total_tackle"
        private const val DEFENCE_INTERCEPTION_WON = "interception_won"
        private const val DEFENCE_BLOCKED_SCORING = "blocked_scoring_att"
        private const val DEFENCE_TOTAL_CLEARANCE = "total_clearance"
        private const val DEFENCE_AERIAL_WON = "aerial_won"
        private const val DEFENCE_DUEL_WON = "duel_won"
        private const val DEFENCE_SAVES = "saves"

        // Clean Sheet stats keys
        private const val CLEAN_SHEET = "clean_sheet"
        /**
         * This is the same key as ATTACKING_BIG_CHANCE_CREATED. The team total is turned into a
         * per-game average using the played counts.
         */
        private const val AVERAGE_CHANCES_CREATED_PER_GAME = "big_chance_created"
    }
}
