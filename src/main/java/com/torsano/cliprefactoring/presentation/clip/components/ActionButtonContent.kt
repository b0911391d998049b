/*
 * Composable content that shows a button for the limit's action and passes that action to onAction
 * when clicked.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.Action

internal class ActionButtonContent(
    private val limit: SettingsTheme.Behavior.FollowableCategoryLimit,
    private val onAction: (Action) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // If actionDto is null, nothing is drawn, so no empty button appears; the button's label
        // comes from ActionButtonLabel.
        limit.actionDto?.toAction(false)?.let { action ->
            Button(
                onClick = {
                    onAction(action)
                },
                content = {
                    ActionButtonLabel(action)
                }
            )
        }
    }
}
