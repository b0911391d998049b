package com.pl.barcelona.matches.landing

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Wraps a Kotlin function as an Rx consumer or mapper; every [kind] forwards to [function].
 */
class FunctionCallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val function: Function1<Any?, Any?>
) : Consumer<Any?>, Function<Any, Any?> {

    /**
     * The result is discarded on the consumer path; kind is not read by either method.
     */
    override fun accept(value: Any?) {
        function.invoke(value)
    }

    override fun apply(value: Any): Any? = function.invoke(value)
}
