package com.torsano.data.bottomsheet

import app.bottomsheet2.BottomSheetRepository

/**
 * Continuation for BottomSheet data loading Coroutine
 *
 */
internal class BottomSheetDataContinuation(
    private val dataSource: BottomSheetRepository,
) {
    /**
     * Always passes a null id and returns the result untyped.
     */
    suspend fun invoke(): Any? = dataSource.getBottomSheetById(null)
}
