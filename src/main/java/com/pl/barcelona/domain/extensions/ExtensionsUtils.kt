/*
 * Extension helpers for RxJava streams of Outcome values, plus a few string, duration and time
 * helpers. The stream helpers do one of two jobs. Some run upstream work on the io scheduler and
 * deliver results on the Android main thread. Others branch on Success versus Failure, so only
 * successful values reach mapping and side-effect lambdas, while errors pass along as Failure or
 * go to a separate callback.
 */
package com.pl.barcelona.domain.extensions

import api.response.ErrorState
import api.response.Failure
import api.response.Outcome
import api.response.SchedulerProvider
import api.response.Success
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime

/**
 * Lowercases the whole string first, so "mESSI" becomes "Messi"; an empty string stays empty.
 */
fun String.capitalize(): String {
    return this.lowercase().replaceFirstChar { it.titlecase() }
}

/**
 * Splits on single spaces only, so repeated spaces produce empty words that are kept as they are;
 * "lionel MESSI" becomes "Lionel Messi".
 */
fun String.capitalizeWords(): String {
    return this.split(" ").joinToString(" ") { it.capitalize() }
}

/**
 * Upstream work runs on the provider's io scheduler, but the main thread comes straight from
 * AndroidSchedulers rather than from the provider.
 */
fun Completable.ioToMainCompletable(schedulerProvider: SchedulerProvider): Completable =
    this.subscribeOn(schedulerProvider.ioScheduler())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.ioToMainFlowable(schedulerProvider: SchedulerProvider): Flowable<T> =
    this.subscribeOn(schedulerProvider.ioScheduler())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.ioToMainObservable(schedulerProvider: SchedulerProvider): Observable<T> =
    this.subscribeOn(schedulerProvider.ioScheduler())
        .observeOn(AndroidSchedulers.mainThread())

/**
 * Subscribes on the io scheduler and delivers on the main thread.
 */
fun <T> Flowable<T>.applySchedulers(schedulerProvider: SchedulerProvider): Flowable<T> =
    ioToMainFlowable(schedulerProvider)

fun <T> Observable<T>.applySchedulers(schedulerProvider: SchedulerProvider): Observable<T> =
    ioToMainObservable(schedulerProvider)

fun <T : Any> Single<T>.ioToMainSingle(schedulerProvider: SchedulerProvider): Single<T> =
    this.subscribeOn(schedulerProvider.ioScheduler())
        .observeOn(AndroidSchedulers.mainThread())

/**
 * Calls the callback for Success values only; every item, Failure included, still passes
 * downstream unchanged.
 */
fun <T> Flowable<Outcome<T>>.doOnFcbNextFlowable(onNext: (T) -> Unit): Flowable<Outcome<T>> =
    this.doOnNext {
        if (it is Success) onNext(it.value)
    }

fun <T> Observable<Outcome<T>>.doOnFcbNextObservable(
    onNext: (T) -> Unit
): Observable<Outcome<T>> =
    this.doOnNext {
        if (it is Success) onNext(it.value)
    }

/**
 * Failure items are dropped without notice, so subscribers never see errors carried inside an
 * Outcome.
 */
fun <T> Flowable<Outcome<T>>.filterSuccess(): Flowable<T> =
    this.filter { it is Success }
        .map { (it as Success).value }

/**
 * For example, 125 seconds gives 2 and 5, shown as "02 : 05" with spaces around the colon; minutes
 * are not capped, so 6000 gives "100 : 00".
 */
fun formatDuration(durationSeconds: Long): String {
    val minutes = durationSeconds / 60
    val seconds = durationSeconds % 60
    return "${"%1$02d".format(minutes)} : ${"%1$02d".format(seconds)}"
}

fun <T> Outcome<T>.getErrorOrNull(): ErrorState? {
    return when (this) {
        is Success -> null
        is Failure -> this.error
    }
}

fun <T> Outcome<T>.getSuccessOrNull(): T? {
    return when (this) {
        is Success -> this.value
        is Failure -> null
    }
}

/**
 * Both bounds are strict and each function reads the clock on its own, so a time exactly 48 hours
 * ahead counts for neither this function nor isMoreThan48HoursAhead.
 */
fun isWithin48HoursAhead(time: DateTime): Boolean =
    with(time) {
        isAfterNow() && isBefore(DateTime.now().plusHours(48))
    }

fun isMoreThan48HoursAhead(time: DateTime): Boolean =
    with(time) {
        // Now being before time minus 48 hours means time lies beyond now plus 48 hours.
        isAfterNow() && DateTime.now().isBefore(minusHours(48))
    }

/**
 * Failure is rebuilt with the same error so that its type parameter can change from T to R.
 */
fun <T, R> Observable<Outcome<T>>.mapSuccessObservable(
    function: (T) -> R
): Observable<Outcome<R>> =
    this.map { result: Outcome<T> ->
        when (result) {
            is Success -> Success(function.invoke(result.value))
            is Failure -> Failure(result.error)
        }
    }

/**
 * Each emission calls either onSuccess or onError, and the returned observer is the handle used to
 * dispose the subscription.
 */
fun <T> Observable<Outcome<T>>.subscribeSingleResult(
    onSuccess: (T) -> Unit,
    onError: (ErrorState) -> Unit
): SuccessErrorObserver<T> =
    this.subscribeWith(SuccessErrorObserver(onSuccess, onError))

fun <T> Flowable<Outcome<T>>.subscribeFlowableResult(
    onSuccess: (T) -> Unit,
    onError: (ErrorState) -> Unit
): SuccessErrorSubscriber<T> = subscribeWith(SuccessErrorSubscriber(onSuccess, onError))

/**
 * switchMap disposes the previous inner stream when a new outcome arrives; a Failure becomes a
 * one-item stream carrying the same error.
 */
fun <T, R> Observable<Outcome<T>>.switchMapSuccessObservable(
    function: (T) -> Observable<Outcome<R>>
): Observable<Outcome<R>> =
    this.switchMap { result: Outcome<T> ->
        when (result) {
            is Success -> function.invoke(result.value)
            is Failure -> Observable.just(Failure(result.error))
        }
    }

fun <T, R> Flowable<Outcome<T>>.switchMapSuccessFlowable(
    function: (T) -> Flowable<Outcome<R>>
): Flowable<Outcome<R>> =
    this.switchMap { result: Outcome<T> ->
        when (result) {
            is Success -> function.invoke(result.value)
            is Failure -> Flowable.just(Failure(result.error))
        }
    }

fun ErrorState.toFailure(): Failure = Failure(this)
