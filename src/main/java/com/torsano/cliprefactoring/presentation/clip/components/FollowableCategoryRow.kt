package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composable
import com.torsano.data.settings.theme.SettingsTheme
import app.clip.ui.FollowLimitDialog

private class FollowableCategoryRow(
    private val limit: SettingsTheme.Behavior.FollowableCategoryLimit,
    private val onClick: () -> Unit,
    private val onSelect: (SettingsTheme.Behavior.FollowableCategoryLimit) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Forwards the limit as the dialog's config; dismissing calls onClick and the primary
        // action hands the limit to onSelect.
        FollowLimitDialog(
            limitConfig = limit,
            onDismiss = onClick,
            onPrimaryAction = { onSelect(limit) }
        )
    }
}
