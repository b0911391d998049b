package com.pl.barcelona.domain.teldator

import api.response.Outcome
import api.response.Success
import app.model.MatchEntity
import com.pl.barcelona.domain.extensions.applySchedulers
import io.reactivex.Observable
import promo.data.PromoEntity

class PredictionStateCombiner(private val useCase: TeldaTorUseCase) :
    (Pair<MatchEntity, Outcome<*>>) -> Observable<TeldaTorEntity> {

    /**
     * Builds one entity from three sources: whether a prediction exists, the prediction itself and
     * the login state.
     */
    override operator fun invoke(result: Pair<MatchEntity, Outcome<*>>): Observable<TeldaTorEntity> {
        val isUserLoggedInUseCase = useCase.isUserLoggedInUseCase
        val predictionSingle = Observable.c(
            useCase.teldaTorRepository.hasPredicted(result.first.id)
                .l(false),
            useCase.teldaTorRepository.getPrediction(result.first.id)
                .l(Pair(0, 0)),
            isUserLoggedInUseCase.userRepository.observeUserLoggedIn()
                .applySchedulers(isUserLoggedInUseCase.schedulerProvider),
            { hasPredicted: Boolean, prediction: Pair<Int, Int>, isUserLoggedIn: Boolean ->
                TeldaTorEntity(
                    hasPredicted,
                    prediction,
                    result.first,
                    (result.second as? Success<*>)?.value as? PromoEntity,
                    isUserLoggedIn
                )
            }
        )

        return predictionSingle
    }
}
