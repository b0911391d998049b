package com.pl.barcelona.nam

import com.pl.library.cms.content.domain.entity.WidgetEntity

/**
 * Holds a NAM widget together with its presentation state.
 *
 * [data] is the domain entity of the widget, [isVisible] tells whether it is shown.
 */
data class NamWidgetPresentationWrapper(
    val data: WidgetEntity,
    val isVisible: Boolean
)
