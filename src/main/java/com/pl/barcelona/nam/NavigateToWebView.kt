/*
 * Binder event that carries a title and a URL for a web view.
 */
package com.pl.barcelona.nam

internal data class NavigateToWebView(
    val title: String,
    val url: String
) : NamDataBinder()
