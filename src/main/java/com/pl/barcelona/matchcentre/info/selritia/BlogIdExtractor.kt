/*
 * Wraps presenter.extractBlogId as a function value, so a flatMap can turn a ContentList of
 * SelriTiaOverview into a Single of the blog id.
 */
package com.pl.barcelona.matchcentre.info.selritia

import com.drametor.entities.ContentList
import com.drametor.entities.content.selritia.SelriTiaOverview
import io.reactivex.Single

internal class BlogIdExtractor(private val presenter: SelriTiaPresenter) : (ContentList<SelriTiaOverview>) -> Single<Long> {

    override fun invoke(contentList: ContentList<SelriTiaOverview>): Single<Long> = presenter.extractBlogId(contentList)

}
