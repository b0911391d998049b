package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.category.ui.cancelButtonColor
import com.torsano.domain.entities.Action

@Composable
internal fun ActionButtonLabel(
    action: Action,
) {
        // The label falls back to "OK" when the action has no text.
        Text(
            action.text ?: "OK",
            color = cancelButtonColor,
            style = MaterialTheme.typography.labelLarge,
        )
}
