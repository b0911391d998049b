/*
 * Opens the detail route for a single-story widget.
 */
package com.pl.barcelona.storyteller.compose

import androidx.navigation.NavHostController

/**
 * Builds a route such as detail/a,b/My-Title/true; slashes become dashes, and a null title is
 * written as null.
 */
internal fun SingleStoryWidgetNavigate(navController: NavHostController, categories: List<String>, widgetTitle: String?) =
    navController.navigate("detail/${categories.joinToString(",")}/${widgetTitle?.replace("/","-")}/true")
