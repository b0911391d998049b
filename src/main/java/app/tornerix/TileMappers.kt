/*
 * Maps clips and a story's read state to TileModel tiles. It also turns lists into kotlinx
 * immutable collections, reusing an instance that is already immutable or persistent instead of
 * copying it.
 */
package app.tornerix

import app.ads2.StoryReadState
import app.tile.TileModel
import clip2.ClipModel
import com.torsano.domain.ThumbnailSize
import com.torsano.domain.entities.thumbnails.Thumbnails
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

fun List<ClipModel>.toThumbnailItems(isRead: Boolean, showThumbnailSmall: Boolean): ArrayList<TileModel> {
    return mapTo(ArrayList<TileModel>(size)) { clip ->
        val isPlaceholder = "placeholder".equals(clip.id, ignoreCase = true)
        val thumbnailsModel = clip.thumbnails
        val thumbnails = Thumbnails(thumbnailsModel.small, thumbnailsModel.medium, thumbnailsModel.large)
        // A tile is new unless the row is read and the clip was viewed. For example, isRead true
        // with isViewed false still gives a new tile.
        val isNew = !(isRead && clip.isViewed)
        val tileSize = ThumbnailSize.SMALL
        // tileSize is fixed to SMALL, so imageUrl is always the small thumbnail.
        val imageUrl = when (tileSize) {
            ThumbnailSize.SMALL -> thumbnailsModel.small
            ThumbnailSize.LARGE -> thumbnailsModel.large
            else -> thumbnailsModel.medium
        }
        TileModel(
            clip.id,
            isPlaceholder,
            thumbnails,
            imageUrl,
            clip.title,
            "",
            isNew,
            clip.isLive,
            false,
            clip.isLive,
            isRead,
            showThumbnailSmall,
            clip.sortOrder,
            clip.eyebrow,
        )
    }
}

/**
 * Returns the list itself if it is already an [ImmutableList], otherwise a persistent copy.
 */
fun <T> List<T>.asImmutableList(): ImmutableList<T> = this as? ImmutableList<T> ?: asPersistentList()

/**
 * Returns this [Iterable] as a [PersistentList], reusing it or building from it where possible.
 */
fun <T> Iterable<T>.asPersistentList(): PersistentList<T> {
    val persistent = this as? PersistentList<T>
    if (persistent != null) {
        return persistent
    }
    // A builder is turned into a list with build() instead of being copied element by element.
    val built = (this as? PersistentList.Builder<T>)?.build()
    if (built != null) {
        return built
    }
    val empty = persistentListOf<T>()
    // A Collection is added with a single addAll; any other Iterable goes through a builder.
    return if (this is Collection<T>) {
        empty.addAll(this)
    } else {
        val builder = empty.builder()
        builder.addAll(this)
        builder.build()
    }
}

fun StoryReadState.toStoryItem(
    isRead: Boolean,
    showThumbnailSmall: Boolean,
): TileModel {
    // The story counts as new unless it is both read and viewed (this version keeps one read flag).
    val isNew = !isRead || !this.isRead
    // Compared with the clip mapper, the tenth argument is false instead of the live flag, and the
    // sort order is 0.
    return TileModel(
        story.id,
        story.isPlaceholder,
        story.thumbnails,
        story.profilePictureUri,
        story.titles.longDisplay,
        story.titles.shortDisplay,
        isNew,
        story.isLive,
        false,
        false,
        isRead,
        showThumbnailSmall,
        0,
        story.eyebrow,
    )
}
