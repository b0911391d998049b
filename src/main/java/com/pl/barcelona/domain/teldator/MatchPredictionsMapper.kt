/*
 * Loads the promo outcome for a match and pairs each emission with that match, so later steps get
 * both.
 */
package com.pl.barcelona.domain.teldator

import api.response.Outcome
import app.model.MatchEntity
import io.reactivex.Observable

class MatchPredictionsMapper(private val useCase: TeldaTorUseCase) : (MatchEntity) -> Observable<Pair<MatchEntity, Outcome<*>>> {
    override fun invoke(match: MatchEntity): Observable<Pair<MatchEntity, Outcome<*>>> {
        // Each emission from getPromo becomes one (match, outcome) pair, and errors pass through
        // map unchanged.
        val predictionsObservable = useCase.getPromo(match.id, tag)

        return predictionsObservable.map { predictions -> Pair(match, predictions) }
    }

    /**
     * The same fixed tag is sent with the promo request for every match.
     */
    private val tag = "guess-the-score-mobile"
}
