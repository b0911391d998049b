package com.pl.barcelona.teams.players.info.videos

/**
 * The view of the player's videos page, which the page's handlers know under this name.
 */
typealias BeldaNixView = VideosCallbacks
