package com.pl.barcelona.teams.team

/**
 * An action that the player detail screen hands to PlayerDetailViewModel.
 */
sealed class PlayerDetailAction
