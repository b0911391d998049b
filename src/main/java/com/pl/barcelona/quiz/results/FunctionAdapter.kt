/*
 * Adapts one Kotlin single-argument function to both RxJava's Function and Consumer. Every kind
 * value, whether listed or falling to else, calls function with the argument and returns its
 * result. accept calls it too and discards the result.
 */
package com.pl.barcelona.quiz.results

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/** Wraps a Kotlin function as an RxJava [Function] or [Consumer]; [kind] identifies the call site. */
class FunctionAdapter(val kind: Int, val function: Function1<Any?, Any?>) : Function<Any, Any?>, Consumer<Any?> {
    override fun apply(p0: Any): Any? = when (kind) {
                0 -> function(p0)
                2 -> function(p0)
                3 -> function(p0)
                4 -> function(p0)
                5 -> function(p0)
                6 -> function(p0)
                7 -> function(p0)
                16 -> function(p0)
                18 -> function(p0)
                19 -> function(p0)
                24 -> function(p0)
                else -> {
                    function(p0)
                }
            }

    override fun accept(t: Any?) {
       function(t)
    }
}
