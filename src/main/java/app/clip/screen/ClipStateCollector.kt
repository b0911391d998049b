/*
 * Reacts to each audio event from a flow by setting clip visibility. For ad clips, the event
 * decides between showing the clip and calling the completion callback. Clips with no category
 * become visible at once. All other clips notify the refresh handler and then mark the shared view
 * state visible.
 */
package app.clip.screen

import androidx.compose.foundation.pager.o_2
import androidx.compose.runtime.MutableState
import app.audio.AudioEvent
import app.audio.AudioEvents
import clip2.AdClipType
import clip2.BraneTraModel
import clip2.ClipKey
import meldedor.ClipViewState
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRefreshHandler
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that handles visibility state updates for clips.
 */
internal class ClipStateCollector(
    val adContext: ClipKey,
    val pageSource: BraneTraModel,
    val pagerState: o_2,
    val onCompleted: (() -> Unit)?,
    val onVisibilityChanged: ClipListRefreshHandler,
    val stateHolder: ClipViewState,
    val visibleFlag: MutableState<Boolean>,
) : FlowCollector<AudioEvent> {

    /**
     * The branches are checked in order, so the ad-clip case wins even when categoryId is null.
     */
    override suspend fun emit(value: AudioEvent) {
        when {
            // Matches only when the type is AdClipType and the clip at the index from
            // pagerState.e() has initialized equal to 1.
            adContext.type is AdClipType && pageSource.clips.get(pagerState.e()).initialized == 1 -> {
                // The default event shows the ad, and any other event calls onCompleted, which is
                // skipped when it is null.
                if (value == AudioEvents.defaultEvent) {
                    visibleFlag.value = true
                } else {
                    onCompleted?.invoke()
                }
            }
            adContext.categoryId == null ->
                visibleFlag.value = true
            else -> {
                // The handler is told first, then the shared visibility state is set to true.
                onVisibilityChanged.invoke(true)
                stateHolder.visibilityState.value = true
            }
        }
    }
}
