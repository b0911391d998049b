package com.pl.barcelona.domain.extensions

import app.news.NewsArticleEntity
import com.pl.barcelona.domain.videos.VideoEntity
import models.ContentFeed

/**
 * What the match centre's header shows of a content carousel: the title and image of its first
 * video or article; both null when the carousel has none.
 */
data class HeaderContent(val title: String?, val imageUrl: String?)

fun ContentFeed.toHeaderContent(): HeaderContent =
    when (val first = items.firstOrNull { it is VideoEntity || it is NewsArticleEntity }) {
        is VideoEntity -> HeaderContent(first.title, first.thumbnailUrl)
        is NewsArticleEntity -> HeaderContent(first.title, first.thumbnailUrl)
        else -> HeaderContent(null, null)
    }
