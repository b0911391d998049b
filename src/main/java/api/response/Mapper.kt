/*
 * Base for converting F values to T, either one at a time, a whole list at once, or lazily inside
 * an RxJava Observable.
 */
package api.response

import io.reactivex.Observable

abstract class Mapper<F, T> {
    abstract fun mapFrom(from: F): T
    fun mapFromList(from: List<F>): List<T> = from.map { mapFrom(it) }

    /**
     * fromCallable runs mapFrom only when the Observable is subscribed to, and any exception it
     * throws reaches subscribers as onError.
     */
    fun observable(value: F): Observable<T> = Observable.fromCallable { mapFrom(value) }
    fun observable(from: List<F>): Observable<List<T>> = Observable.fromCallable { mapFromList(from) }
}
