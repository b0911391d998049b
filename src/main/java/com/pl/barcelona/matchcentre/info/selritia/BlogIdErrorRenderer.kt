/*
 * Forwards each Throwable it receives to presenter.renderError, for use as an error callback.
 */
package com.pl.barcelona.matchcentre.info.selritia

internal class BlogIdErrorRenderer(private val presenter: SelriTiaPresenter) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) = presenter.renderError(error)

}
