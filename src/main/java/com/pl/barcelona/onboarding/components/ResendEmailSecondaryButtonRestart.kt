package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.Composable

// Re-runs ResendEmailSecondaryButton with the captured progress, enabled flag and click handler
internal class ResendEmailSecondaryButtonRestart(
    private val progress: Float?,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ResendEmailSecondaryButton(progress, enabled, onClick)
    }
}
