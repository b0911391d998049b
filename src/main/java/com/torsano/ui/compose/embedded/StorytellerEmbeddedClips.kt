/*
 * Draws the embedded clips list inside a black rectangular box and passes the values held by
 * StorytellerEmbeddedClipsState, along with the state object itself, to ClipListScreen.
 */
package com.torsano.ui.compose.embedded

import androidx.annotation.Keep
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import cliplist.ClipListScreen
import com.torsano.domain.entities.OpenedReason

@Keep
@Composable
fun StorytellerEmbeddedClips(
    state: StorytellerEmbeddedClipsState,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.background(color = Color.Black, shape = RectangleShape)) {
        // A null clipId is passed as an empty string, dark mode is always false, and the opened
        // reason is DEEPLINK only when isOpenedReasonDeeplink is true.
        ClipListScreen(
            collectionId = state.collectionId,
            clipId = state.clipId ?: "",
            state = state,
            openedReason = if (state.isOpenedReasonDeeplink) OpenedReason.DEEPLINK else OpenedReason.EMBEDDED_CLIPS_OPEN,
            isDarkMode = false,
            context = state.context,
        )
    }
}
