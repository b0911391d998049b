package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.AsyncImagePainter

/**
 * Ignores its AsyncImagePainter.State.Error argument and always draws the scope's default content.
 */
val SubcomposeImageContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
    SubcomposeAsyncImageContent()
}
