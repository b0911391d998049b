package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.Composable

// Re-runs SignInButton with the captured icon, text and click handler
internal class SignInButtonRestart(
    private val icon: Int,
    private val text: String,
    private val onClick: () -> Unit,
    private val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SignInButton(icon, text, onClick)
    }
}
