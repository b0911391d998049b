package app.clip.mapping

import clip.BraneTraEntity
import clip.ClipEntity
import clip2.BraneTraModel
import clip2.ClipModel
import com.torsano.domain.entities.StorytellerCategory
import kotlinx.collections.immutable.toImmutableList

/** Maps the clip cache's feeds (clip.BraneTraEntity) to the feeds the clip screens show (clip2.BraneTraModel). */
object BraneTraMapper {
    fun toBraneTraModel(entity: BraneTraEntity): BraneTraModel = BraneTraModel(
        feedTitle = entity.feedTitle,
        feedTitleImageUrl = entity.feedTitleImageUrl,
        clips = entity.clips.map { toClipModel(it) }.toImmutableList(),
        enableViewedOrdering = entity.enableViewedOrdering,
        enableFollowing = entity.enableFollowing,
        theme = entity.theme,
        realTimeUpdate = entity.realTimeUpdate,
        total = entity.total,
    )

    /**
     * The cached clip keeps its categories by external id, as the clips API sends them: each becomes a
     * category of that id, titled by it (the followable ones followable, and shown on the clip: its follow
     * button; its screen's header and the searches for its stories and clips read the title).
     */
    fun toClipModel(entity: ClipEntity): ClipModel = ClipModel(
        id = entity.id,
        externalId = entity.externalId,
        title = entity.title,
        playcardUrl = entity.playcardUrl,
        url = entity.url,
        isAd = false,
        isLive = entity.isLive,
        supportsNavigation = entity.supportsNavigation,
        sortOrder = entity.sortOrder,
        isViewed = entity.isViewed,
        categories = entity.followableCategories.map { StorytellerCategory(name = it, externalId = it, displayTitle = it, showInClips = true, isFollowable = true) },
        thumbnails = entity.thumbnails,
        likeCount = entity.likeCount,
        shareCount = entity.shareCount,
        shareDeepLink = entity.shareDeepLink,
        subtitleUrl = entity.subtitleUrl,
        primaryAction = entity.primaryAction,
        secondaryActions = entity.secondaryActions.toImmutableList(),
        duration = entity.duration,
        navigableCategories = entity.navigableCategories.map { StorytellerCategory(name = it, externalId = it) },
        metadata = entity.metadata,
        collectionId = entity.collectionId,
        eyebrow = entity.eyebrow,
    )
}
