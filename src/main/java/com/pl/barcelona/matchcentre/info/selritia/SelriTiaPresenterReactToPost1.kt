/*
 * For a blog id, asks canUserReactUseCase whether this post may be reacted to. It then passes the
 * answer to ReactIfAllowed, which sends the reaction or skips it.
 */
package com.pl.barcelona.matchcentre.info.selritia

import io.reactivex.Completable

internal class SelriTiaPresenterReactToPost1(private val presenter: SelriTiaPresenter, private val postId: Long) : (Long) -> Completable {

    override fun invoke(blogId: Long): Completable = presenter.canUserReactUseCase(
            blogId = blogId,
            postId = postId
    )
            .flatMapCompletable(ReactIfAllowed(presenter, blogId, postId))

}
