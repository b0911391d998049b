/*
 * List action carrying the tapped bio; HandleActionsNavigation casts actions to this type.
 */
package com.pl.barcelona.teams.team

import com.drametor.entities.content.bio.BioItem

data class OnPlayerClicked(val player: BioItem) : PlayersListAction()
