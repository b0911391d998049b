/*
 * Takes the first match from a successful outcome that holds a list of matches.
 */
package com.pl.barcelona.domain.teldator

import api.response.Outcome
import api.response.Success
import app.model.MatchEntity

object FirstUpcomingMatch : (Outcome<*>) -> MatchEntity {
    override fun invoke(outcome: Outcome<*>): MatchEntity {
        // The outcome must be a Success, or the cast throws ClassCastException; an empty list
        // makes first() throw NoSuchElementException.
        return (outcome as Success<List<MatchEntity>>).value.first()
    }
}
