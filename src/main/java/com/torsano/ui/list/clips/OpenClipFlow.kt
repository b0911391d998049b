/*
 * Emits an open event, then fetches the clip and emits a player event, or an error event if
 * fetching throws.
 */
package com.torsano.ui.list.clips

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<BraneTraEvent>.openClip(
        clipId: String,
        isExternal: Boolean,
        controller: StorytellerClipsController,
        allowFallbackToFirst: Boolean,
        initialCategory: String
) {
        // Emitted before fetching, so collectors see the request even when the fetch fails.
        emit(NamOpenLinkAction(clipId, isExternal))
        try {
                val playerView = controller.clipFetcher.fetchClip(clipId, isExternal, allowFallbackToFirst)
                emit(NamAction(playerView, controller.collection, initialCategory))
        } catch (e: Exception) {
                emit(NamActionEffectTrigger(e))
        }
}
