package app.interactions

import app.async.Preconditions
import app.clip.feed.BraneTraType
import clip2.ClipModel
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.settings.entities.ActionType
import com.torsano.ui.search.SearchInput
import storyteller.prefs.StorytellerDependencies

/**
 * Builds one StorytellerUserActivity per clip interaction and hands it to logActivity. Every
 * record is created with id 0 and shares the clip, feed and search fields.
 */
class ClipActivityTracker(
    interactionService: InteractionService,
    userService: StorytellerDependencies,
    interactionsDaemon: InteractionsDaemon
) : ActivityLogger(interactionService, userService, interactionsDaemon), ActivityTrackerInterface {

    companion object {
        /** Returns [url] unless the clip's primary action is SHARE, in which case returns null. */
        private fun filterShareUrl(url: String?, clip: ClipModel): String? =
            if (url != null && clip.primaryAction?.type == ActionType.SHARE) null else url
    }

    override fun trackActionButtonTap(
        clip: ClipModel,
        clipIndex: Int,
        pageId: String?,
        searchInput: SearchInput?,
        braneTraType: BraneTraType,
        feedIndex: Int,
        storyId: String?,
        isVisible: Boolean,
        actionId: String?,
        actionIndex: Int?,
        action: Action?,
        isMuted: Boolean,
        analyticsParams: HashMap<String, String>
    ) {
        // The tapped button comes from action, actionId and actionIndex, which may all be null.
        // The clip's primary and secondary actions are recorded regardless.
        logActivity(
            StorytellerUserActivity(
                id = 0,
                event_type = StorytellerUserActivity.EventType.ACTION_BUTTON_TAPPED,
                is_currently_muted = isMuted,
                clip_id = clip.id,
                clip_title = clip.title,
                clip_index = clipIndex,
                clip_mode = clip.primaryAction?.type?.value,
                should_log_clip_url = clip.primaryAction != null,
                clip_url = if (clip.primaryAction?.type != ActionType.SHARE) clip.primaryAction?.url else null,
                clip_url_description = clip.primaryAction?.title,
                action_id = actionId,
                action_index = actionIndex,
                action_title = action?.title,
                action_url = action?.url,
                action_mode = action?.type?.value,
                has_actions = clip.secondaryActions.isNotEmpty(),
                action_titles = clip.secondaryActions.map { it.title ?: "" },
                action_urls = clip.secondaryActions.map { it.url ?: "" },
                action_modes = clip.secondaryActions.map { it.type.value },
                feed = braneTraType.feedName,
                feed_index = feedIndex,
                is_visible_on_screen = isVisible,
                duration = clip.duration?.toLong(),
                story_title = clip.title,
                label = action?.label ?: clip.primaryAction?.label,
                story_id = storyId,
                cta_title = clip.primaryAction?.title,
                search_query = searchInput?.query,
                sort_order = searchInput?.filter?.sortOrder?.serializedValue,
                filters = searchInput?.filter?.let { Preconditions.filterToString(it) },
                is_live = clip.isLive,
                navigable_categories = clip.navigableCategories,
                page_id = pageId,
                categories = clip.categories,
                metadata = clip.metadata,
                eyebrow = clip.eyebrow,
                analyticsParams = analyticsParams,
            )
        )
    }

    override fun trackMuteToggle(
        clip: ClipModel,
        clipIndex: Int,
        pageId: String?,
        searchInput: SearchInput?,
        braneTraType: BraneTraType,
        feedIndex: Int,
        isVisible: Boolean,
        isNowMuted: Boolean,
        analyticsParams: HashMap<String, String>
    ) {
        // isNowMuted selects MUTED_CLIP or UNMUTED_CLIP and is also stored as is_currently_muted,
        // so the record describes the state after the toggle.
        logActivity(
            StorytellerUserActivity(
                id = 0,
                event_type = if (isNowMuted) StorytellerUserActivity.EventType.MUTED_CLIP else StorytellerUserActivity.EventType.UNMUTED_CLIP,
                is_currently_muted = isNowMuted,
                clip_id = clip.id,
                clip_title = clip.title,
                clip_index = clipIndex,
                clip_mode = clip.primaryAction?.type?.value,
                should_log_clip_url = clip.primaryAction != null,
                clip_url = filterShareUrl(clip.primaryAction?.url, clip),
                clip_url_description = clip.primaryAction?.title,
                label = clip.primaryAction?.label,
                has_actions = clip.secondaryActions.isNotEmpty(),
                action_titles = clip.secondaryActions.map { it.title ?: "" },
                action_urls = clip.secondaryActions.map { it.url ?: "" },
                action_modes = clip.secondaryActions.map { it.type.value },
                duration = clip.duration?.toLong(),
                feed = braneTraType.feedName,
                feed_index = feedIndex,
                is_live = clip.isLive,
                navigable_categories = clip.navigableCategories,
                is_visible_on_screen = isVisible,
                filters = searchInput?.filter?.let { Preconditions.filterToString(it) },
                search_query = searchInput?.query,
                sort_order = searchInput?.filter?.sortOrder?.serializedValue,
                page_id = pageId,
                categories = clip.categories,
                eyebrow = clip.eyebrow,
                analyticsParams = analyticsParams,
            )
        )
    }

    override fun trackFollowTap(
        clipCategory: StorytellerCategory,
        clip: ClipModel,
        clipIndex: Int,
        pageId: String?,
        sourceId: String?,
        braneTraType: BraneTraType,
        feedIndex: Int,
        searchInput: SearchInput?,
        isVisible: Boolean,
        isMuted: Boolean,
        analyticsParams: HashMap<String, String>,
    ) {
        logCategoryActivity(StorytellerUserActivity.EventType.FOLLOW_BUTTON_TAPPED, clipCategory, clip, clipIndex, pageId, sourceId, braneTraType, feedIndex, searchInput, isVisible, isMuted, analyticsParams)
    }

    override fun trackUnfollowTap(
        clipCategory: StorytellerCategory,
        clip: ClipModel,
        clipIndex: Int,
        pageId: String?,
        sourceId: String?,
        braneTraType: BraneTraType,
        feedIndex: Int,
        searchInput: SearchInput?,
        isVisible: Boolean,
        isMuted: Boolean,
        analyticsParams: HashMap<String, String>,
    ) {
        logCategoryActivity(StorytellerUserActivity.EventType.UNFOLLOW_BUTTON_TAPPED, clipCategory, clip, clipIndex, pageId, sourceId, braneTraType, feedIndex, searchInput, isVisible, isMuted, analyticsParams)
    }

    /**
     * Shared by follow and unfollow taps, which differ only in eventType. Adds the category's
     * external id, name and type plus sourceId to the usual clip fields.
     */
    private fun logCategoryActivity(
        eventType: StorytellerUserActivity.EventType,
        clipCategory: StorytellerCategory,
        clip: ClipModel,
        clipIndex: Int,
        pageId: String?,
        sourceId: String?,
        braneTraType: BraneTraType,
        feedIndex: Int,
        searchInput: SearchInput?,
        isVisible: Boolean,
        isMuted: Boolean,
        analyticsParams: HashMap<String, String>,
    ) {
        logActivity(
            StorytellerUserActivity(
                id = 0,
                event_type = eventType,
                is_currently_muted = isMuted,
                clip_id = clip.id,
                clip_title = clip.title,
                clip_index = clipIndex,
                clip_mode = clip.primaryAction?.type?.value,
                should_log_clip_url = clip.primaryAction != null,
                clip_url = clip.primaryAction?.url?.let { filterShareUrl(it, clip) },
                clip_url_description = clip.primaryAction?.title,
                external_category_id = clipCategory.externalId,
                category_title = clipCategory.name,
                category_type = clipCategory.type,
                source_id = sourceId,
                has_actions = clip.secondaryActions.isNotEmpty(),
                action_titles = clip.secondaryActions.map { it.title ?: "" },
                action_urls = clip.secondaryActions.map { it.url ?: "" },
                action_modes = clip.secondaryActions.map { it.type.value },
                feed = braneTraType.feedName,
                feed_index = feedIndex,
                is_visible_on_screen = isVisible,
                label = clip.primaryAction?.label,
                search_query = searchInput?.query,
                sort_order = searchInput?.filter?.sortOrder?.serializedValue,
                filters = searchInput?.filter?.let { Preconditions.filterToString(it) },
                is_live = clip.isLive,
                navigable_categories = clip.navigableCategories,
                page_id = pageId,
                categories = clip.categories,
                metadata = clip.metadata,
                eyebrow = clip.eyebrow,
                analyticsParams = analyticsParams,
            )
        )
    }
}
