/*
 * Holds the parsed button widget fields: a title and link for each of three tiers, plus four
 * audience flags.
 */
package com.pl.barcelona.nam_data.widgets


internal data class ButtonWidgetParams(
    val freemiumButtonTitle: String,
    val freemiumButtonLink: String,
    val premiumButtonTitle: String,
    val premiumButtonLink: String,
    val socioButtonTitle: String,
    val socioButtonLink: String,
    val displayForFreemium: Boolean,
    val displayForPremium: Boolean,
    val displayForSocios: Boolean,
    val displayForLoggedOut: Boolean,
)
