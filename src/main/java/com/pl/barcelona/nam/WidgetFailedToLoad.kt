/*
 * Action that carries the widget entity that failed to load.
 */
package com.pl.barcelona.nam

import com.pl.library.cms.content.domain.entity.WidgetEntity

internal data class WidgetFailedToLoad(val widgetData: WidgetEntity) : NamBaseAction()
