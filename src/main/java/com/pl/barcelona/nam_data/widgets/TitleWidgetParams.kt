/*
 * Holds the parsed title widget fields. collectionId already carries any language suffix, and
 * localizeCollection records whether one was added.
 */
package com.pl.barcelona.nam_data.widgets


data class TitleWidgetParams(
    val title: String,
    val collectionId: String,
    val localizeCollection: Boolean,
    val displayForLoggedOut: Boolean,
    val displayForFreemium: Boolean,
    val displayForPremium: Boolean,
    val displayForSocios: Boolean,
)
