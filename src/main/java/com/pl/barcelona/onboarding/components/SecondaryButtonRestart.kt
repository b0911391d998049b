package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.Composable

// Re-runs SecondaryButton with the captured text, enabled flag and click handler
internal class SecondaryButtonRestart(
    private val text: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SecondaryButton(text, enabled, onClick)
    }
}
