package com.pl.barcelona.matches.calendar

import androidx.compose.ui.graphics.Color

/**
 * Grey of the score placeholder and of the date under a score.
 */
val ScoreColor = Color(0xFF6F7375)

/**
 * Soft shadow under the calendar's cards.
 */
val CardShadowColor = Color(0x33000000)
