/*
 * Action that gives PlayerDetailViewModel the player id and team selection type to load.
 */
package com.pl.barcelona.teams.team

import com.pl.barcelona.data.team.TeamSelectionType

data class Init(val playerId: Int, val teamSelectionType: TeamSelectionType) : PlayerDetailAction()
