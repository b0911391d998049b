package com.torsano.ui.compose

import androidx.annotation.Keep

@Keep
sealed class StorytellerTileType(
    val id: String
)
