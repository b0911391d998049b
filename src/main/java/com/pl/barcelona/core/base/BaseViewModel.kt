/*
 * Base view model that keeps one loading flag for all Rx requests wrapped by addToLoadingState. It
 * also maps error states to message string resources. Each wrapped stream records itself when
 * subscribed and removes itself when it ends. The flag stays true while any recorded stream
 * remains.
 */
package com.pl.barcelona.core.base

import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pl.barcelona.R
import com.pl.barcelona.core.common.LoadingState
import com.pl.barcelona.core.common.UiState
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import api.response.ConnectionError
import api.response.ErrorState
import api.response.ExceptionError
import api.response.HttpError
import api.response.NetworkError

abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    val disposables = CompositeDisposable()

    /**
     * Keys are the source streams and the values are unused. Two subscriptions to the same stream
     * share one key, so the first to finish clears it.
     */
    private val requestMap = mutableMapOf<Any, Any>()

    val loadingState = MutableLiveData<UiState>()


    companion object {

        @StringRes
        fun errorToStringRes(error: ErrorState): Int = when (error) {
            is NetworkError -> R.string.common_error_server
            is ConnectionError -> R.string.common_error_connection
            is HttpError -> R.string.common_error_generic
            is ExceptionError -> R.string.common_error_generic
        }
    }


    /**
     * Nothing happens until subscription. Example: with two requests running, the first to finish
     * leaves one key, so loading stays true; the second finishing sets it false.
     */
    fun <T : Any> addToLoadingState(single: Flowable<T>): Flowable<T> {
        val fetch = single
            .doOnSubscribe {
                requestMap[single] = Any()
                setLoading(true)
            }
            .doFinally {
                // doFinally runs on completion, error or disposal, so a cancelled request also
                // clears its entry.
                requestMap.remove(single)
                setLoading(requestMap.isNotEmpty())
            }

        return fetch
    }

    fun <T : Any> addToLoadingState(single: Observable<T>): Observable<T> {
        val fetch = single
            .doOnSubscribe {
                requestMap[single] = Any()
                setLoading(true)
            }
            .doFinally {
                requestMap.remove(single)
                setLoading(requestMap.isNotEmpty())
            }

        return fetch
    }

    /**
     * Assigning LiveData value must happen on the main thread, so wrapped streams must subscribe
     * and finish there.
     */
    fun setLoading(isVisible: Boolean) {
        if (isVisible) {
            loadingState.value = LoadingState(true)
        } else {
            loadingState.value = LoadingState(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops subscriptions added to disposables when the view model is discarded.
        disposables.dispose()
    }

}
