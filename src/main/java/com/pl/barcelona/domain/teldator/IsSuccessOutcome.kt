/*
 * Tells whether an outcome is a Success, whatever its value type.
 */
package com.pl.barcelona.domain.teldator

import api.response.Outcome
import api.response.Success

object IsSuccessOutcome : (Outcome<*>) -> Boolean {
    override fun invoke(outcome: Outcome<*>) : Boolean {
        return outcome is Success<*>
    }
}
