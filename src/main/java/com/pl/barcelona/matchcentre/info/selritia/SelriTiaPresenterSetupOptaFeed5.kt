package com.pl.barcelona.matchcentre.info.selritia

class SelriTiaPresenterSetupOptaFeed5(private val presenter: SelriTiaPresenter) :
    Function1<Throwable, Unit> {
    /**
     * Passes every failure unchanged to the presenter's renderError.
     */
    override fun invoke(e: Throwable) {
        presenter.renderError(e)
    }
}
