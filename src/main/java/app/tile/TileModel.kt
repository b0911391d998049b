package app.tile

import com.torsano.domain.entities.thumbnails.Thumbnails

/**
 * Model containing UI state information for specific [StorytellerTileType] items.
 * @param id The unique identifier for this tile.
 * @param placeholder If this model instance represents a placeholder, or if its supplied with data.
 * @param url The thumbnails for this item.
 * @param profileImage The profile image to display.
 * @param title The title to display for this item.
 * @param shortTitle The alternative short text to display for this item.
 * @param unread If this item is unread.
 * @param live If this item is live.
 * @param pinned If this item is pinned.
 * @param showUnreadIndicator If there is an unread state present, should the unread indicator be shown with it.
 * @param showTitle Whether or not to show the title.
 * @param sortOrder The sort order of items.
 */
data class TileModel(
    val id: String,
    val placeholder: Boolean,
    val url: Thumbnails,
    val profileImage: String,
    val title: String,
    val shortTitle: String,
    val unread: Boolean,
    val live: Boolean,
    val pinned: Boolean,
    val alwaysLiveUnread: Boolean,
    val showUnreadIndicator: Boolean,
    val showTitle: Boolean,
    val sortOrder: Int,
    val eyebrowText: String?,
) {
    /** The id under the name the tile lists use. */
    val tileId: String get() = id

    /** The thumbnails under the name the tile lists use. */
    val thumbnails: Thumbnails get() = url
}
