package com.pl.barcelona.data.content

import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.common.ThrowableErrorMapper
import io.reactivex.Single
import models.ContentFeed

/**
 * The content repository of the core graph: the content service, the locale it asks in, the
 * mapper of its items and the error mapper. The match centre reads its header's carousel here.
 */
class ContentRepositoryImpl(
    private val contentService: ContentService,
    private val localePreferences: LocaleResolver,
    private val contentEntityMapper: ContentMapper,
    private val errorMapper: ThrowableErrorMapper
) {

    /**
     * The carousel that tag names, from the content endpoint in the current locale: its videos
     * and articles (other types are dropped). A failed request gives an empty feed, so a screen
     * that waits on the carousel still renders.
     */
    fun getCarousel(tag: String): Single<ContentFeed> =
        contentService.getContent(localePreferences.getCurrentLocale(), tag)
            .map { items -> ContentFeed(items.mapNotNull { contentEntityMapper.mapFrom(it) }) }
            .onErrorReturnItem(ContentFeed(emptyList()))
}
