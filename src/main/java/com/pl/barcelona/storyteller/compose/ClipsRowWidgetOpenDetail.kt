package com.pl.barcelona.storyteller.compose

import android.net.Uri
import androidx.navigation.NavController
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ClipsRowWidgetOpenDetail(
    private val navController: NavController,
    private val collectionId: String,
    private val widgetTitle: String
) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The id becomes a raw path segment in the route, the title an encoded one, and the last segment is always false.
        navController.navigate("detail/$collectionId/${Uri.encode(widgetTitle)}/false", null)
    }
}
