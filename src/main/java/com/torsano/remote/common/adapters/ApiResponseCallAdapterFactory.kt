/*
 * Tells Retrofit which service methods get an ApiResponseCallAdapter: those returning
 * ApiResponse<T> directly and those returning Call<ApiResponse<T>>. In both cases it pulls out the
 * body type T and passes it on with the coroutine scope and an integer, 0 for the direct form and
 * 1 for the Call form. Returning null lets Retrofit ask the next registered factory.
 */
package com.torsano.remote.common.adapters

import com.torsano.remote.common.ApiResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Wraps the response of a API request into an [ApiResponse] which will deliver any exceptions,
 * http errors as [ExceptionResponse] and [NetworkErrorResponse].
 */
internal class ApiResponseCallAdapterFactory(
    private val scope: CoroutineScope,
) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        if (rawType == ApiResponse::class.java) {
            // For ApiResponse<User> the upper bound of the first type argument is User.
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            return ApiResponseCallAdapter(bodyType, scope, 0)
        }
        if (rawType == Call::class.java) {
            val callType = getParameterUpperBound(0, returnType as ParameterizedType)
            // A plain Call<String> returns null here, so ordinary calls are left to other
            // adapters.
            if (getRawType(callType) != ApiResponse::class.java) return null
            // For Call<ApiResponse<User>> this unwraps a second level and gives User.
            val bodyType = getParameterUpperBound(0, callType as ParameterizedType)
            return ApiResponseCallAdapter(bodyType, scope, 1)
        }
        return null
    }

    companion object
}
