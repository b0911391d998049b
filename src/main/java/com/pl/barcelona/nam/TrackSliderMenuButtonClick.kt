/*
 * Binder event that carries a slider button's title and destination for tracking.
 */
package com.pl.barcelona.nam

internal data class TrackSliderMenuButtonClick(
    val title: String,
    val destination: String
) : NamDataBinder()
