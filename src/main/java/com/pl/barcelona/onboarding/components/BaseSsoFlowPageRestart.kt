package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.Composable

// Re-runs BaseSsoFlowPage with the captured title and content
internal class BaseSsoFlowPageRestart(
    private val title: String,
    private val content: @Composable () -> Unit,
    private val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BaseSsoFlowPage(title, content)
    }
}
