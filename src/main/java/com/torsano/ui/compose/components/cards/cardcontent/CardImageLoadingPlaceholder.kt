/*
 * Composable callback for an image that is still loading. It reads neither the scope nor the
 * loading state and draws CardLoadingBackground in place of the image.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.torsano.ui.compose.components.cards.CardLoadingBackground

@Suppress("MagicNumber")
internal object CardImageLoadingPlaceholder :
    @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading) -> Unit {
    @Composable
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Loading,
    ) {
        CardLoadingBackground()
    }
}
