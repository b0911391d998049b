/*
 * Captures the nineteen inputs of clipScreen in its constructor and forwards them when invoked as
 * a composable. Nothing is computed or checked here, and the class only carries the caller's
 * values into the screen.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.presentation.clip.list.CategorySelectHandler
import com.torsano.cliprefactoring.presentation.clip.list.MarkClipViewed
import com.torsano.cliprefactoring.presentation.clip.tabs.TabCallbacks
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import clipscreen.clipScreen
import meldedor.FollowableCategoriesLimitsHolder
import clip2.ClipKey
import clip2.ClipModel

/**
 * Fields are fixed at construction, so a recomposition that needs new values must build a new
 * instance. The callbacks and state holders are passed on as the same objects the caller supplied.
 */
internal class ClipContentLambda(
    private val state: ClipModel,
    private val config: ClipKey,
    private val showControls: Boolean,
    private val isFullscreen: Boolean,
    private val theme: UiTheme.Theme,
    private val settingsTheme: SettingsTheme,
    private val clipsState: StorytellerEmbeddedClipsState,
    private val categoryLimits: FollowableCategoriesLimitsHolder,
    private val componentCache: HashMap<*, *>,
    private val listState: CategorySelectHandler,
    private val listCallbacks: MarkClipViewed,
    private val tabCallbacks: TabCallbacks,
    private val onAction: (Any?) -> Unit,
    private val onSwipe: (Any?, Any?) -> Unit,
    private val onDismiss: (Any?) -> Unit,
    private val searchState: SearchInput,
    private val flags: Int,
    private val onRetry: () -> Unit,
    private val onSeek: (Any?) -> Unit,
) {
    /**
     * Must be called from a composable context, because clipScreen emits UI.
     */
    @Composable
    operator fun invoke() {
        // Two names change on the way: categoryLimits becomes followableCategoriesLimitsHolder and
        // componentCache becomes factory. Because flags is already an Int, toInt returns the same
        // value, so 3 stays 3.
        clipScreen(
            state = state,
            config = config,
            showControls = showControls,
            isFullscreen = isFullscreen,
            theme = theme,
            settingsTheme = settingsTheme,
            clipsState = clipsState,
            followableCategoriesLimitsHolder = categoryLimits,
            factory = componentCache,
            listState = listState,
            listCallbacks = listCallbacks,
            tabCallbacks = tabCallbacks,
            onAction = onAction,
            onSwipe = onSwipe,
            onDismiss = onDismiss,
            searchState = searchState,
            flags = flags.toInt(),
            onRetry = onRetry,
            onSeek = onSeek,
        )
    }
}
