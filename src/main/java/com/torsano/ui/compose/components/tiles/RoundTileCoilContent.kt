package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.f_2

/**
 * Round tile content draws the loaded image with the scope's default SubcomposeAsyncImageContent.
 */
object RoundTileCoilContent {
    @Composable
    operator fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: f_2,
    ) = scope.SubcomposeAsyncImageContent()
}
