package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

@Suppress("MagicNumber")
internal object CardImageAsyncContent :
    @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Success) -> Unit {
    @Composable
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Success,
    ) {
        // The loaded image is drawn with the scope's defaults; state is never read.
        scope.SubcomposeAsyncImageContent()
    }
}
