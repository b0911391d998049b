package com.pl.barcelona.data.repository

import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.LocaleResolver

class NewsRepository(
        private val contentService: ContentService,
        private val localePreferences: LocaleResolver
) {

    /**
     * A null page gives a null skip. Tags are joined with commas, so ["a", "b"] becomes "a,b".
     */
    fun getNews(
            page: Int? = 0,
            pageSize: Int,
            tags: List<String>? = null,
            category: String? = null,
            sortOrder: String? = null,
            since: Long? = null
    ) = contentService.getNewsLegacy(
            region = localePreferences.getCurrentLocale(),
            // The page index is turned into an item offset
            skip = page?.times(pageSize),
            pageSize = pageSize,
            tags = tags?.joinToString(separator = ","),
            category = category,
            sortOrder = sortOrder,
            since = since
    ).h()

    /**
     * Unlike getNews, the page index is passed through as-is, not as an item offset.
     */
    fun getTrendingNews(
            page: Int? = 0,
            pageSize: Int,
            filter: String?
    ) = contentService.getTrendingNews(
            region = localePreferences.getCurrentLocale(),
            page = page,
            pageSize = pageSize,
            filter = filter
    ).h()
}
