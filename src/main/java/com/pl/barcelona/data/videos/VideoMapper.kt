/*
 * Turns several CMS video payloads into `VideoEntity` domain objects. Those payloads are a whole
 * `VideosResponse`, a list of `Item`, a `ContentResponseItem`, a `LeadMedia` and a single `Video`.
 * Every path fills the same entity fields and falls back to empty strings, zero or the current
 * time when a value is missing. Tag labels drive the entitlement, new-episode and live flags
 * through substring checks, and the resolved category text through `CategoryTextResolver`. Dates
 * go through `CmsDateMapper`, and sponsors through `SponsorMapper`, except on the `LeadMedia`
 * path. The mapper holds only its injected collaborators, so its methods need no call order.
 */
package com.pl.barcelona.data.videos

import api.response.Mapper
import app.content.model.LeadMedia
import app.content.model.TagsItem
import app.content.model.Video
import app.content.model.VideosResponse
import com.pl.barcelona.data.common.CategoryTextResolver
import com.pl.barcelona.data.common.CmsDateMapper
import com.pl.barcelona.data.common.SponsorMapper
import com.pl.barcelona.data.content.ContentResponseItem
import com.pl.barcelona.data.responses.content.Item
import com.pl.barcelona.domain.videos.VideoEntity
import org.joda.time.DateTime
import promo.data.NullSponsor

class VideoMapper(
    private val categoryHelper: CategoryTextResolver,
    private val dateTimeMapper: CmsDateMapper,
    private val sponsorEntityMapper: SponsorMapper
) : Mapper<VideosResponse, List<VideoEntity>>() {

    override fun mapFrom(from: VideosResponse): List<VideoEntity> {
        // A null `content` gives an empty list. Each item goes through `map(Video)`, which throws
        // when an id is missing, so one id-less video fails the whole response.
        return from.content?.map { item -> map(item) } ?: emptyList()
    }

    /**
     * With no label every mapped video is kept. Otherwise a video is kept only when one of its tag
     * labels equals `categoryLabel` exactly; a partial match is not enough.
     */
    fun mapFrom(
        items: List<Item>?,
        categoryLabel: String? = null
    ): List<VideoEntity> {
        val listOfVideoEntities = items?.map { item -> mapFrom(item) } ?: emptyList()
        // Keeps only the videos tagged with the given label, when one is given
        return listOfVideoEntities.filter { categoryLabel == null || it.tags.contains(categoryLabel) }
    }

    fun mapFrom(from: Item): VideoEntity {
        // A missing id throws instead of producing an entity, because the id is the only field
        // with no fallback.
        val videoId = from.id?.toLong() ?: throw IllegalArgumentException("Video does not have an id")
        val title = from.response?.title ?: ""
        val subtitle = from.response?.subtitle ?: ""
        // `category` is the raw label of the first tag, while `tag` below is the text the resolver
        // gives for the first tag it recognises.
        val category = from.response?.tags?.firstOrNull()?.label ?: ""
        // The on-demand URL wins over the image URL. The result is empty only when both are null.
        val thumbnailUrl = from.response?.thumbnail?.onDemandUrl ?: from.response?.thumbnail?.imageUrl ?: ""
        val resourceId = from.response?.mediaId ?: ""
        val duration = from.response?.duration?.toLong() ?: 0L
        // A missing date becomes the moment of mapping, so such videos sort as if just published
        // and differ between calls.
        val date = from.response?.date?.let(dateTimeMapper::mapFrom) ?: DateTime.now()
        // `publishFrom` is read as epoch milliseconds through Joda's `DateTime(long)` constructor.
        val publishFrom = from.response?.publishFrom?.let { DateTime(it.toLong()) } ?: DateTime.now()
        val viewsNumber = from.response?.views ?: 0
        val description = from.response?.description ?: ""
        // Each flag helper receives a fresh label list, and a null tag list makes every flag
        // false.
        val tag = mapTagsToCategory(from.response?.tags?.map { it.label })
        val isBarcaFans = mapFromTagsToIsBarcaFans(from.response?.tags?.map { it.label })
        val isPremium = mapFromTagsToIsPremium(from.response?.tags?.map { it.label })
        val isNewEpisode = mapFromTagsToIsNewEpisode(from.response?.tags?.map { it.label })
        val isLive = mapFromTagsToIsLive(from.response?.tags?.map { it.label })
        // Null labels are dropped, so `tags` may be shorter than the raw tag list.
        val tags = from.response?.tags?.mapNotNull { it.label } ?: emptyList()
        // The sponsor mapper gets the raw tag objects, not the labels.
        val sponsorEntity = sponsorEntityMapper.mapFrom(from.response?.tags)

        return VideoEntity(
            id = videoId,
            title = title,
            subTitle = subtitle,
            category = category,
            thumbnailUrl = thumbnailUrl,
            mediaId = resourceId,
            durationSec = duration,
            datePublished = date,
            publishFrom = publishFrom,
            views = viewsNumber,
            description = description,
            tag = tag,
            isBarcaFans = isBarcaFans,
            isPremium = isPremium,
            isNewEpisode = isNewEpisode,
            isLive = isLive,
            tags = tags,
            isInWatchlist = false,
            sponsor = sponsorEntity
        )
    }

    /**
     * Applies the same field rules as `mapFrom(Item)`, but reads the fields straight from the item
     * instead of through a nested response.
     */
    fun mapFrom(from: ContentResponseItem): VideoEntity {
        val videoId = from.id?.toLong() ?: throw IllegalArgumentException("Video does not have an id")
        val title = from.title ?: ""
        val subtitle = from.subtitle ?: ""
        val category = from.tags?.firstOrNull()?.label ?: ""
        val thumbnailUrl = from.thumbnail?.onDemandUrl ?: from.thumbnail?.imageUrl ?: ""
        val resourceId = from.mediaId ?: ""
        val duration = from.duration?.toLong() ?: 0L
        val date = from.date?.let(dateTimeMapper::mapFrom) ?: DateTime.now()
        val publishFrom = from.publishFrom?.let { DateTime(it.toLong()) } ?: DateTime.now()
        val viewsNumber = from.views ?: 0
        val description = from.description ?: ""
        val tag = mapTagsToCategory(from.tags?.map { it.label })
        val isBarcaFans = mapFromTagsToIsBarcaFans(from.tags?.map { it.label })
        val isPremium = mapFromTagsToIsPremium(from.tags?.map { it.label })
        val isNewEpisode = mapFromTagsToIsNewEpisode(from.tags?.map { it.label })
        val isLive = mapFromTagsToIsLive(from.tags?.map { it.label })
        val tags = from.tags?.mapNotNull { it.label } ?: emptyList()
        val sponsorEntity = sponsorEntityMapper.mapFrom(from.tags)

        return VideoEntity(
            id = videoId,
            title = title,
            subTitle = subtitle,
            category = category,
            thumbnailUrl = thumbnailUrl,
            mediaId = resourceId,
            durationSec = duration,
            datePublished = date,
            publishFrom = publishFrom,
            views = viewsNumber,
            description = description,
            tag = tag,
            isBarcaFans = isBarcaFans,
            isPremium = isPremium,
            isNewEpisode = isNewEpisode,
            isLive = isLive,
            tags = tags,
            isInWatchlist = false,
            sponsor = sponsorEntity
        )
    }

    /**
     * Unlike the other single-item mappers, this one returns null instead of throwing when the
     * input or its id is missing or not a number.
     */
    fun mapFrom(from: LeadMedia?): VideoEntity? {
        if (from == null) return null
        val videoId = try {
            // The `return` inside `try` leaves the whole function with null when the id is absent.
            from.id?.toLong() ?: return null
        } catch (e: NumberFormatException) {
            return null
        }
        val title = from.title ?: ""
        val category = from.tags?.firstOrNull()?.label ?: ""
        val thumbnailUrl = from.imageUrl ?: ""
        // This path reads no media id, so `mediaId` is always empty here.
        val resourceId = ""
        // A duration that cannot be parsed as a number falls back to zero seconds instead of
        // failing the mapping.
        val duration = try {
            from.duration?.toLong() ?: 0L
        } catch (e: NumberFormatException) {
            0L
        }
        // `lastModified` is turned into a `Long` and back to a `String` before `CmsDateMapper`
        // sees it. A non-numeric value is not caught here, unlike the id and the duration.
        val date = from.lastModified?.let { dateTimeMapper.mapFrom(it.toLong().toString()) } ?: DateTime.now()
        val description = from.description ?: ""
        val isBarcaFans = mapFromTagsToIsBarcaFans(getListOfLabels(from.tags))
        val isPremium = mapFromTagsToIsPremium(getListOfLabels(from.tags))
        val isNewEpisode = mapFromTagsToIsNewEpisode(getListOfLabels(from.tags))
        val isLive = mapFromTagsToIsLive(getListOfLabels(from.tags))
        val tags = getListOfLabels(from.tags)?.filterNotNull() ?: emptyList()

        // Subtitle, views and `publishFrom` get fixed defaults, and the sponsor is `NullSponsor`,
        // because none of them are read from `LeadMedia`.
        return VideoEntity(
            id = videoId,
            title = title,
            subTitle = "",
            category = category,
            thumbnailUrl = thumbnailUrl,
            mediaId = resourceId,
            durationSec = duration,
            datePublished = date,
            publishFrom = DateTime.now(),
            views = 0,
            description = description,
            tag = mapTagsToCategory(getListOfLabels(from.tags)),
            isBarcaFans = isBarcaFans,
            isPremium = isPremium,
            isNewEpisode = isNewEpisode,
            isLive = isLive,
            tags = tags,
            isInWatchlist = false,
            sponsor = NullSponsor
        )
    }

    /**
     * Drops null tag items and null labels. A null tag list stays null, which the flag helpers
     * treat as false.
     */
    private fun getListOfLabels(cmsTags: List<TagsItem?>?): List<String>? {
        return cmsTags?.filterNotNull()?.mapNotNull { it.label }
    }

    /**
     * Uses a substring match, so any label that contains the marker anywhere sets the flag. A null
     * label counts as empty.
     */
    private fun mapFromTagsToIsBarcaFans(cmsTags: List<String?>?): Boolean {
        return cmsTags?.any { it.orEmpty().contains("entitlement-type-barca-fans") } ?: false
    }

    /**
     * Applies the same substring rule as the fans flag, with the premium entitlement marker.
     */
    private fun mapFromTagsToIsPremium(tags: List<String?>?): Boolean {
        return tags?.any { it.orEmpty().contains("entitlement-type-premium") } ?: false
    }

    /**
     * Applies the same substring rule, with the new-episode content marker.
     */
    private fun mapFromTagsToIsNewEpisode(tags: List<String?>?): Boolean {
        return tags?.any { it.orEmpty().contains("content-tag-new-episode") } ?: false
    }

    /**
     * Either of two markers makes a video live, whether it is the live video type or the live
     * match show tag.
     */
    private fun mapFromTagsToIsLive(cmsTags: List<String?>?): Boolean {
        return cmsTags?.any { it.orEmpty().contains("content-type-video--live") || it.orEmpty().contains("content-tag-match-live-show") } ?: false
    }

    /**
     * Returns the resolver's text for the first label it knows. For example, labels `["a", null,
     * "b"]`, where the resolver returns null for "a" and "X" for "b", give "X". When no label is
     * known the result is empty.
     */
    private fun mapTagsToCategory(tags: List<String?>?): String {
        return tags?.filterNotNull()?.mapNotNull(categoryHelper::getTextForCategory)?.firstOrNull() ?: ""
    }

    /**
     * Used by `mapFrom(VideosResponse)`. It follows the same field rules as the `Item` and
     * `ContentResponseItem` mappers, including throwing when the id is missing.
     */
    fun map(from: Video): VideoEntity {
        val videoId = from.id?.toLong() ?: throw IllegalArgumentException("Video does not have an id")
        val title = from.title ?: ""
        val subtitle = from.subtitle ?: ""
        val category = from.tags?.firstOrNull()?.label ?: ""
        val thumbnailUrl = from.thumbnail?.onDemandUrl ?: from.thumbnail?.imageUrl ?: ""
        val resourceId = from.mediaId ?: ""
        val duration = from.duration?.toLong() ?: 0L
        val date = from.date?.let(dateTimeMapper::mapFrom) ?: DateTime.now()
        val publishFrom = from.publishFrom?.let { DateTime(it.toLong()) } ?: DateTime.now()
        val viewsNumber = from.views ?: 0
        val description = from.description ?: ""
        val tag = mapTagsToCategory(from.tags?.map { it.label })
        val isBarcaFans = mapFromTagsToIsBarcaFans(from.tags?.map { it.label })
        val isPremium = mapFromTagsToIsPremium(from.tags?.map { it.label })
        val isNewEpisode = mapFromTagsToIsNewEpisode(from.tags?.map { it.label })
        val isLive = mapFromTagsToIsLive(from.tags?.map { it.label })
        val tags = from.tags?.mapNotNull { it.label } ?: emptyList()
        val sponsorEntity = sponsorEntityMapper.mapFrom(from.tags)

        return VideoEntity(
            id = videoId,
            title = title,
            subTitle = subtitle,
            category = category,
            thumbnailUrl = thumbnailUrl,
            mediaId = resourceId,
            durationSec = duration,
            datePublished = date,
            publishFrom = publishFrom,
            views = viewsNumber,
            description = description,
            tag = tag,
            isBarcaFans = isBarcaFans,
            isPremium = isPremium,
            isNewEpisode = isNewEpisode,
            isLive = isLive,
            tags = tags,
            isInWatchlist = false,
            sponsor = sponsorEntity
        )
    }
}
