package com.pl.barcelona.teams.team

/**
 * An action that the players list screen hands to PlayersListViewModel.
 */
sealed class PlayersListAction
