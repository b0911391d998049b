/*
 * Queries videos page by page from ContentService in the current locale and returns them as a
 * Flowable.
 */
package com.pl.barcelona.data.repository

import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.LocaleResolver

class VideoRepository(
        private val contentService: ContentService,
        private val localePreferences: LocaleResolver
) {
    /**
     * tags defaults to a one-item list, so omitting it filters by that tag. An explicit null is
     * forwarded as null, and any list is comma-joined. page is passed unchanged as offset.
     */
    fun getVideos(
            page: Int,
            pageSize: Int,
            id: Long? = null,
            tags: List<String>? = listOf("content-type-video"),
            category: String? = null,
            references: String? = null
    ) =
            contentService.getVideosLegacy(
                    language = localePreferences.getCurrentLocale(),
                    offset = page,
                    limit = pageSize,
                    tagName = DETAIL_LEVEL,
                    viewCountWindowSeconds = id,
                    tagNames = tags?.joinToString(separator = ","),
                    tagExpression = category,
                    references = references).toFlowable()

    companion object {
        private const val DETAIL_LEVEL = "DETAILED"
    }
}
