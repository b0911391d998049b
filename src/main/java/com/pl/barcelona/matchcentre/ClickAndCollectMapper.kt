/*
 * Passes a pair of doubles, first then second, to the presenter's click-and-collect use case.
 */
package com.pl.barcelona.matchcentre

class ClickAndCollectMapper(private val presenter: MatchCentrePresenter) :
    Function1<Pair<Double, Double>, Any?> {
    override fun invoke(it: Pair<Double, Double>): Any? {
        return presenter.clickCollectUseCase.collect(it.first, it.second)
    }
}
