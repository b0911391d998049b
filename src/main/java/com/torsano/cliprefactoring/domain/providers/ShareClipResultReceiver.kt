/*
 * Logs a share-success analytics event each time a broadcast arrives. It takes the tracker and the
 * current clip session from the app container and reads the session's share context. It then
 * copies that context's clip, feed, search input and analytics fields into one
 * StorytellerUserActivity. If no share context is set, nothing is logged.
 */
package com.torsano.cliprefactoring.domain.providers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import analytics.Actionable
import app.interactions.ActivityTrackerInterface
import bootstrap.AppContainer
import clipstate.ClipCache
import com.torsano.domain.entities.StorytellerUserActivity
import app.async.Preconditions

class ShareClipResultReceiver : BroadcastReceiver() {
    lateinit var clipAnalyticsManager: ActivityTrackerInterface

    /**
     * The intent's contents are never read. All event data comes from the share context in the
     * clip session state, so that context must be set before this broadcast is received.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        val appComponent = AppContainer.component()

        // The tracker is fetched again on every broadcast and cast twice: to
        // ActivityTrackerInterface here and to Actionable below. A provider returning any other
        // type makes either cast throw ClassCastException.
        clipAnalyticsManager = appComponent.presenterProvider.get() as ActivityTrackerInterface
        // The session state is cast to ClipCache, and a null shareContext returns early without
        // logging anything.
        val clipContext =
            (appComponent.createApiRepository().clipSession.state as ClipCache).shareContext ?: return

        (clipAnalyticsManager as Actionable).logActivity(
            StorytellerUserActivity(
                eventType = StorytellerUserActivity.EventType.SHARE_SUCCESS,
                isCustomClip = clipContext.isCustomClip,
                clipId = clipContext.clip.id,
                clipTitle = clipContext.clip.title,
                clipExternalId = clipContext.clip.externalId,
                actionLabel = clipContext.clip.primaryAction?.actionType?.value,
                isPrimaryAction = clipContext.clip.primaryAction != null,
                clickThroughUrl = clipContext.clip.primaryAction?.url?.let { Actionable.filterShareUrl(it, clipContext.clip) },
                actionTarget = clipContext.clip.primaryAction?.name,
                isSecondaryActions = clipContext.clip.secondaryActions?.let { !it.isEmpty() },
                secondaryActionNames = clipContext.clip.secondaryActions?.map { it.name ?: "" },
                secondaryActionUrls = clipContext.clip.secondaryActions?.map { it.url ?: "" },
                secondaryActionTypes = clipContext.clip.secondaryActions?.map { it.actionType.value },
                clipType = clipContext.feed.type.value as String,
                clipIndex = clipContext.index,
                postId = clipContext.clip.isPost,
                videoDuration = clipContext.clip.duration?.toLong(),
                actionText = clipContext.clip.primaryAction?.text,
                source = clipContext.clip.source,
                inputText = clipContext.searchInput?.text,
                sortOrder = clipContext.searchInput?.filter?.sortOrder?.serializedValue,
                searchFilters = clipContext.searchInput?.filter?.let(Preconditions::filterToString),
                navigableCategories = clipContext.clip.navigableCategories,
                embeddedWidgetCategoryId = clipContext.feed.categoryId,
                sponsorClipsId = clipContext.clip.sponsorClipIds,
                metadata = clipContext.clip.metadata,
                unsponsoredTitle = clipContext.clip.unsponsoredTitle,
                context = clipContext.analyticsContext
            )
        )
    }
}
