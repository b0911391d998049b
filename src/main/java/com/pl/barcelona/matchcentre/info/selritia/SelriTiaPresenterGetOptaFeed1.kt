package com.pl.barcelona.matchcentre.info.selritia

import app.football.model.TextStream

internal class SelriTiaPresenterGetOptaFeed1(private val presenter: SelriTiaPresenter) : (TextStream) -> List<com.pl.barcelona.data.selritia.SelriTiaItem> {

    /**
     * Adapter that lets presenter.mapTextStreamToSelriTia be passed as a map function.
     */
    override fun invoke(textStream: TextStream): List<com.pl.barcelona.data.selritia.SelriTiaItem> = presenter.mapTextStreamToSelriTia(textStream)

}
