/*
 * Invokes a supplied callback that leads to the detail view.
 */
package com.pl.barcelona.storyteller.compose

/**
 * Being private, it can be reached only from within this file.
 */
private fun WidgetHeaderNavigate(navigateToDetail: () -> Unit) =
    navigateToDetail()
