/*
 * Fills the success slot of Coil's SubcomposeAsyncImage for square tiles, the same way as
 * RoundTileCoilContent: it draws the loaded image with SubcomposeAsyncImageContent and ignores the
 * state.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.AsyncImagePainter

object SquareTileCoilContent : @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Success) -> Unit {
    @Composable
    override operator fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Success,
    ) = scope.SubcomposeAsyncImageContent()
}
