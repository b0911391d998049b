/*
 * Refreshes the stored prediction for a match from the API and then passes the original pair on
 * unchanged.
 */
package com.pl.barcelona.domain.teldator

import api.response.Outcome
import app.model.MatchEntity
import io.reactivex.Observable

class PredictionUpdater(private val useCase: TeldaTorUseCase):
    (Pair<MatchEntity, Outcome<*>>) -> Observable<Pair<MatchEntity, Outcome<*>>> {
    override fun invoke(result: Pair<MatchEntity, Outcome<*>>): Observable<Pair<MatchEntity, Outcome<*>>> {
        val updateSingle = useCase.teldaTorRepository.updatePredictionFromApi(result.first.optaId, result.first.id)
            .subscribeOn(useCase.schedulerProvider.ioScheduler())
        // andThen emits the pair only after the update completes on the IO scheduler; if the
        // update fails, the error is emitted instead and the pair never is.
        return updateSingle.andThen(Observable.just(result))
    }
}
