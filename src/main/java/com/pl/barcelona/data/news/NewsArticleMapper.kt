/*
 * Converts three shapes of CMS content (Article, Item with a nested response, and
 * ContentResponseItem) into NewsArticleEntity using the same field rules. The first non-null URL
 * or text wins, and missing text becomes an empty string. The posted date prefers lastModified,
 * then the date field, then the current time. Tags decide the category, the premium flag, the
 * featured flag and the sponsor, through the injected resolvers. The Article overload turns a
 * missing id into 0, while the other two throw IllegalArgumentException.
 */
package com.pl.barcelona.data.news

import api.response.Mapper
import app.content.model.Article
import app.content.model.TagsItem
import app.news.NewsArticleEntity
import com.drametor.entities.content.generic.ContentTag
import com.pl.barcelona.data.common.CategoryTextResolver
import com.pl.barcelona.data.common.CmsDateMapper
import com.pl.barcelona.data.common.SponsorMapper
import com.pl.barcelona.data.content.ContentResponseItem
import com.pl.barcelona.data.responses.content.Item
import org.joda.time.DateTime

class NewsArticleMapper(
    private val categoryHelper: CategoryTextResolver,
    private val dateTimeMapper: CmsDateMapper,
    private val sponsorEntityMapper: SponsorMapper
) : Mapper<Article, NewsArticleEntity>() {

    /**
     * Overrides the Mapper base. Lead media tries the on-demand URL of leadMedia first, then its
     * image URL, and a null leadMedia gives an empty string.
     */
    override fun mapFrom(from: Article): NewsArticleEntity {
        return NewsArticleEntity(
            id = from.id?.toLong() ?: 0L,
            thumbnailUrl = from.onDemandUrl ?: from.imageUrl ?: "",
            title = from.title ?: "",
            author = from.author ?: "",
            body = from.body ?: "",
            description = from.description ?: from.summary ?: "",
            hotLinkUrl = from.hotlinkUrl ?: "",
            leadMedia = from.leadMedia?.onDemandUrl ?: from.leadMedia?.imageUrl ?: "",
            postedDate = when {
                // lastModified is turned into a millisecond DateTime and wins over date even when
                // both are present. Only when both are missing is the current time used, so an
                // undated article gets a different date on every mapping.
                from.lastModified != null -> DateTime(from.lastModified.toLong())
                from.date != null -> dateTimeMapper.mapFrom(from.date)
                else -> DateTime.now()
            },
            subtitle = from.subtitle ?: "",
            category = from.tags?.mapTagsToCategory() ?: "",
            isBarcaFans = from.tags?.mapFromTagsToIsBarcaFans() ?: false,
            tags = from.tags?.filter { it.label != null }?.map { tag -> ContentTag().apply { setId(tag.id ?: 0); setLabel(tag.label) } } ?: emptyList(),
            isFeatured = from.tags?.mapNotNull { it.label }?.contains("content-type-news--featured") ?: false,
            sponsor = sponsorEntityMapper.mapFrom(from.tags)
        )
    }

    /**
     * Every field is read through response, so a null response gives empty strings, the current
     * time and no tags. A null id on the Item itself still throws.
     */
    fun mapFrom(from: Item): NewsArticleEntity {
        return NewsArticleEntity(
            id = from.id?.toLong() ?: throw IllegalArgumentException("Article does not have an id!"),
            thumbnailUrl = from.response?.onDemandUrl ?: from.response?.imageUrl ?: "",
            title = from.response?.title ?: "",
            author = from.response?.author ?: "",
            body = from.response?.body ?: "",
            description = from.response?.description ?: from.response?.summary ?: "",
            hotLinkUrl = from.response?.hotlinkUrl ?: "",
            leadMedia = from.response?.leadMedia?.onDemandUrl ?: from.response?.leadMedia?.imageUrl ?: "",
            postedDate = when {
                // Because response?.lastModified was checked as non-null, response is non-null
                // too, which lets this branch read it without a safe call.
                from.response?.lastModified != null -> DateTime(from.response.lastModified.toLong())
                from.response?.date != null -> dateTimeMapper.mapFrom(from.response.date)
                else -> DateTime.now() },
            subtitle = from.response?.subtitle ?: "",
            category = from.response?.tags?.mapTagsToCategory() ?: "",
            isBarcaFans = from.response?.tags?.mapFromTagsToIsBarcaFans() ?: false,
            tags = from.response?.tags?.filter { it.label != null }?.map { tag -> ContentTag().apply { setId(tag.id ?: 0); setLabel(tag.label) } } ?: emptyList(),
            isFeatured = from.response?.tags?.mapNotNull { it.label }?.contains("content-type-news--featured") ?: false,
            sponsor = sponsorEntityMapper.mapFrom(from.response?.tags)
        )
    }

    /**
     * Unlike the other overloads, leadMedia here reuses the item's own on-demand or image URL, so
     * it always matches thumbnailUrl.
     */
    fun mapFrom(from: ContentResponseItem): NewsArticleEntity {
        return NewsArticleEntity(
            id = from.id?.toLong() ?: throw IllegalArgumentException("Article does not have an id!"),
            thumbnailUrl = from.onDemandUrl ?: from.imageUrl ?: "",
            title = from.title ?: "",
            author = from.author ?: "",
            body = from.body ?: "",
            description = from.description ?: from.summary ?: "",
            hotLinkUrl = from.hotlinkUrl ?: "",
            leadMedia = from.onDemandUrl ?: from.imageUrl ?: "",
            postedDate = when {
                from.lastModified != null -> DateTime(from.lastModified.toLong())
                from.date != null -> dateTimeMapper.mapFrom(from.date)
                else -> DateTime.now() },
            subtitle = from.subtitle ?: "",
            category = from.tags?.mapTagsToCategory() ?: "",
            isBarcaFans = from.tags?.mapFromTagsToIsBarcaFans() ?: false,
            tags = from.tags?.filter { it.label != null }?.map { tag -> ContentTag().apply { setId(tag.id ?: 0); setLabel(tag.label) } } ?: emptyList(),
            isFeatured = from.tags?.mapNotNull { it.label }?.contains("content-type-news--featured") ?: false,
            sponsor = sponsorEntityMapper.mapFrom(from.tags)
        )
    }

    /**
     * Returns true if any tag label equals one of the two entitlement labels. A tag with a null
     * label never matches, and an empty list gives false.
     */
    private fun List<TagsItem>.mapFromTagsToIsBarcaFans(): Boolean {

        val barcaFansTags = listOf(
            "entitlement-type-premium",
            "entitlement-type-barca-fans"
        )
        return any { tags -> barcaFansTags.contains(tags.label) }

    }

    /**
     * Asks the resolver about every labelled tag in list order and keeps the first non-null
     * result, so tag order decides the category. If nothing resolves, the result is an empty
     * string.
     */
    private fun List<TagsItem>.mapTagsToCategory(): String {
        return this
            .mapNotNull { tags -> tags.label?.let { categoryHelper.getTextForCategory(it) } }
            .firstOrNull() ?: ""
    }

    companion object {
        const val ENTITLEMENT_PREFIX = "entitlement-type-"
    }
}
