package com.pl.barcelona.matches.standings

import com.drametor.entities.footballdata.fixture.Fixture

object BracketFactory {

    /**
     * Slot counts of the knockout tree: 8 round-of-16 ties, 4 quarter-finals, 2 semi-finals and
     * one final.
     */
    val emptyBracket: BracketData = BracketData(
        roundOf16 = List(8) { EmptySlot },
        quarterFinals = List(4) { EmptySlot },
        semiFinals = List(2) { EmptySlot },
        final = EmptySlot
    )

    fun buildBracket(allFixtures: ArrayList<Fixture>): BracketData {
        val finals = pairLegs(allFixtures, filterByPhase("Final", allFixtures)).firstOrNull()

        val semis = filterByPhase("Semi-Finals", allFixtures)
        // Each round is ordered from the round after it, so quarters must be ordered before the
        // round of 16 uses them.
        val quarters = filterByPhase("Quarter-Finals", allFixtures).assignSlots(4, semis)
        val r16 = filterByPhase("Round of 16", allFixtures).assignSlots(8, quarters)

        return BracketData(
            roundOf16 = pairLegs(allFixtures, r16).padToSize(8),
            quarterFinals = pairLegs(allFixtures, quarters).padToSize(4),
            semiFinals = pairLegs(allFixtures, semis).padToSize(2),
            final = finals ?: EmptySlot
        )
    }

    // A round with fewer ties than slots keeps its ties and fills the slots after them with empty
    // ones; a round with more ties than slots is shown as empty slots only.
    private fun List<StandingsUiState>.padToSize(n: Int): List<StandingsUiState> {
        if (size == n) return this
        return ArrayList<StandingsUiState>(n).apply {
            if (this@padToSize.size < n) addAll(this@padToSize)
            repeat(n - size) { add(EmptySlot) }
        }
    }

    private fun filterByPhase(phase: String, all: ArrayList<Fixture>): ArrayList<Fixture> {
        return ArrayList(all
            .filter { it.gameweek?.competitionPhase?.label == phase }
        )
    }

    private fun pairLegs(allFixtures: ArrayList<Fixture>, phaseFixtures: List<Fixture>): ArrayList<StandingsUiState> {
        val result = ArrayList<StandingsUiState>()
        // The linked leg comes from allFixtures and may be absent here; removing it then does
        // nothing.
        val remaining = phaseFixtures.toMutableList()

        while (remaining.isNotEmpty()) {
            val first = remaining.first()
            val firstLegId = first.aggregateDetails?.legs?.firstOrNull()?.id
            // The id check keeps a fixture with no leg data from matching a fixture whose id is
            // null.
            val linked = allFixtures.firstOrNull { it.id == firstLegId && firstLegId != null }

            // A tie is two-legged when its first leg is found among all fixtures, otherwise a single game
            if (linked != null) {
                result += Legged(firstLeg = first, secondLeg = linked, debugState = null)
            } else {
                result += Single(fixture = first, debugState = null)
            }

            remaining.remove(first)
            // Removing the other leg stops it from being paired again as its own tie.
            linked?.let(remaining::remove)
        }

        return ArrayList(result)
    }

    private fun Fixture.sharesTeam(other: Fixture): Boolean {
        val ownIds = teams?.map { it.team?.id } ?: return false
        val otherIds = other.teams?.map { it.team?.id } ?: return false

        return ownIds.isNotEmpty() && ownIds.any {
            it in otherIds
        }
    }


    // Orders the round's fixtures by the slot block of the next-round tie that shares a team with them;
    // falls back to the original order when that fails. Only one leg of a two-legged tie takes a
    // slot; pairLegs joins the other one from all fixtures.
    @Suppress("SwallowedException")
    private fun List<Fixture>.assignSlots(slots: Int, previousRound: List<Fixture>): List<Fixture> {
        if (isEmpty()) return this

        try {
            // slots 4 gives 1 tie per feeding group and an offset of 2; slots 8 gives 2 and 4.
            val feedPerGroup = slots / 4
            val offset = slots / 2

            val seenKeys = HashSet<Int>()
            // Both legs of a tie have the same two teams, so their id sum is equal and only one
            // leg is kept.
            val uniquePrev = previousRound.filter { match ->
                val key = (match.teams?.firstOrNull()?.team?.id ?: 0) + (match.teams?.lastOrNull()?.team?.id ?: 0)
                seenKeys.add(key)
            }

            // group1 feeds the first half of the slots and group2 the half starting at offset.
            val group1 = uniquePrev.take(feedPerGroup)
            val group2 = uniquePrev.drop(feedPerGroup)
            val assigned = MutableList<Fixture?>(slots) { null }

            forEach { match ->
                // The other leg of a tie already placed shares its teams.
                if (assigned.any { it != null && match.sharesTeam(it) }) return@forEach
                val index = group1.firstOrNull { match.sharesTeam(it) }?.let { fixture ->
                    val blockStart = group1.indexOf(fixture) * feedPerGroup
                    // Takes the first free slot at or after the block start.
                    val freeInBlock = assigned.subList(blockStart, assigned.size).indexOfFirst { it == null }
                    if (freeInBlock != -1) blockStart + freeInBlock else -1
                } ?: run {
                    // Throws when no next-round tie shares a team; the catch then keeps the
                    // original order.
                    val fixture = group2.first { match.sharesTeam(it) }
                    val blockStart = group2.indexOf(fixture) * feedPerGroup
                    val freeInBlock = assigned.subList(blockStart + offset, assigned.size).indexOfFirst { it == null }
                    if (freeInBlock != -1) blockStart + freeInBlock + offset else -1
                }
                assigned[index] = match
            }

            val ordered = assigned.filterNotNull()
            // The new order is used only when every slot was filled.
            return if (ordered.size == slots) ordered else this
        } catch (_: Exception) {
            return this
        }
    }

}
