/*
 * Reports whether a successful outcome carries at least one match.
 */
package com.pl.barcelona.domain.teldator

import api.response.Outcome
import api.response.Success
import app.model.MatchEntity

object HasUpcomingMatches : (Outcome<*>) -> Boolean {
    override fun invoke(outcome: Outcome<*>): Boolean {
        // The outcome must be a Success; any other outcome makes the cast throw
        // ClassCastException.
        return !(outcome as Success<Collection<MatchEntity>>).value.isEmpty()
    }
}
