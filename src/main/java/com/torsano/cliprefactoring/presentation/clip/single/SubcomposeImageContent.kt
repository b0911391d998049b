package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.f_2

/**
 * Ignores its f_2 argument and always draws the scope's default content.
 */
val SubcomposeImageContent: @Composable SubcomposeAsyncImageScope.(f_2) -> Unit = {
    SubcomposeAsyncImageContent()
}
