/*
 * Marks one request as finished. Type 0 hands the Flowable to a BasePresenter's onLoadingDisposed.
 * Type 1 (Flowable) and any other value (Observable) set that request's flag to false in a
 * BaseViewModel's requestMap.
 */
package com.pl.barcelona.core

import com.pl.barcelona.core.base.BaseViewModel
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Action

class LoadingStateRunnable<H, P : Any>(
    private val type: Int,
    private val argument: H,
    private val request: P?
) : Action {

    override fun run() {
        when (type) {
            0 -> (argument as BasePresenter).onLoadingDisposed(request as Flowable<*>)
            1 -> {
                val viewModel = (argument as BaseViewModel)
                viewModel.requestMap[request as Flowable<*>] = false
                // Loading stays on while any request is still flagged. For example, with {a: true,
                // b: true}, finishing a still calls setLoading(true).
                viewModel.setLoading(viewModel.requestMap.any { it.value })
            }
            else -> {
                val viewModel = (argument as BaseViewModel)
                viewModel.requestMap[request as Observable<*>] = false
                viewModel.setLoading(viewModel.requestMap.any { it.value })
            }
        }
    }
}
