/*
 * Wraps AlreadyMemberCard in a class whose invoke composes it with the background image, button
 * text and click handler captured at construction.
 */
package com.pl.barcelona.store.components

import androidx.compose.runtime.Composable

internal class AlreadyMemberCardContent(
    private val backgroundImageUrl: String,
    private val buttonText: String,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() = AlreadyMemberCard(backgroundImageUrl = backgroundImageUrl, buttonText = buttonText, onClick = onClick)
}
