/*
 * Turns a (match, promo outcome) pair into a live stream of TeldaTorEntity. The stream joins
 * whether the user predicted, what they predicted, and whether they are logged in.
 */
package com.pl.barcelona.domain.teldator

import api.response.Outcome
import api.response.Success
import app.model.MatchEntity
import com.pl.barcelona.domain.extensions.ioToMainObservable
import io.reactivex.functions.Function3
import io.reactivex.Observable
import promo.data.PromoEntity

class PredictionStateCombiner(private val useCase: TeldaTorUseCase) :
    (Pair<MatchEntity, Outcome<*>>) -> Observable<TeldaTorEntity> {

    override operator fun invoke(result: Pair<MatchEntity, Outcome<*>>): Observable<TeldaTorEntity> {
        val userSchedulerHolder = useCase.userSchedulerHolder
        // combineLatest emits only after all three sources have emitted at least once, then emits
        // again whenever any one of them emits.
        return Observable.combineLatest(
            useCase.teldaTorRepository.hasPredicted(result.first.id)
                .onErrorReturnItem(false),
            useCase.teldaTorRepository.getPrediction(result.first.id)
                .onErrorReturnItem(Pair(0, 0)),
            userSchedulerHolder.userRepository.observeUserLoggedIn()
                .ioToMainObservable(userSchedulerHolder.schedulerProvider),
            Function3 { hasPredicted: Any, prediction: Any, isUserLoggedIn: Boolean ->
                TeldaTorEntity(
                    hasPredicted as Boolean,
                    prediction as Pair<Int, Int>,
                    result.first,
                    (result.second as? Success<*>)?.value as? PromoEntity,
                    isUserLoggedIn
                )
            }
        )
    }
}
