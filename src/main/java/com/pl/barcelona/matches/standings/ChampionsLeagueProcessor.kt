/*
 * Builds a knockout bracket from fixtures, a play-off ranking widget and the league table. Table
 * positions from the widget are stored in object-level state. They are turned into team ids
 * through the table and used to find play-off ties. The play-off winners and the stored seeded
 * positions then locate round-of-16 ties, and each later round is found by chaining the aggregate
 * winners of its lookup's fixtures. Each round's fixtures become two-legged or single entries,
 * padded to a fixed slot count. getRoundOf16Fixtures reads the stored state, so buildBracket must
 * run first.
 */
package com.pl.barcelona.matches.standings

import com.pl.barcelona.nam_data.widgets.PlayOffWidgetData
import com.drametor.entities.footballdata.fixture.Fixture
import football.standings.StandingsViewData

object ChampionsLeagueProcessor {

    private val seedPairs = listOf(
        Pair(20, 14), Pair(22, 11),
        Pair(18, 15), Pair(24, 9),
        Pair(17, 16), Pair(23, 10),
        Pair(21, 12), Pair(19, 13),
    )

    private val seedOrder = listOf(3, 5, 1, 8, 2, 7, 6, 4)

    /**
     * Set on each buildBracket call and read by getRoundOf16Fixtures. Entry i of winnerIds is the
     * seeded position that meets the winner of the tie at pairIds[i]. Being object-level, the
     * values from the last call are shared by every caller.
     */
    private var pairIds: List<Pair<Int?, Int?>> = emptyList()
    private var winnerIds: List<Int?> = emptyList()


    fun buildBracket(
        knockOutFixtures: List<Fixture>,
        plOffRankingWidget: List<PlayOffWidgetData>?,
        data: StandingsViewData?,
    ): StandingsContent {
        val (pairs, winners) = buildRankingPairs(plOffRankingWidget)

        pairIds = pairs
        winnerIds = winners

        // A null or empty widget list gives no entries and so the empty state; otherwise two
        // groups of 4 give 8 of each.
        if (pairIds.size != 8 || winnerIds.size != 8) return StandingsEmpty(data)

        // Both positions of each stored pair become team ids through the table, and their fixture
        // is found in either home/away order. Pairs with no fixture are dropped, and only
        // Play-Offs fixtures are kept before legs are joined.
        val playoffResults = pairIds
            .mapNotNull { (team1, team2) ->
                val team1Seed = team1 as Int
                val team2Seed = team2 as Int
                val seedableTeam1Ranking = data?.resolveSeed(team1Seed)
                val seedableTeam2Ranking = data?.resolveSeed(team2Seed)
                knockOutFixtures.findFixtureBetween(seedableTeam1Ranking, seedableTeam2Ranking)
            }
            .filterByRound("Play-Offs")
            .pairLegs(knockOutFixtures)

        val roundOfResults = getRoundOf16Fixtures(data, knockOutFixtures)
            .pairLegs(knockOutFixtures)

        // Each later round comes from its lookup's fixtures by chaining their aggregate winners,
        // as collectRoundFixtures does.
        val quarterFinalsResults = knockOutFixtures.collectRoundFixtures(
            roundName = "Quarter-Finals",
        ) { QuarterFinalsFixturesLookup(data, knockOutFixtures)() }
            .pairLegs(knockOutFixtures)

        val semiFinalsResults = knockOutFixtures.collectRoundFixtures(
            roundName = "Semi-Finals",
        ) { SemiFinalsFixturesLookup(data, knockOutFixtures)() }
            .pairLegs(knockOutFixtures)

        // The final is one single entry, or an empty slot when no fixture is found.
        val finalResult = knockOutFixtures.collectRoundFixtures(
            roundName = "Final",
        ) { FinalFixtureLookup(data, knockOutFixtures)() }
            .firstOrNull()
            ?.let { Single(it, null) }
            ?: EmptySlot

        // True when every two-legged round-of-16 entry has its teams; all() on an empty list is
        // true, so it is also true with no legged entries.
        val tbdCheck = roundOfResults
            .filterIsInstance<Legged>()
            .all(Legged::hasTeams)

        // Slot counts are 8, 8, 4 and 2, and a round with any other count is replaced wholly by
        // empty slots.
        return Bracket(
            displayPlayOffLines = tbdCheck,
            playOffs = playoffResults.padToSize(8),
            roundOf16 = roundOfResults.padToSize(8),
            quarterFinals = quarterFinalsResults.padToSize(4),
            semiFinals = semiFinalsResults.padToSize(2),
            final = finalResult,
        )
    }

    private fun buildRankingPairs(
        plOffRankingWidget: List<PlayOffWidgetData>?,
    ): Pair<List<Pair<Int?, Int?>>, List<Int?>> {
        val pairsPlayOffRanks = mutableListOf<Pair<Int?, Int?>>()
        val winnersPlayOffRankIds = mutableListOf<Int?>()

        // Two empty lists here make buildBracket return the empty state.
        if (plOffRankingWidget.isNullOrEmpty()) return Pair(pairsPlayOffRanks, winnersPlayOffRankIds)

        // The first and last widgets are read as the two groups; with a single widget both refer
        // to it, so its positions are added twice.
        val plOffRankingWidgetGroupA = plOffRankingWidget.first()

        val plOffRankingWidgetGroupB = plOffRankingWidget.last()

        plOffRankingWidgetGroupA.positions.apply {
            pairsPlayOffRanks.addAll(
                listOf(
                    Pair(
                        playOff1Team1Position,
                        playOff1Team2Position
                    ),
                    Pair(
                        playOff2Team1Position,
                        playOff2Team2Position
                    ),

                    Pair(
                        playOff3Team1Position,
                        playOff3Team2Position
                    ),
                    Pair(
                        playOff4Team1Position,
                        playOff4Team2Position
                    ),
                )
            )

            // These four positions are added in the same order as the play-off pairs, so each one
            // lines up by index with the pair whose winner it meets.
            winnersPlayOffRankIds.add(roundOf161TeamPosition)
            winnersPlayOffRankIds.add(roundOf162TeamPosition)
            winnersPlayOffRankIds.add(roundOf163TeamPosition)
            winnersPlayOffRankIds.add(roundOf164TeamPosition)
        }

        plOffRankingWidgetGroupB.positions.apply {
            pairsPlayOffRanks.addAll(
                listOf(
                    Pair(
                        playOff1Team1Position,
                        playOff1Team2Position
                    ),
                    Pair(
                        playOff2Team1Position,
                        playOff2Team2Position
                    ),
                    Pair(
                        playOff3Team1Position,
                        playOff3Team2Position
                    ),
                    Pair(
                        playOff4Team1Position,
                        playOff4Team2Position
                    ),
                )
            )

            winnersPlayOffRankIds.add(roundOf161TeamPosition)
            winnersPlayOffRankIds.add(roundOf162TeamPosition)
            winnersPlayOffRankIds.add(roundOf163TeamPosition)
            winnersPlayOffRankIds.add(roundOf164TeamPosition)
        }

        return Pair(pairsPlayOffRanks, winnersPlayOffRankIds)
    }

    /**
     * Keeps fixtures whose phase label equals roundName exactly; a fixture with no gameweek or
     * phase never matches.
     */
    private fun List<Fixture>.filterByRound(roundName: String): ArrayList<Fixture> =
        filterTo(arrayListOf()) { it.gameweek?.competitionPhase?.label == roundName }

    /**
     * Compares the fixture's first and last team with both ids in either order, and returns the
     * first match or null.
     */
    private fun List<Fixture>.findFixtureBetween(teamA: Int?, teamB: Int?) =
        find { (it.teams?.firstOrNull()?.team?.id == teamA && it.teams?.lastOrNull()?.team?.id == teamB) || (it.teams?.firstOrNull()?.team?.id == teamB && it.teams?.lastOrNull()?.team?.id == teamA) }

    // Joins each fixture with its other leg from knockOutFixtures, if there is one.
    private fun List<Fixture>.pairLegs(knockOutFixtures: List<Fixture>): ArrayList<StandingsUiState> {
        val results = arrayListOf<StandingsUiState>()
        val remaining = toMutableList()

        // Each pass removes the current fixture, so the loop ends, and a found second leg is
        // removed as well so it is not listed again. Example: for [A, B] where A's first aggregate
        // leg id is B's id, one Legged(A, B) results and the loop stops.
        while (remaining.isNotEmpty()) {
            val currentFixture = remaining.first()
            // The other leg is found by the id of the first aggregate leg, searched across all
            // knockout fixtures rather than only this list.
            val legFixture = currentFixture.aggregateDetails
                ?.legs
                ?.firstOrNull()
                ?.id
                ?.let { mainFixtureId ->
                    knockOutFixtures
                        .firstOrNull {
                            it.id == mainFixtureId
                        }
                }

            if (legFixture != null) results.add(
                Legged(
                    firstLeg = currentFixture,
                    secondLeg = legFixture,
                    debugState = null
                )
            )
            else results.add(Single(currentFixture, null))

            remaining.remove(currentFixture)
            legFixture?.let(remaining::remove)
        }
        return results
    }

    // A round with an unexpected number of ties is shown as empty slots only.
    private fun List<StandingsUiState>.padToSize(size: Int) =
        if (this.size != size) List(size) { EmptySlot } else this

    /**
     * Calls action, splits its fixtures into consecutive pairs, and for each pair finds the
     * receiver's fixture between the two aggregate winners, keeping only roundName. Example: four
     * lookup fixtures give two pairs and at most two fixtures; with an odd count the last chunk
     * holds one fixture, used for both sides.
     */
    internal fun List<Fixture>.collectRoundFixtures(
        roundName: String,
        action: () -> List<Fixture>,
    ) = action.invoke()
        .chunked(2)
        .mapNotNull { legs ->
            val firstLeg = legs.first()
            val secondLeg = legs.last()

            val firstTeamId = firstLeg.aggregateDetails?.winnerId
            val secondTeamId = secondLeg.aggregateDetails?.winnerId

            findFixtureBetween(firstTeamId, secondTeamId)
        }
        .filterByRound(roundName)

    internal fun getRoundOf16Fixtures(
        data: StandingsViewData?,
        knockOutFixtures: List<Fixture>,
    ): List<Fixture> {
        // Runs over the 8 stored seeded positions. Each one resolves to a team id, and the
        // play-off tie at the same index gives its aggregate winner. The fixture between those two
        // teams is kept only if it is a Round of 16 fixture.
        return winnerIds
            .mapIndexed { index, winnerId ->
                val currentTeamId = data.resolveSeed(winnerId as Int)
                val fixtureTeamIds = pairIds[index]
                val firstSeed = fixtureTeamIds.first as Int
                val secondSeed = fixtureTeamIds.second as Int
                val seedTeamA = data?.resolveSeed(firstSeed)
                val seedTeamB = data?.resolveSeed(secondSeed)

                val fixture = knockOutFixtures.findFixtureBetween(teamA = seedTeamA, teamB = seedTeamB)

                val fixtureTeamId = fixture?.aggregateDetails?.winnerId

                knockOutFixtures.findFixtureBetween(currentTeamId, fixtureTeamId)
            }
            .filterNotNull()
            .filterByRound("Round of 16")
    }

    // Team id at the given table position; 0 without a table or without such an entry.
    private fun StandingsViewData?.resolveSeed(seed: Int) =
        this?.standingsViewGroupList
            ?.flatMap { it.standingsViewEntryList }
            ?.find { it.position == seed }
            ?.id
            ?: 0
}
