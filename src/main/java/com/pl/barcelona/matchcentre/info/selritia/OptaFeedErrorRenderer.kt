/*
 * Error callback that hands each Throwable, unchanged, to the presenter's renderError.
 */
package com.pl.barcelona.matchcentre.info.selritia

class OptaFeedErrorRenderer(private val presenter: SelriTiaPresenter) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        presenter.renderError(e)
    }
}
