package api.response

import io.reactivex.Observable
import io.reactivex.internal.operators.observable.q_2

abstract class Mapper {
    /**
     * Subclasses convert one value; mapFromList applies it to each element and keeps the order.
     */
    abstract fun mapFrom(value: Any?): Any?
    fun mapFromList(from: List<Any?>): List<Any?> = from.map { mapFrom(it) }

    fun observable(value: Any?): Observable<Any?> = q_2 { mapFrom(value) }
    fun observable(from: List<Any?>): Observable<Any?> = q_2 { mapFromList(from) }
}
