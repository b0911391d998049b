package com.torsano.remote.common

import api.response2.SuccessResponse

/**
 * Supplies the body of a success response.
 */
internal class ResponseBodyProvider(
    private val result: SuccessResponse<*>,
) : () -> Any? {
    /**
     * Returns null when the success response carries no body.
     */
    override fun invoke(): Any? = result.response.body()
}
