/*
 * Navigation effect carrying a player id and team selection to open that player's detail screen.
 */
package com.pl.barcelona.teams.team

import com.pl.barcelona.core.base.SsoStepMarker
import com.pl.barcelona.data.team.TeamSelectionType

data class NavigateToPlayerDetail(val playerId: Int, val teamSelectionType: TeamSelectionType) : SsoStepMarker
