/*
 * Action that carries the data of the slider menu button that was clicked.
 */
package com.pl.barcelona.nam

import com.pl.barcelona.nam_data.widgets.ButtonWidgetData

internal data class OnSliderMenuButtonClick(
    val sliderButtonData: ButtonWidgetData
) : NamBaseAction()
