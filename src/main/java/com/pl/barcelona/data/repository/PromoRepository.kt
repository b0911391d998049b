/*
 * Fetches promos for a tag string from ContentService in the current locale and returns them as a
 * Flowable.
 */
package com.pl.barcelona.data.repository

import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.LocaleResolver

class PromoRepository(
        private val contentService: ContentService,
        private val localePreferences: LocaleResolver
) {

    /**
     * tags is forwarded as given, with no list joining, and page goes in unchanged as the offset.
     */
    fun getPromosForTag(
            page: Int,
            pageSize: Int,
            tags: String,
            category: String? = null
    ) =
            contentService.getPromosLegacy(
                    language = localePreferences.getCurrentLocale(),
                    offset = page,
                    limit = pageSize,
                    tagNames = tags,
                    references = category
            ).toFlowable()


}
