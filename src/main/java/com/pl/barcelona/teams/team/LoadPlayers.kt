package com.pl.barcelona.teams.team

/**
 * Loads the bios of the selected team, on the first show and on retry.
 */
object LoadPlayers : PlayersListAction()
