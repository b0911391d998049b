/*
 * Adapts a two-argument Kotlin function to an RxJava BiFunction and checks its result's class
 * according to kind.
 */
package com.pl.barcelona.domain.teldator

import api.response.Outcome
import io.reactivex.functions.BiFunction

class Function2Wrapper(val kind: Int, val function: (t1: Any?, t2: Any?) -> Any): BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any {
        // Kind 1 needs a Pair result; kind 0 and any other value need an Outcome. A mismatch
        // throws ClassCastException, and only the raw class is checked, not the type arguments.
        return when (kind) {
            0 -> function(t1, t2) as Outcome<*>
            1 -> function(t1, t2) as Pair<Any, Any>
            else -> function(t1, t2) as Outcome<*>
        }
    }
}
