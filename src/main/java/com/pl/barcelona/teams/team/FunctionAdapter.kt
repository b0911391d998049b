package com.pl.barcelona.teams.team

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Every kind forwards to the wrapped function in the same way
class FunctionAdapter(val kind: Int, val function: (Any?) -> Any?) : Consumer<Any?>, Function<Any?, Boolean> {

    override fun accept(value: Any?) {
        function.invoke(value)
    }

    /**
     * The result must be a Boolean; any other value makes the cast throw ClassCastException.
     */
    override fun apply(value: Any) = function.invoke(value) as Boolean
}
