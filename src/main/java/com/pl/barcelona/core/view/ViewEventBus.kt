package com.pl.barcelona.core.view

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Events a screen's views post for whoever listens (the match centre's call to action posts its
 * text); a listener gets the events posted after it subscribes.
 */
class ViewEventBus {

    private val events = PublishSubject.create<Any>()

    fun post(event: Any) = events.onNext(event)

    fun events(): Observable<Any> = events
}
