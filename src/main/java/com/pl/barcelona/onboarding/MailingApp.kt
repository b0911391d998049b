package com.pl.barcelona.onboarding

import androidx.annotation.DrawableRes

/**
 * A mail app the one-time code can be read in: its name, its icon and the package it is launched
 * from.
 */
data class MailingApp(
    val title: String,
    @DrawableRes val iconRes: Int,
    val packageName: String,
)
