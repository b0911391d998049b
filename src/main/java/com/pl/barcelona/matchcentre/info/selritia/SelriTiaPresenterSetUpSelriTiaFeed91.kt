package com.pl.barcelona.matchcentre.info.selritia

import io.reactivex.C_2

class SelriTiaPresenterSetUpSelriTiaFeed91(
    private val presenter: SelriTiaPresenter
) : Function1<Long, C_2> {
    /**
     * Hands the given Long straight to getSelriTiaAbove on the presenter's repository.
     */
    override fun invoke(it: Long) = presenter.selriTiaRepository.getSelriTiaAbove(it)
}
