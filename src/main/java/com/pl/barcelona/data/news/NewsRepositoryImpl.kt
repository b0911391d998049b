/*
 * Fetches news from ContentService in the current locale and turns each reply into an Outcome.
 * Successful replies pass through NewsArticleMapper. Any error, including one thrown by the
 * mapper, such as a missing id, is turned by ThrowableErrorMapper into a failure value instead of
 * ending the stream with an error. The result is converted to a Flowable for callers.
 */
package com.pl.barcelona.data.news

import api.response.Outcome
import api.response.Success
import app.news.NewsArticleEntity
import app.news.NewsService
import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.common.ThrowableErrorMapper
import com.pl.barcelona.domain.extensions.toFailure
import io.reactivex.Flowable

class NewsRepositoryImpl(
    private val contentService: ContentService,
    private val localePreferences: LocaleResolver,
    private val errorMapper: ThrowableErrorMapper,
    private val newsArticleMapper: NewsArticleMapper
) : NewsService {

    override fun getNewsArticles(
        page: Int?,
        pageSize: Int,
        fields: List<*>?,
        sort: String?,
        filter: String?,
        expand: Long?,
        withDetails: Boolean
    ): Flowable<Outcome<List<NewsArticleEntity>>> {
        // Turns the page number into an item offset, e.g. page 2 with pageSize 20 gives 40, so
        // page 0 starts at the first item. A null page leaves the offset null.
        val offset = page?.times(pageSize)
        val requestedFields = fields?.joinToString(",")

        return contentService
            .getNews(
                localePreferences.getCurrentLocale(),
                offset,
                pageSize,
                requestedFields,
                sort,
                filter,
                expand
            )
            .map<Outcome<List<NewsArticleEntity>>> { newsArticlesResponse -> Success(newsArticlesResponse.content.map { newsArticleMapper.mapFrom(it) }) }
            .onErrorReturn { e -> errorMapper.mapFrom(e).toFailure() }
            .toFlowable()
    }

    override fun getNewsArticleById(newsId: Long, fields: List<*>?, sort: String?, filter: String?, expand: Long?, withDetails: Boolean): Flowable<Outcome<NewsArticleEntity>> {

        val requestedFields = fields?.joinToString(",")

        // The generic parameters map onto differently named service arguments: fields become
        // tagNames, sort becomes tagExpression, filter becomes references and expand becomes
        // viewCountWindowSeconds.
        return contentService
            .getNewsItem(
                language = localePreferences.getCurrentLocale(),
                newsId = newsId,
                tagNames = requestedFields,
                tagExpression = sort,
                references = filter,
                viewCountWindowSeconds = expand
            )
            .map<Outcome<NewsArticleEntity>> { newsArticleResponse -> Success(newsArticleMapper.mapFrom(newsArticleResponse)) }
            .onErrorReturn { e -> errorMapper.mapFrom(e).toFailure() }
            .toFlowable()
    }
}
