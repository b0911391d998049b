package com.pl.barcelona.data.content

import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.common.ThrowableErrorMapper

/**
 * The content repository of the core graph: the content service, the locale it asks in, the
 * mapper of its items and the error mapper. No screen reads content through it yet.
 */
class ContentRepositoryImpl(
    private val contentService: ContentService,
    private val localePreferences: LocaleResolver,
    private val contentEntityMapper: ContentMapper,
    private val errorMapper: ThrowableErrorMapper
)
