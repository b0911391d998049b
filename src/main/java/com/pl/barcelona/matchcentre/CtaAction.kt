/*
 * Posts its stored text to the presenter's view event bus each time it is invoked.
 */
package com.pl.barcelona.matchcentre

class CtaAction(private val presenter: MatchCentrePresenter, private val text: String) :
    Function0<Unit> {
    override fun invoke() {
        presenter.viewEventBus.post(text)
    }
}
