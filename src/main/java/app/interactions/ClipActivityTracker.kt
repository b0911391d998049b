/*
 * Turns clip, ad and follow interactions into StorytellerUserActivity records and passes each one
 * to report, which is inherited from UserActivityReporterImpl. Tracking pixels take a separate
 * path: they go onto the interaction service's pixel deque as TrackingPixel entries. The track
 * methods keep no state between calls. Each copies its arguments and the clip's fields into one
 * record, reading search term, sort and filter from the optional SearchInput and leaving them null
 * when it is absent. Clip-based records share one rule for the action URL: a SHARE primary action
 * is reported without its URL. Follow and unfollow taps share one private builder that differs
 * only in event type.
 */
package app.interactions

import app.async.Preconditions
import feed.ClipFeedType as BraneTraType
import interactions.InteractionsDaemon
import interactionservice.InteractionService
import app.interactions.UserActivityReporterImpl
import clip2.ClipKey
import ads.AdFormat
import com.torsano.remote.ads.TrackingPixel
import com.torsano.remote.dtos.PageType
import clip2.ClipModel
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.settings.entities.ActionType
import com.torsano.ui.search.SearchInput
import storyteller.prefs.StorytellerDependencies

/**
 * The constructor arguments go straight to UserActivityReporterImpl. interactionService is also
 * read once, during construction, to capture its trackingPixelDeque.
 */
class ClipActivityTracker(
    interactionService: InteractionService,
    userService: StorytellerDependencies,
    interactionsDaemon: InteractionsDaemon
) : UserActivityReporterImpl(interactionService, userService, interactionsDaemon), ActivityTrackerInterface, ClipAdsAnalytics {

    /**
     * Example of filterShareUrl: url "u" with a SHARE primary action gives null. url "u" with no
     * primary action, or with a primary action of any other type, gives "u". A null url gives null
     * whatever the action.
     */
    companion object {
        /** Returns [url] unless the clip's primary action is SHARE, in which case returns null. */
        internal fun filterShareUrl(url: String?, clip: ClipModel): String? =
            if (url != null && clip.primaryAction?.type == ActionType.SHARE) null else url
    }

    /**
     * Records ACTION_BUTTON_TAPPED with the mute state as passed in. The URL check is written
     * inline rather than through filterShareUrl but gives the same result, since with no primary
     * action both paths yield null. duration is widened to Long when present. Metadata values are
     * turned into strings with toString.
     */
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
        // The activity has no fields for the tapped button (action, actionId, actionIndex) or the
        // secondary actions: the clip's primary action is recorded.
        report(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.ACTION_BUTTON_TAPPED,
                isMuted = isMuted,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = clipIndex,
                clipActionType = clip.primaryAction?.type?.value,
                clipHasAction = clip.primaryAction != null,
                clipActionUrl = if (clip.primaryAction?.type != ActionType.SHARE) clip.primaryAction?.url else null,
                clipActionText = clip.primaryAction?.text,
                duration = clip.duration?.toLong(),
                storyId = storyId,
                searchTerm = searchInput?.query,
                searchSort = searchInput?.filter?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filter?.let { Preconditions.filterToString(it) },
                isLive = clip.isLive,
                pageId = pageId,
                categories = clip.categories.map { it.name },
                categoryDetails = clip.categories,
                metadata = clip.metadata?.mapValues { it.value.toString() },
                eyebrow = clip.eyebrow,
                extras = analyticsParams,
            )
        )
    }

    /**
     * Fields mirror the action-button record except that storyId and metadata are not set here, so
     * they take the defaults of StorytellerUserActivity. The URL goes through filterShareUrl.
     */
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
        // isNowMuted selects MUTED_CLIP or UNMUTED_CLIP and is also stored as isMuted,
        // so the record describes the state after the toggle.
        report(
            StorytellerUserActivity(
                type = if (isNowMuted) StorytellerUserActivity.EventType.MUTED_CLIP else StorytellerUserActivity.EventType.UNMUTED_CLIP,
                isMuted = isNowMuted,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = clipIndex,
                clipActionType = clip.primaryAction?.type?.value,
                clipHasAction = clip.primaryAction != null,
                clipActionUrl = filterShareUrl(clip.primaryAction?.url, clip),
                clipActionText = clip.primaryAction?.text,
                duration = clip.duration?.toLong(),
                isLive = clip.isLive,
                searchFilter = searchInput?.filter?.let { Preconditions.filterToString(it) },
                searchTerm = searchInput?.query,
                searchSort = searchInput?.filter?.sortOrder?.serializedValue,
                pageId = pageId,
                categories = clip.categories.map { it.name },
                categoryDetails = clip.categories,
                eyebrow = clip.eyebrow,
                extras = analyticsParams,
            )
        )
    }

    /**
     * An ad's dismissal: its user activity (DISMISSED_AD, with the same fields) is what reaches the app, through
     * [report], right after this; this build's ads have no other dismissal hook to notify.
     */
    override fun trackAdEvent(
        clip: ClipModel,
        clipKey: ClipKey,
        isAdWebClick: Boolean,
        adLabel: String?,
        adTitle: String?,
        adResourceUrl: String?,
        searchInput: SearchInput?,
        totalClips: Int,
        isMuted: Boolean,
        analyticsContext: HashMap<String, String>?,
    ) = Unit

    /**
     * Builds the record only from the passed-in ad details rather than from a ClipModel, so no
     * clipId is set and isAd is always true. subtitle is reported as the advertiser name and title
     * as the clip title.
     */
    override fun trackAdAction(
        subtitle: String?,
        title: String,
        adId: String?,
        hasAction: Boolean,
        actionType: String?,
        actionText: String?,
        actionUrl: String?,
        collection: String,
        searchInput: SearchInput?,
        adFormat: AdFormat?,
        googleAdResponseId: String?,
        pageType: PageType,
        feedType: BraneTraType,
        clipIndex: Int,
        categories: List<StorytellerCategory>,
        feedPosition: Int,
        isMuted: Boolean,
        durationSeconds: Int?,
        extras: HashMap<String, String>?,
    ) {
        // adPlacement is the fixed text "Between Clips", and adIndex takes feedPosition, not
        // clipIndex. pageType is sent as the enum constant's name in lower case. durationSeconds
        // is widened to Long, so 15 becomes 15L and null stays null. adFormat is stored through
        // toString and is null when no format is passed.
        report(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.AD_ACTION_BUTTON_TAPPED,
                isMuted = isMuted,
                isAd = true,
                adId = adId,
                advertiserName = subtitle,
                clipTitle = title,
                clipIndex = clipIndex,
                clipHasAction = hasAction,
                clipActionType = actionType,
                clipActionText = actionText,
                clipActionUrl = actionUrl,
                collection = collection,
                searchTerm = searchInput?.query,
                searchSort = searchInput?.filter?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filter?.let { Preconditions.filterToString(it) },
                adFormat = adFormat?.toString(),
                googleAdResponseId = googleAdResponseId,
                adPlacement = "Between Clips",
                adIndex = feedPosition,
                pageType = pageType.name.lowercase(),
                duration = durationSeconds?.toLong(),
                categories = categories.map { it.name },
                categoryDetails = categories,
                extras = extras,
            )
        )
    }

    /**
     * Unlike trackAdAction, this reads the ad's identity and format from the ClipModel. adId comes
     * from clip.adId, and adFormat and googleAdResponseId come from clip.standardAdMetaData, so
     * both are null when that metadata is absent.
     */
    override fun trackAdView(
        subtitle: String?,
        collection: String,
        clipIndex: Int,
        clip: ClipModel,
        searchInput: SearchInput?,
        feedType: BraneTraType,
        feedPosition: Int,
        isMuted: Boolean,
        extras: HashMap<String, String>?,
    ) {
        // The event type follows isMuted alone: true gives MUTED_AD and false gives UNMUTED_AD,
        // with isMuted carrying the same value. No pageType is set here, unlike in trackAdAction.
        report(
            StorytellerUserActivity(
                type = if (isMuted) StorytellerUserActivity.EventType.MUTED_AD else StorytellerUserActivity.EventType.UNMUTED_AD,
                isMuted = isMuted,
                isAd = true,
                adId = clip.adId,
                advertiserName = subtitle,
                clipTitle = clip.title,
                clipIndex = clipIndex,
                clipHasAction = clip.primaryAction != null,
                clipActionType = clip.primaryAction?.type?.value,
                clipActionText = clip.primaryAction?.text,
                clipActionUrl = filterShareUrl(clip.primaryAction?.url, clip),
                collection = collection,
                searchTerm = searchInput?.query,
                searchSort = searchInput?.filter?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filter?.let { Preconditions.filterToString(it) },
                adFormat = clip.standardAdMetaData?.adFormat?.toString(),
                googleAdResponseId = clip.standardAdMetaData?.googleAdResponseId,
                adPlacement = "Between Clips",
                adIndex = feedPosition,
                duration = clip.duration?.toLong(),
                categories = clip.categories.map { it.name },
                categoryDetails = clip.categories,
                extras = extras,
            )
        )
    }

    /** The interactions daemon fires the queued pixels (TrackingPixelSender). */
    private val trackingPixels = interactionService.trackingPixelDeque

    /**
     * Each string becomes its own TrackingPixel, tagged with eventType and null as its first
     * constructor argument, and pixels are added in list order. An empty list adds nothing, and a
     * duplicate string is queued once for each time it appears.
     */
    override fun fireTrackingPixels(eventType: StorytellerUserActivity.EventType, pixels: List<String>) {
        pixels.forEach { trackingPixels.add(TrackingPixel(null, eventType, it)) }
    }

    /**
     * Passes every argument unchanged to logCategoryActivity with FOLLOW_BUTTON_TAPPED.
     * trackUnfollowTap makes the same call with UNFOLLOW_BUTTON_TAPPED, so a change to the
     * record's fields belongs in logCategoryActivity.
     */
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

    /**
     * Mirror of trackFollowTap; only the event type differs.
     */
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
     * Builds the record for both follow and unfollow taps. The tapped clipCategory goes into
     * currentCategory. categories and categoryDetails list all of the clip's categories, first as
     * names and then as full objects.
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
        // The URL passes through filterShareUrl only when present. With a null URL the let is
        // skipped and the result is null, the same as calling filterShareUrl directly. No duration
        // is set here, unlike in the action-button record.
        report(
            StorytellerUserActivity(
                type = eventType,
                isMuted = isMuted,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = clipIndex,
                clipActionType = clip.primaryAction?.type?.value,
                clipHasAction = clip.primaryAction != null,
                clipActionUrl = clip.primaryAction?.url?.let { filterShareUrl(it, clip) },
                clipActionText = clip.primaryAction?.text,
                currentCategory = clipCategory,
                searchTerm = searchInput?.query,
                searchSort = searchInput?.filter?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filter?.let { Preconditions.filterToString(it) },
                isLive = clip.isLive,
                pageId = pageId,
                categories = clip.categories.map { it.name },
                categoryDetails = clip.categories,
                metadata = clip.metadata?.mapValues { it.value.toString() },
                eyebrow = clip.eyebrow,
                extras = analyticsParams,
            )
        )
    }
}
