/*
 * Describes one clip with its identifiers, media URLs, thumbnails, counts, actions and category
 * lists. Subtitle URL, primary action, duration, metadata and eyebrow may be null.
 */
package clip

import com.torsano.cliprefactoring.data.remote.response.clip.ThumbnailsModel
import com.torsano.domain.entities.Action

/**
 * Metadata values are typed Any, so callers must check or cast each value before using it.
 */
data class ClipEntity(
    val id: String,
    val externalId: String,
    val title: String,
    val playcardUrl: String,
    val url: String,
    val followableCategories: List<String>,
    val supportsNavigation: Boolean,
    val sortOrder: Int,
    val isLive: Boolean,
    val isViewed: Boolean,
    val thumbnails: ThumbnailsModel,
    val likeCount: Int,
    val shareCount: Int,
    val shareDeepLink: String,
    val subtitleUrl: String?,
    val primaryAction: Action?,
    val secondaryActions: List<Action>,
    val duration: Int?,
    val navigableCategories: List<String>,
    val metadata: Map<String, Any>?,
    val collectionId: String,
    val eyebrow: String?,
)
