/*
 * Builds the player action bar from two optional actions. ShareActionEffect fills the share
 * action, and SubtitleActionEffect fills the subtitle action only while the subtitle flow reports
 * true. Each effect writes into remembered state, and RoomChat receives the non-null actions.
 */
package com.torsano.ui.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.pager.StoryFragment
import app.player.actions.PlayerActionList
import app.player.actions.RoomChat
import app.player.actions.ShareAction
import app.player.actions.SubtitleAction

/**
 * Shows the player actions (share and subtitles) of the story.
 */
@Composable
internal fun PagerContent2(
    f: StoryFragment,
) {

        // Share action, recomputed when the share setting or the share flow changes
        val shareSettingEnabled = f.playerSettings.share.enabled
        val pagerViewModel = f.storyPagerViewModel
        val shareAvailable = pagerViewModel.shareFlow.collectAsState(false)
        val shareActionState = remember { mutableStateOf<ShareAction?>(null) }
        // Restarts ShareActionEffect whenever the setting or the availability changes. The action
        // stays null until the effect writes shareActionState.
        LaunchedEffect(
            shareSettingEnabled,
            shareAvailable.value,
            ShareActionEffect(shareSettingEnabled, f, shareAvailable, shareActionState),
        )
        val action = shareActionState.value

        // Subtitle action, only while the view model offers subtitles
        val subtitleAction: SubtitleAction? =
            if (!pagerViewModel.subtitleFlow.collectAsState(false).value) {
                // Leaving the else branch drops its remembered state, so subtitle loading starts
                // over when subtitles return.
                null
            } else {
                val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow
                    .collectAsState()
                val subtitlesLoaded = remember { mutableStateOf(false) }
                val subtitleActionState = remember { mutableStateOf<SubtitleAction?>(null) }
                // Restarts when subtitlesLoaded flips or the lifecycle state changes, for example
                // from STARTED to RESUMED.
                LaunchedEffect(
                    subtitlesLoaded.value,
                    lifecycleState.value,
                    SubtitleActionEffect(f, subtitlesLoaded, subtitleActionState),
                )
                subtitleActionState.value
            }

        // listOfNotNull drops absent actions, so with neither action present the list is empty.
        RoomChat(
            modifier = Modifier,

            actions = PlayerActionList(listOfNotNull(action, subtitleAction)),
            settings = f.playerSettings,
            theme = f.settingsTheme.value
        )
    }
