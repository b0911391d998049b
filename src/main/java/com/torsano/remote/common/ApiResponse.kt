package com.torsano.remote.common

import androidx.annotation.Keep

/**
 * T is covariant, so an ApiResponse<Nothing> can stand in for any ApiResponse<T>. Its cases
 * (success, invalid key, network error, exception) live in api.response2.
 */
@Keep
abstract class ApiResponse<out T : Any> {

    /**
     * This empty companion lets extensions be declared on ApiResponse.
     */
    companion object
}
