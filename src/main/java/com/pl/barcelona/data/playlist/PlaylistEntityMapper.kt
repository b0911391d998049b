/*
 * Turns CMS playlist payloads into PlaylistEntity domain objects, with a list form for a
 * PlaylistsResponse and single forms for a ContentCollection or a nested playlist response. Each
 * source builds the same PlaylistEntity fields: tag labels become boolean flags, and dates,
 * references and sponsors go to the injected shared mappers. Each playlist item goes through
 * mapItems, which picks a sibling mapper by the item's type string and recurses for nested
 * playlists. Items with no response or an unknown type are dropped. The reported size is the entry
 * count minus the items on the current page that lack a response.
 */
package com.pl.barcelona.data.playlist

import api.response.BaseEntity
import api.response.Mapper
import app.content.model.Content
import app.content.model.ContentCollection
import app.content.model.PlaylistsResponse
import app.content.model.Response2
import app.content.model.TagsItem
import app.factory2.PhotosMapper
import app.news.NewsArticleEntity
import app.photo.PhotoEntity
import com.pl.barcelona.data.common.CmsDateMapper
import com.pl.barcelona.data.common.ReferenceMapper
import com.pl.barcelona.data.common.SponsorMapper
import com.pl.barcelona.data.news.NewsArticleMapper
import com.pl.barcelona.data.promo.PromoEntityMapper
import com.pl.barcelona.data.responses.content.Item
import com.pl.barcelona.data.videos.VideoMapper
import com.pl.barcelona.domain.playlist.PlaylistEntity
import com.pl.barcelona.domain.videos.VideoEntity
import org.joda.time.DateTime
import promo.data.PromoEntity

/**
 * Keeps no state of its own beyond the injected mappers, so each call builds fresh entities and
 * repeated calls with the same input give equal results, apart from publishedDate falling back to
 * the current time.
 */
class PlaylistEntityMapper(
    private val promoEntityMapper: PromoEntityMapper,
    private val videoEntityMapper: VideoMapper,
    private val newsArticleEntityMapper: NewsArticleMapper,
    private val photoEntityMapper: PhotosMapper,
    private val dateTimeMapper: CmsDateMapper,
    private val referenceEntityMapper: ReferenceMapper,
    private val sponsorEntityMapper: SponsorMapper
): Mapper<PlaylistsResponse, List<PlaylistEntity>> () {

    /**
     * Item.type is compared against these with exact, case-sensitive string equality; any other
     * value makes mapItems return null, and that item is left out.
     */
    companion object {
        private const val TYPE_PLAYLIST = "PLAYLIST"
        private const val TYPE_TEXT = "TEXT"
        private const val TYPE_PHOTO = "PHOTO"
        private const val TYPE_PROMO = "PROMO"
        private const val TYPE_VIDEO = "VIDEO"
    }

    /**
     * A null content list gives an empty result, but a single Content without an id throws
     * IllegalArgumentException, which aborts the whole list rather than skipping that playlist.
     */
    override fun mapFrom(from: PlaylistsResponse): List<PlaylistEntity> {
        return from.content?.map { from ->  mapFrom(from) } ?: emptyList()
    }

    private fun mapFrom(c: Content): PlaylistEntity {
        // A value of 0 or less here means "not computed", and size then falls back to the raw
        // numEntries.
        var nextPageItemsCount = 0
        val tempTotalItems = c.pageInfo?.numEntries
        if (c.pageInfo != null && tempTotalItems != null) {
            // Total entries minus the items that came without a response
            val itemsWithoutResponse = c.items?.filter { it.response == null }
            nextPageItemsCount = tempTotalItems - (itemsWithoutResponse?.size ?: 0)
        }
        // Computed once because it decides both isDocumentary and whether documentaryId reads the
        // first item's id.
        val isDocumentary = c.tags?.mapFromTagsToIsDocumentary() ?: false
        // Missing text fields become empty strings. The cover URL prefers the cover item's
        // on-demand URL, then its image URL, then the playlist image. documentaryId is -1 unless
        // the playlist is a documentary with a first item that has an id. Items keep their page
        // order after null results are removed.
        return PlaylistEntity(
            id = c.id?.toLong() ?: throw IllegalArgumentException("Playlist has no id!"),
            title = c.title ?: "",
            description = c.description ?: "",
            subtitle = c.subtitle ?: "",
            coverPhotoUrl = c.coverItem?.onDemandUrl ?: c.coverItem?.imageUrl ?: c.imageUrl ?: "",
            tags = c.tags?.mapNotNull { it.label } ?: emptyList(),
            publishedDate = (c.date?.let { dateTimeMapper.mapFrom(it) } ?: DateTime.now()),
            isBarcaFans = c.tags?.mapFromTagsToIsBarcaFans() ?: false,
            isPremium = c.tags?.mapFromTagsToIsPremium() ?: false,
            isNewEpisode = c.tags?.mapFromTagsToIsNewEpisode() ?: false,
            isSeries = c.tags?.mapFromTagsToIsSeries() ?: false,
            isDocumentary = isDocumentary,
            documentaryId = if (isDocumentary) c.items?.firstOrNull()?.id?.toLong() ?: -1 else -1,
            references = c.references?.let { referenceEntityMapper.mapFrom(it) } ?: emptyList(),
            items = c.items?.mapNotNullTo(ArrayList()) { mapItems(it) } ?: emptyList(),
            size = (if (nextPageItemsCount > 0) nextPageItemsCount else c.pageInfo?.numEntries ?: 0),
            sponsor = sponsorEntityMapper.mapFrom(c.tags)
        )
    }

    /**
     * Nested playlist form reached from mapItems. Unlike the other two forms, it applies no
     * adjustment for items without a response, so size is numEntries as sent, or 0 when page info
     * is missing.
     */
    private fun mapFrom(response: Response2): PlaylistEntity {
        val isDocumentary = response.tags?.mapFromTagsToIsDocumentary() ?: false
        return PlaylistEntity(
            id = response.id?.toLong() ?: throw IllegalArgumentException("Playlist has no id!"),
            title = response.title ?: "",
            description = response.description ?: "",
            subtitle = response.subtitle ?: "",
            coverPhotoUrl = response.coverItem?.onDemandUrl ?: response.coverItem?.imageUrl ?: response.imageUrl ?: "",
            tags = response.tags?.mapNotNull { it.label } ?: emptyList(),
            publishedDate = (response.date?.let { dateTimeMapper.mapFrom(it) } ?: DateTime.now()),
            isBarcaFans = response.tags?.mapFromTagsToIsBarcaFans() ?: false,
            isPremium = response.tags?.mapFromTagsToIsPremium() ?: false,
            isNewEpisode = response.tags?.mapFromTagsToIsNewEpisode() ?: false,
            isSeries = response.tags?.mapFromTagsToIsSeries() ?: false,
            isDocumentary = isDocumentary,
            documentaryId = if (isDocumentary) response.items?.firstOrNull()?.id?.toLong() ?: -1 else -1,
            references = response.references?.let { referenceEntityMapper.mapFrom(it) } ?: emptyList(),
            items = response.items?.mapNotNullTo(ArrayList()) { mapItems(it) } ?: emptyList(),
            size = response.pageInfo?.numEntries ?: 0,
            sponsor = sponsorEntityMapper.mapFrom(response.tags)
        )
    }

    /**
     * Public counterpart of the Content form with the same field rules and the same size
     * adjustment, applied to a ContentCollection.
     */
    fun mapFrom(from: ContentCollection): PlaylistEntity {
        var nextPageItemsCount = 0
        val tempTotalItems = from.pageInfo?.numEntries
        if (from.pageInfo != null && tempTotalItems != null) {
            // Total entries minus the items that came without a response
            val itemsWithoutResponse = from.items?.filter { it.response == null }
            nextPageItemsCount = tempTotalItems - (itemsWithoutResponse?.size ?: 0)
        }
        val isDocumentary = from.tags?.mapFromTagsToIsDocumentary() ?: false
        return PlaylistEntity(
            id = from.id?.toLong() ?: throw IllegalArgumentException("Playlist has no id!"),
            title = from.title ?: "",
            description = from.description ?: "",
            subtitle = from.subtitle ?: "",
            coverPhotoUrl = from.coverItem?.onDemandUrl ?: from.coverItem?.imageUrl ?: from.imageUrl ?: "",
            tags = from.tags?.mapNotNull { it.label } ?: emptyList(),
            publishedDate = (from.date?.let { dateTimeMapper.mapFrom(it) } ?: DateTime.now()),
            isBarcaFans = from.tags?.mapFromTagsToIsBarcaFans() ?: false,
            isPremium = from.tags?.mapFromTagsToIsPremium() ?: false,
            isNewEpisode = from.tags?.mapFromTagsToIsNewEpisode() ?: false,
            isSeries = from.tags?.mapFromTagsToIsSeries() ?: false,
            isDocumentary = isDocumentary,
            documentaryId = if (isDocumentary) from.items?.firstOrNull()?.id?.toLong() ?: -1 else -1,
            references = from.references?.let { referenceEntityMapper.mapFrom(it) } ?: emptyList(),
            items = from.items?.mapNotNullTo(ArrayList()) { mapItems(it) } ?: emptyList(),
            size = (if (nextPageItemsCount > 0) nextPageItemsCount else from.pageInfo?.numEntries ?: 0),
            sponsor = sponsorEntityMapper.mapFrom(from.tags)
        )
    }

    /**
     * Each flag helper scans the whole list and returns true if any label equals its exact tag
     * string. An empty list gives false, and a null label never matches. Callers handle a null tag
     * list with "?: false".
     */
    private fun List<TagsItem>.mapFromTagsToIsBarcaFans(): Boolean {
        var result = false
        if (this.isNotEmpty()) {
            this.forEach { item ->
                if (item.label == "entitlement-type-barca-fans") {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * Keyed to the premium entitlement tag, independent of the barca-fans entitlement, so both
     * flags can be true at once.
     */
    private fun List<TagsItem>.mapFromTagsToIsPremium(): Boolean {
        var result = false
        if (this.isNotEmpty()) {
            this.forEach { item ->
                if (item.label == "entitlement-type-premium") {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * True when the new-episode content tag is present. It does not depend on the series or
     * documentary type tags.
     */
    private fun List<TagsItem>.mapFromTagsToIsNewEpisode(): Boolean {
        var result = false
        if (this.isNotEmpty()) {
            this.forEach { item ->
                if (item.label == "content-tag-new-episode") {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * The series type tag and the single type tag used for documentaries are separate labels, so
     * one playlist could carry both flags.
     */
    private fun List<TagsItem>.mapFromTagsToIsSeries(): Boolean {
        var result = false
        if (this.isNotEmpty()) {
            this.forEach { item ->
                if (item.label == "content-type-originals-series") {
                    result = true
                }
            }
        }
        return result
    }

    /**
     * A match here also makes the caller take documentaryId from the first item in the playlist.
     */
    private fun List<TagsItem>.mapFromTagsToIsDocumentary(): Boolean {
        var result = false
        if (this.isNotEmpty()) {
            this.forEach { item ->
                if (item.label == "content-type-originals-single") {
                    result = true
                }
            }
        }
        return result
    }


    /**
     * Returns null when the type is unrecognised or the response is absent. mapNotNullTo relies on
     * this to drop such items, so the items list can be shorter than the page.
     */
    private fun mapItems(item: Item): BaseEntity? {
        var entity: BaseEntity? = null
        when (item.type) {
            TYPE_PLAYLIST -> {
                if (item.response != null) {
                    // Recursion into the overload resolved by the response's type, so nested
                    // playlists get the same tag, date and item rules, to any nesting depth the
                    // payload contains.
                    item.response?.let { entity = mapFrom(it) }
                }
            }
            TYPE_TEXT -> {
                if (item.response != null) {
                    // Non-playlist kinds pass the whole Item, not only its response, so each
                    // sibling mapper reads the fields it needs itself.
                    entity = mapNewsArticle(item)
                }
            }
            TYPE_PHOTO -> {
                if (item.response != null) {
                    entity = mapPhoto(item)
                }
            }
            TYPE_PROMO -> {
                if (item.response != null) {
                    entity = mapPromo(item)
                }
            }
            TYPE_VIDEO -> {
                if (item.response != null) {
                    entity = mapVideo(item)
                }
            }
        }
        return entity
    }

    /**
     * These thin wrappers pin each branch to a concrete entity type, which mapItems widens to
     * BaseEntity.
     */
    private fun mapNewsArticle(item: Item): NewsArticleEntity {
        return newsArticleEntityMapper.mapFrom(item)
    }

    private fun mapPhoto(item: Item): PhotoEntity {
        return photoEntityMapper.mapFrom(item)
    }

    private fun mapPromo(item: Item): PromoEntity {
        return promoEntityMapper.mapFrom(item)
    }

    private fun mapVideo(item: Item): VideoEntity {
        return videoEntityMapper.mapFrom(item)
    }
}
