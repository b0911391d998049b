/*
 * Composable that passes its box scope, container title and model unchanged to
 * clipThumbnailOrTitle and returns that call's result.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import clip2.BraneTraModel
import app.clip.viewmodel2.clipThumbnailOrTitle

@Composable
internal fun LabelTextContent(
    scope: BoxScope,
    containerTitle: String,
    line: BraneTraModel,
) = clipThumbnailOrTitle(
    scope,
    containerTitle,
    line,
)
