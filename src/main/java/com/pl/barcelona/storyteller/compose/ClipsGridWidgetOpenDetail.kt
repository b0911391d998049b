package com.pl.barcelona.storyteller.compose

import android.net.Uri
import androidx.navigation.NavController
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ClipsGridWidgetOpenDetail(
    private val navController: NavController,
    private val collectionId: String, private val widgetTitle: String
) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The id goes into the route unencoded, the title is encoded, and the final segment is always false.
        navController.navigate("detail/$collectionId/${Uri.encode(widgetTitle)}/false", null)
    }
}
