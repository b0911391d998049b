/*
 * Wraps one CardImageContent call as a composable lambda, so each invocation renders the image
 * with the stored modifier, URL and clickability.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class CardImageContentRestart(
    private val modifier: Modifier,
    private val imageUrl: String,
    private val isClickable: Boolean,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The stored onClick is passed on as onViewed.
        CardImageContent(
            modifier = modifier,
            imageUrl = imageUrl,
            isClickable = isClickable,
            onViewed = onClick
        )
    }
}
