/*
 * Gives the view model's ad context provider a new AdContext and the caller's coroutine scope. The
 * AdContext is built from the current list UI state, the Android context and whether the clips are
 * embedded.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import app.clip.screen.BraneTraViewModel
import app.clip.screen.ClipListState
import com.torsano.domain.ads.ports.AdContext
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import kotlinx.coroutines.CoroutineScope
import app.extensions.orFalse

internal class LoadAdsAction(
    val viewModel: BraneTraViewModel,
    val context: Context,
    val clipsState: StorytellerEmbeddedClipsState?,
    val uiState: State<ClipListState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        coroutineScope: CoroutineScope
    ) {
        // The UI state is read at call time, so each call uses the latest theme, mute and settings
        // values. The context must be an Activity, because the cast throws otherwise. isListScreen
        // is always false, and isEmbedded is true exactly when a clipsState was supplied.
        viewModel.adsContextProvider.setAdContext(
            adContext = AdContext(
                applicationContext = context,
                activity = context as Activity,
                uiTheme = uiState.value.theme,
                isListScreen = false,
                isMuted = uiState.value.isMuted,
                feedAutoAdvance = uiState.value.settingsTheme?.isFeedAutoAdvance().orFalse(),
                displayAndroidFullscreenPage = !uiState.value.settingsTheme?.behavior?.player?.hideFullscreenPage.orFalse(),
                isEmbedded = clipsState != null
            ),
            coroutineScope
        )
    }
}
