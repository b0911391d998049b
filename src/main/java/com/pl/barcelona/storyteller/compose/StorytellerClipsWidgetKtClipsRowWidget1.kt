package com.pl.barcelona.storyteller.compose

import androidx.navigation.NavController
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class StorytellerClipsWidgetKtClipsRowWidget1(
    private val navController: NavController,
    private val collectionId: String,
    private val widgetTitle: String
) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Both values become raw path segments in the route, and the last segment is always false.
        navController.navigate("detail/$collectionId/$widgetTitle/false", null)
    }
}
