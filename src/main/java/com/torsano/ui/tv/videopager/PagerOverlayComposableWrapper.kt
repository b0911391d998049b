/*
 * Expression-bodied composable that forwards state, player, focus holder, timing listener and
 * event callback to ClipsContent, so any ClipTvEvent passed to the callback reaches onEvent
 * unchanged.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.Composable
import app.clips.util.ClipsContent
import app.clips4.ClipTvFocusHolder
import app.clips4.ClipTvState
import app.timing.TimingListener
import customviews.StoryPlayer as StorytellerPlayer

@Composable
internal fun PagerOverlayComposableWrapper(
    state: ClipTvState,
    player: StorytellerPlayer,
    pager: ClipTvFocusHolder,
    feed: TimingListener,
    onEvent: (ClipTvEvent) -> Unit
) = ClipsContent(state, player, pager, feed, onEvent)
