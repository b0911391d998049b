/*
 * Maps a TeldaTorEntity to the PredictionState to show. The choice uses login status, whether the
 * user predicted, the match start date and match state, and whether a deep-link matchId was given.
 * Without a promo, the result is always NoPredictionState.INSTANCE.
 */
package com.pl.barcelona.domain.teldator

import app.model.CompleteResult
import app.model.MatchFinishedState
import app.model.MatchLiveState
import com.pl.barcelona.domain.extensions.isMoreThan48HoursAhead
import com.pl.barcelona.domain.extensions.isWithin48HoursAhead

class PromoStateSelector(private val matchId: Long?): (TeldaTorEntity) -> PredictionState {
    override fun invoke(entity: TeldaTorEntity): PredictionState {
        // Only the presence of matchId matters here; its value is never compared with the entity's
        // match.
        val isFromDeepLink = matchId != null
        var predictionState: PredictionState = NoPredictionState.INSTANCE

        // The returns inside this let leave invoke itself, because let is inline.
        entity.promo?.let {
            val match = entity.match
            val matchDate = match.startDate
            val hasMatchStarted = matchDate.isBeforeNow()
            val hasPredicted = entity.hasPredicted

            // If the match has started, the user has not predicted, and there is no deep link,
            // every check below is skipped and the result becomes PredictionResultState.Correct.
            if (!hasMatchStarted || hasPredicted || isFromDeepLink) {

                // For example, a deep link to a match more than 48 hours ahead yields
                // NoPredictionState.INSTANCE.
                if (isMoreThan48HoursAhead(matchDate) && isFromDeepLink) {
                    return predictionState
                }

                if (!entity.isUserLoggedIn
                    && isWithin48HoursAhead(matchDate)) {
                    return PreTeldaTorPromo(match, it)
                }

                if (entity.isUserLoggedIn && !hasPredicted
                    && isWithin48HoursAhead(matchDate)) {
                    return PreTeldaTorPromo(match, it)
                }

                // Checks run in order, so a later rule applies only when no earlier one has
                // returned.
                if (entity.isUserLoggedIn && !hasPredicted
                    && match.matchState is CompleteResult) {
                    return ClosedWithNoPrediction(match, it)
                }

                if (entity.isUserLoggedIn && hasPredicted
                    && (match.matchState is MatchLiveState || match.matchState is MatchFinishedState)) {
                    return PredictionResultState.AwaitingResult
                }

                if (entity.isUserLoggedIn && hasPredicted
                    && match.matchState is CompleteResult) {
                    val matchState = match.matchState as CompleteResult
                    val prediction = entity.prediction

                    // For example, a CompleteResult of 2-1 with a prediction of (2, 1) gives
                    // PredictionCorrect, while (1, 1) gives PredictionIncorrect.
                    return if (matchState.homeScore == prediction.first && matchState.awayScore == prediction.second) {
                        PredictionCorrect(match, it, prediction)
                    } else {
                        PredictionIncorrect(match, it, prediction)
                    }
                }

                if (isFromDeepLink) {
                    return predictionState
                }
            }

            // Reached by any promo-bearing entity that no rule above returned for, including a
            // non-deep-link case that got past the first guard.
            predictionState = PredictionResultState.Correct
        }

        return predictionState
    }
}
