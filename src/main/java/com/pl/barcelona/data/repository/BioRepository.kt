/*
 * Fetches bios from the content service, either one by id or a page at a time with optional sort
 * and filter values. The current locale is read on each call, and each response is converted to a
 * Flowable.
 */
package com.pl.barcelona.data.repository

import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.LocaleResolver

class BioRepository(private val contentService: ContentService,
                    private val localePreferences: LocaleResolver) {

    fun getBio(id: Long) =
        contentService.getBio(localePreferences.getCurrentLocale(), id).toFlowable()

    fun getBios(page: Int,
                pageSize: Int,
                sortType: String? = null,
                filterName: String? = null,
                filterValue: String? = null) =
        contentService.getBios(localePreferences.getCurrentLocale(), page, pageSize, sortType, filterName, filterValue).toFlowable()

}
