/*
 * Records one completed loop of the clip on the current page each time a Unit is emitted into it,
 * so it serves as the collector of a flow that signals once per loop. It increments the loop
 * counter kept for that clip and the shared lastPageIndex on the service state. It then reports a
 * COMPLETED_LOOP activity built from the clip's fields and the state's feed data.
 */
package app.timing

import analytics.ClipAnalyticsUseCaseImpl
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import kotlinx.coroutines.flow.FlowCollector

class ClipLoopEmitter(val state: ClipTvAnalyticsServiceImpl) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        val pagerState = state.pager
        val currentPage = pagerState.e()
        val clip = state.braneTra.clips[currentPage]

        // The counter is kept per clip.d value, the same value reported as clipId below, so
        // repeated loops of one clip add up in one holder.
        state.getValueHolder(clip.d).loopCount++
        state.lastPageIndex++

        val clipCount = state.pageCount
        // This cast throws ClassCastException if the state holds any other implementation.
        val clipAnalyticsUseCase = state.clipAnalyticsUseCase as ClipAnalyticsUseCaseImpl

        clipAnalyticsUseCase.onActivity(
            StorytellerUserActivity(
                eventType = StorytellerUserActivity.EventType.COMPLETED_LOOP,
                isBuffering = false,
                clipId = clip.d,
                clipTitle = clip.i,
                clipIndex = currentPage + 1,
                actionName = clip.w?.e?.a,
                hasCta = clip.I,
                actionUri = clip.w?.f?.let { clipAnalyticsUseCase.filterShareUrl(it, clip) },
                actionLabel = clip.w?.g_2,
                isAd = clip.a(),
                secondaryActionUris = clip.J,
                labels = clip.K,
                secondaryActionActionTypes = clip.L,
                feedName = clipAnalyticsUseCase.feedNameMapper.toFeedName(state.braneTraType),
                clipCount = clipCount,
                isMuted = false,
                demoId = "natural",
                clipDuration = clip.y_2?.toLong(),
                contentDetailsActionEventName = clip.w?.d,
                actionTitle = null,
                actionSubtitle = null,
                actionImageUrl = null,
                openedReason = OpenedReason.LOOP.serializedValue,
                contentSourceVideoOnly = clip.B,
                categories = clip.u,
                contentSourcePlaylistId = state.collectionId,
                contentIds = clip.z as List<String>,
                metadata = clip.E
            )
        )
    }
}
