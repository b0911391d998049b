package football.standings

/**
 * This class represents the information shown on the standings screen.
 */
data class StandingsViewData(
    val updateTime: Long,
    val matchWeek: Int,
    val season: String,
    val competitionId: Int,
    val competitionName: String,
    val standingsViewGroupList: List<StandingsViewGroupData>
) {
    /**
     * Builds a copy that keeps every field of the old value and only replaces the group list with
     * the given one.
     */
    companion object {

        /**
         * Creates a copy of a [StandingsViewData] object with a new set of standings groups.
         */
        fun copyWithGroups(
            old: StandingsViewData,
            newGroups: ArrayList<StandingsViewGroupData>
        ): StandingsViewData = StandingsViewData(old.updateTime,
                old.matchWeek,
                old.season,
                old.competitionId,
                old.competitionName,
                newGroups)
    }
}
