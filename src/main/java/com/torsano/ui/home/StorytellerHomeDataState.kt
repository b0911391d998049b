package com.torsano.ui.home

import androidx.annotation.Keep
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Keep
@Composable
fun rememberStorytellerHomeState(lazyListState: LazyListState = rememberLazyListState(0, 0)): StorytellerHomeState =
    // A new StorytellerHomeState is built only when lazyListState changed or nothing is stored
    // yet; otherwise the stored one is reused across recompositions.
    remember(lazyListState) { StorytellerHomeState(lazyListState) }
