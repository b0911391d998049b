/*
 * Stores the loaded list as the presenter's players before anything reads it, then shows the list,
 * the selected player's name and the adjacent names.
 */
package com.pl.barcelona.teams.players

import com.drametor.entities.content.bio.BioItem

class PlayersPresenterLoadTeamPlayers3(private val receiver: PlayersPresenter) :
    (List<BioItem>) -> Unit {
    override fun invoke(bioItems: List<BioItem>) {
        // Load result
        receiver.players = bioItems

        // Update view
        receiver.view?.showPlayers(receiver.players)
        // Bundle.getInt gives 0 for a missing key, so no selection means the first player.
        val selectedPlayerIndex = (receiver.view?.arguments?.getInt("KEY_SELECTED_PLAYER")
            ?: -1)
        receiver.view?.let {
            val selectedPlayer = receiver.players[selectedPlayerIndex]
            selectedPlayer.getReferenceIdOrNull("FOOTBALL_PERSON")
            it.showPlayerName(selectedPlayer.knownName)
        }
        receiver.view?.showAdjacentNames(receiver.getAdjacentPlayerNames())
    }

}
