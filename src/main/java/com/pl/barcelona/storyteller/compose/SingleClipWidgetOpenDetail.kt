package com.pl.barcelona.storyteller.compose

import android.net.Uri
import androidx.navigation.NavController
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SingleClipWidgetOpenDetail(
    private val navController: NavController,
    private val collectionId: String,
    private val widgetTitle: String
) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // This uses the same route as the grid and row widgets: the raw collection id, the encoded
        // title, then false.
        navController.navigate("detail/$collectionId/${Uri.encode(widgetTitle)}/false", null)
    }
}
