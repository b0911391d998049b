/*
 * Maps each incoming Long to a new value passed to d_2, built from the presenter's blog id for the
 * fixed matchId, a wrapped repository mapper and a final 0.
 */
package com.pl.barcelona.matchcentre.info.selritia

import io.reactivex.C_2
import io.reactivex.internal.operators.single.d_2

class SelriTiaPresenterSetUpSelriTiaFeed9(private val presenter: SelriTiaPresenter, private val matchId: Int) :
    Function1<Long, C_2> {
    /**
     * The Long argument is ignored, and getBlogId is called again on every invocation.
     */
    override fun invoke(it: Long): C_2 {
        val blogId = presenter.getBlogId(matchId)
        // The repository call for the later Long comes from SelriTiaPresenterSetUpSelriTiaFeed91.
        val mapper = SelriTiaPresenterFunctionDelegate(6, SelriTiaPresenterSetUpSelriTiaFeed91(presenter))
        return d_2(blogId, mapper, 0)
    }
}
