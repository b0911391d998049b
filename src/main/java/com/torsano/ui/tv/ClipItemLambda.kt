/*
 * Composable function object that renders one clip's TV section by passing the captured clip,
 * focus holder, feed state, theme and clips scope to ClipTvSection on each invoke.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.data.ClipsScope
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.entities.theme.builders.UiTheme
import app.clips4.ClipTvFocusHolder
import tvclips.ClipTvSection
import analytics.BraneTraState

/**
 * These constructor values are fixed for the object's lifetime, so showing a different clip or
 * theme needs a new instance.
 */
class ClipItemLambda(private val clip2: Clip,
                     private val handlers: ClipTvFocusHolder,
                     private val feedState: BraneTraState, private val theme2: UiTheme,
                     private val clipData: ClipsScope) : @Composable () -> Unit {
    private val clipModifier: Modifier = Modifier

    @Composable override fun invoke() {
        ClipTvSection(clip2, handlers, feedState, theme2, clipData)
    }
}
