/*
 * Holds a view reference plus a loading flag for each wrapped Flowable. addToLoadingState sets a
 * stream's flag on subscribe and clears it on terminate. The indicator stays shown while any flag
 * is true. detachView drops the view, all flags and all subscriptions together.
 */
package com.pl.barcelona.core

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter {

    private val loadingMap = mutableMapOf<Any, Boolean>()

    var view: Any? = null

    val disposable = CompositeDisposable()

    open fun attachView(view: Any?) {
        this.view = view
    }

    open fun detachView() {
        this.view = null
        loadingMap.clear()
        disposable.clear()
    }

    private fun <T : Any> onLoadingRequested(`object`: T) {
        loadingMap[`object`] = true
        showLoadingIndicator()
    }

    fun <T : Any> onLoadingDisposed(`object`: T) {
        loadingMap[`object`] = false
        // The `return` inside forEach exits the whole method at the first flag still true, so
        // hideLoadingIndicator runs only when none remain. For example, with A true and B false
        // the indicator is shown; once both are false it is hidden.
        if (loadingMap.isNotEmpty()) {
            loadingMap
                .filter { it.value }
                .forEach { return showLoadingIndicator() }
        }
        hideLoadingIndicator()
    }

    open fun showLoadingIndicator() {
        // no op
    }

    open fun hideLoadingIndicator() {
        // no op
    }

    fun <T> Flowable<T>.addToLoadingState(): Flowable<T> {
        return doOnSubscribe {
            // The key is the Flowable itself, so repeated subscriptions to the same Flowable share
            // one flag.
            onLoadingRequested(this@addToLoadingState)
        }.doOnTerminate {
            onLoadingDisposed(this@addToLoadingState)
        }
    }

    fun Disposable.addToComposite(): Disposable {
        disposable.add(this)
        return this
    }
}
