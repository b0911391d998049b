/*
 * Routes a content item to the video mapper or the news-article mapper by its type string, and
 * returns null for any other type so callers can drop unsupported content.
 */
package com.pl.barcelona.data.content

import app.news.NewsArticleEntity
import com.pl.barcelona.data.news.NewsArticleMapper
import com.pl.barcelona.data.videos.VideoMapper
import com.pl.barcelona.domain.videos.VideoEntity
import api.response.BaseEntity
import api.response.Mapper

class ContentMapper(
    private val videoEntityMapper: VideoMapper,
    private val newsArticleEntityMapper: NewsArticleMapper
): Mapper<ContentResponseItem, BaseEntity?>() {

    companion object {
        private const val TYPE_VIDEO = "video"
        private const val TYPE_TEXT = "text"
    }

    /**
     * The type comes from the ContentItem2 supertype, and matching is exact, so a value such as
     * "Video" yields null.
     */
    override fun mapFrom(from: ContentResponseItem): BaseEntity? {
        return when(from.type) {
            TYPE_VIDEO -> mapVideo(from)
            TYPE_TEXT -> mapNewsArticle(from)
            else -> null
        }
    }

    private fun mapNewsArticle(from: ContentResponseItem): NewsArticleEntity {
        return newsArticleEntityMapper.mapFrom(from)
    }

    private fun mapVideo(from: ContentResponseItem): VideoEntity {
        return videoEntityMapper.mapFrom(from)
    }
}
