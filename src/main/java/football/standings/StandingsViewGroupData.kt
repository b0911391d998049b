package football.standings

/**
 * This class represents the information displayed for each group in the standings screen.
 */
data class StandingsViewGroupData(val groupName: String,
                                  var standingsViewEntryList: List<StandingsViewEntryData>
)
