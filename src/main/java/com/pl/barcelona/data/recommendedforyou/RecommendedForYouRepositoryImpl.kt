package com.pl.barcelona.data.recommendedforyou

import com.pl.barcelona.data.common.FcbUrls
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.common.ThrowableErrorMapper
import com.pl.barcelona.data.videos.VideoMapper

/**
 * The recommended-for-you repository of the core graph: the service, the locale, the video
 * mapper, the error mapper and the URLs. No screen reads recommendations through it yet.
 */
class RecommendedForYouRepositoryImpl(
    private val service: RecommendedForYouService,
    private val localePreferences: LocaleResolver,
    private val videoMapper: VideoMapper,
    private val errorMapper: ThrowableErrorMapper,
    private val urls: FcbUrls
)
