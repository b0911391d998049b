/*
 * Composable that shows the limit's label in white, in the theme's headlineSmall style.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.torsano.data.settings.theme.SettingsTheme

@Composable
internal fun LabelText(
    limit: SettingsTheme.Behavior.FollowableCategoryLimit
) {
        // A null label falls back to an empty string instead of leaving out the Text.
        Text(
            text = limit.label ?: "",
            color = Color.White,
            style = MaterialTheme.typography.headlineSmall
        )
}
