package com.torsano.remote.common.adapters

import com.torsano.remote.common.result.OperationResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Delivers the response of a suspend API function that returns [OperationResult] (Retrofit hands
 * it over as Call<OperationResult<T>>) through [OperationResultCallDelegate]; other types are left
 * to the other factories.
 */
internal class OperationResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val callType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(callType) != OperationResult::class.java) return null
        val bodyType = getParameterUpperBound(0, callType as ParameterizedType)
        return object : CallAdapter<Any, Call<OperationResult<Any>>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Call<OperationResult<Any>> = OperationResultCallDelegate(call)
        }
    }
}
