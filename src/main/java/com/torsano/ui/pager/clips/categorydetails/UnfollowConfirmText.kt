/*
 * Shows the unfollow confirmation question as white text in the theme's headlineSmall style; the
 * object is stateless, so one instance serves every call.
 */
package com.torsano.ui.pager.clips.categorydetails

import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object UnfollowDialogText {
    @Composable
    operator fun invoke() {
        Text(
            text = "Are you sure you want to unfollow?",
            color = Color.White,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
