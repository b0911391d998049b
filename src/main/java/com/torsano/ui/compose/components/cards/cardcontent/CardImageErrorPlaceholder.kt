/*
 * Composable callback for an image that failed to load. It ignores both the scope and the error
 * state and draws CardLoadingBackground, the same background the loading placeholder shows.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.torsano.ui.compose.components.cards.CardLoadingBackground

@Suppress("MagicNumber")
internal object CardImageErrorPlaceholder :
    @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Error) -> Unit {
    @Composable
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Error,
    ) {
        CardLoadingBackground()
    }
}
