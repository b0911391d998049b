package app.teamselection

/**
 * Told when the user taps a team row to follow or unfollow that team.
 */
interface TeamSelectionListener {
    fun onTeamToggled(team: TeamSelectionViewData)
}
