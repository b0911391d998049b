package com.pl.barcelona.teams.team

/**
 * Only valid for an OnPlayerClicked action; any other action makes the cast throw
 * ClassCastException.
 */
class HandleActionsNavigation(private val action: PlayersListAction, private val viewModel: PlayersListViewModel) : () -> NavigateToPlayerDetail {
    override fun invoke(): NavigateToPlayerDetail {
        val player = (action as OnPlayerClicked).player
        // Staff are identified by their content id, players by their football person reference
        val playerReferenceId = if (player.hasTag("content-squad-staff")) player.id.toInt() else player.getReferenceId("FOOTBALL_PERSON:".trim())
        // Passes on the list's current team selection so the detail screen opens with the same
        // one.
        return NavigateToPlayerDetail(playerReferenceId, viewModel.teamSelectionType)
    }

}
