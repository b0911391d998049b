package com.torsano.remote.common

import androidx.annotation.Keep

/**
 * T is covariant, so an ApiResponse<Nothing> can stand in for any ApiResponse<T>.
 */
@Keep
sealed class ApiResponse<out T : Any> {

    /**
     * This empty companion lets extensions be declared on ApiResponse.
     */
    companion object
}
