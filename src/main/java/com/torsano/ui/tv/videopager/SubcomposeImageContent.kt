/*
 * Renders the image that SubcomposeAsyncImage has loaded by delegating to
 * SubcomposeAsyncImageContent, for use once the painter state is Success.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

@Composable
internal fun SubcomposeAsyncImageScope.SubcomposeImageContent(state: AsyncImagePainter.State.Success) {
    SubcomposeAsyncImageContent()
}
