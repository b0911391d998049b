/*
 * Side-effect callback, run from doOnSuccess in the feed chain, that stores the root's overview
 * header on the presenter.
 */
package com.pl.barcelona.matchcentre.info.selritia

internal class LatestHeaderSetter(private val presenter: SelriTiaPresenter) : (com.pl.barcelona.data.selritia.SelriTiaRoot) -> Unit {

    override fun invoke(root: com.pl.barcelona.data.selritia.SelriTiaRoot) {
        // A missing overview writes null, overwriting any earlier header.
        presenter.latestHeader = root.overview?.header
    }

}
