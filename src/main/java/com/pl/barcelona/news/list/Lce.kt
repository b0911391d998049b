package com.pl.barcelona.news.list

import androidx.annotation.StringRes
import api.response.ErrorState
import com.pl.barcelona.core.base.BaseViewModel

/**
 * What a news list shows: loading, the loaded data, or an error message.
 */
sealed class Lce {
    object Loading : Lce()
    data class Data(val data: Any?) : Lce()
    data class Error(@StringRes val messageRes: Int) : Lce()
}

/**
 * The error state that a failed news request publishes, with the message of BaseViewModel's mapping.
 */
fun handleError(error: ErrorState): Lce = Lce.Error(BaseViewModel.errorToStringRes(error))
