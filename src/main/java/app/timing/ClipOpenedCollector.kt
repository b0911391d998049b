/*
 * Logs an opened-clip activity each time the collected flow emits a clip index, then records the
 * clip's start time once. The index selects the clip from the service's feed. The service also
 * supplies the shared page counter, page count, feed type and collection. Its counter advances on
 * each emission, so only the first emission carries the stored opened reason.
 */
package app.timing

import app.interactions.ClipInteractionsController
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import kotlinx.coroutines.flow.FlowCollector

class ClipOpenedCollector(val owner: ClipTvAnalyticsServiceImpl): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The emitted value must be a Number. It is truncated to an Int index, and a non-number
        // throws ClassCastException.
        val int = (value as Number).toInt()
        val service = owner
        // Only the first clip opened (pageIndex 0) uses openedReason. pageIndex must be
        // read before the increment below, or every clip would report SWIPE.
        val openedReason = when {
            service.pageIndex == 0 -> service.openedReason
            else -> OpenedReason.SWIPE
        }
        val feed = service.braneTra
        // An index outside the feed's clip list throws here, before the counter advances or
        // anything is tracked.
        val clip = feed.clips[int]
        service.pageIndex = service.pageIndex + 1
        // The reported position is one-based: index 0 is sent as clip 1.
        val viewedIndex = int + 1
        val pageCount = service.pageCount
        val clipInteractionsController = service.clipAnalyticsUseCase
        val feedType = service.braneTraType
        val metadata = StorytellerUserActivity(
            type = StorytellerUserActivity.EventType.OPENED_CLIP,
            clipId = clip.id,
            clipTitle = clip.title,
            clipViewedIndex = viewedIndex,
            clipPageCount = pageCount,
            clipHasPrimaryAction = clip.hasPrimaryAction,
            clipHasSecondaryActions = clip.hasSecondaryActions(),
            clipPrimaryActionType = clip.primaryAction?.type?.name,
            clipPrimaryActionLabel = clip.primaryAction?.label,
            clipPrimaryActionId = clip.primaryAction?.id,
            clipPrimaryActionUrl = clip.primaryAction?.url?.let { ClipInteractionsController.filterShareUrl(it, clip) },
            clipSecondaryActionUris = clip.secondaryActionUris,
            clipSecondaryActionLabels = clip.secondaryActionLabels,
            clipSecondaryActionKinds = clip.secondaryActionKinds,
            clipDuration = clip.duration?.toLong(),
            braneTraName = clipInteractionsController.pageTypeMapper.toFeedName(feedType),
            clipIsAd = clip.isAd,
            clipNavigableCategories = clip.navigableCategories,
            collectionId = service.collection,
            openedReason = openedReason?.serializedValue,
            clipIsLive = false,
            clipIsPinned = false,
            clipCategories = clip.categories,
            clipTags = clip.metadata
        )
        clipInteractionsController.trackActivity(metadata)

        val valueHolder = service.getValueHolder(clip.id)
        // The flag guards the timestamp, so later emissions for the same clip keep the first start
        // time, in epoch milliseconds.
        if (!valueHolder.hasEnd) {
            valueHolder.hasEnd = true
            valueHolder.startUs = System.currentTimeMillis()
        }
    }
}
