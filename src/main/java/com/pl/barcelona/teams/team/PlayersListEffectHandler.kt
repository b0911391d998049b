/*
 * Handles a player detail navigation effect through ActivityNavigator by building an intent for
 * the player detail activity, named by its class name string. The player id and team selection are
 * attached as the extras playerDetailId and playerDetailTeam before the intent is launched.
 */
package com.pl.barcelona.teams.team

import app.navigation.ActivityNavigator

internal class PlayersListEffectHandler(
    private val featureNavigator: ActivityNavigator
) : suspend (NavigateToPlayerDetail) -> Unit {
    override suspend fun invoke(effect: NavigateToPlayerDetail) {
        if (effect is NavigateToPlayerDetail) {
            val teamSelectionType = effect.teamSelectionType
            featureNavigator.launch(
                featureNavigator.createIntent("com.pl.barcelona.teams.team.PlayerDetailActivity").apply {
                    putExtra("playerDetailId", effect.playerId)
                    putExtra("playerDetailTeam", teamSelectionType)
                },
                null
            )
        }
    }
}
