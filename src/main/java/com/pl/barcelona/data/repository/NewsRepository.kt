/*
 * Fetches news and trending news from ContentService in the current locale and returns each result
 * as a Flowable.
 */
package com.pl.barcelona.data.repository

import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.LocaleResolver

class NewsRepository(
        private val contentService: ContentService,
        private val localePreferences: LocaleResolver
) {

    /**
     * Example: page 2 with pageSize 20 gives offset 40. A null page gives a null offset. since is
     * sent as viewCountWindowSeconds, and tags are comma-joined, with null staying null.
     */
    fun getNews(
            page: Int? = 0,
            pageSize: Int,
            tags: List<String>? = null,
            category: String? = null,
            references: String? = null,
            since: Long? = null
    ) = contentService.getNewsLegacy(
            language = localePreferences.getCurrentLocale(),
            // The page index is turned into an item offset
            offset = page?.times(pageSize),
            limit = pageSize,
            tagNames = tags?.joinToString(separator = ","),
            tagExpression = category,
            references = references,
            viewCountWindowSeconds = since
    ).toFlowable()

    /**
     * Here page is passed unchanged as offset, not multiplied by pageSize. filter goes in as a
     * single tagNames string.
     */
    fun getTrendingNews(
            page: Int? = 0,
            pageSize: Int,
            filter: String?
    ) = contentService.getTrendingNews(
            language = localePreferences.getCurrentLocale(),
            offset = page,
            limit = pageSize,
            tagNames = filter
    ).toFlowable()
}
