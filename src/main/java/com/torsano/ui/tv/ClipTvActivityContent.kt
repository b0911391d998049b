package com.torsano.ui.tv

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.clips4.ClipCollectionScreen

class ClipTvActivityContent(private val activity: ClipTvActivity) : @Composable () -> Unit {

    /** This content as a Compose lambda, for Java's setContent (the class itself has no bridge for it). */
    val asLambda: @Composable () -> Unit get() = { this() }

    @Composable
    override fun invoke() {

            // Without extras or a collection_id, nothing is composed.
            val collectionId = activity.intent.extras?.getString("collection_id") ?: return

            ClipCollectionScreen(
                Modifier.background(Color.Black, RectangleShape),
                collectionId,
                activity.intent.extras
                    ?.getString("selected_clip_id")
            )

    }
}
