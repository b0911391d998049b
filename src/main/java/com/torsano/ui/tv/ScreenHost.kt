/*
 * Bundles everything ClipTvScreen needs, so the screen can be set up in one place and drawn later
 * by invoking the holder from composition. The three callbacks receive Interaction values, not
 * clips.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.clips4.ClipTvScreen
import app.clips4.ClipTvState
import app.timing.TimingListener
import com.torsano.data.ClipsScope
import com.torsano.domain.entities.theme.builders.UiTheme
import customviews.StoryPlayer

/**
 * Hosts [ClipTvScreen] with all of its parameters held in one object.
 */
class ScreenHost(
    private val modifier: Modifier,
    private val viewState: ClipTvState,
    private val actions: StoryPlayer,
    private val repository: ClipsScope,
    private val strings: TimingListener,
    private val theme: UiTheme,
    private val onSelect: (Interaction) -> Unit,
    private val onPlay: (Interaction) -> Unit,
    private val onBack: (Interaction) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Every argument is passed by name and unchanged, so the holder adds no behavior of its
        // own. The modifier is handed straight to ClipTvScreen without being wrapped here.
        ClipTvScreen(
            modifier = modifier,
            viewState = viewState,
            actions = actions,
            repository = repository,
            strings = strings,
            theme = theme,
            onSelect = onSelect,
            onPlay = onPlay,
            onBack = onBack
        )
    }
}
