/*
 * Emits a tile-open event, fetches the clip, then emits a success or error event.
 */
package com.torsano.ui.list.clips

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<BraneTraEvent>.openTile(
        itemView: View,
        clipId: String,
        controller: StorytellerClipsController
) {
        emit(OpenTileAction(itemView, clipId))
        try {
                // The fetched result is discarded; only whether the fetch throws matters here.
                controller.clipFetcher.fetchClip(clipId, false, false)
                emit(TokenManager(clipId, itemView, controller.collection))
        } catch (e: Exception) {
                emit(TokenEntityMapper(e))
        }
}
