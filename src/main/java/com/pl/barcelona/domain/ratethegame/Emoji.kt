package com.pl.barcelona.domain.ratethegame

/**
 * A sticker a user can rate a match with: its name and the URL of its image.
 */
data class Emoji(val name: String, val url: String)
