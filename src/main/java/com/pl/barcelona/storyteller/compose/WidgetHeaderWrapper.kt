/*
 * Public wrapper that passes the header arguments through to WidgetHeader.
 */
package com.pl.barcelona.storyteller.compose

import androidx.compose.runtime.Composable

/**
 * The arguments go positionally, so their order must match WidgetHeader's own parameters.
 */
@Composable
fun WidgetHeaderWrapper(widgetTitle: String?, displayMoreButton: Boolean, navigateToDetail: () -> Unit, content: @Composable () -> Unit) =
    WidgetHeader(widgetTitle, displayMoreButton, navigateToDetail, content)
