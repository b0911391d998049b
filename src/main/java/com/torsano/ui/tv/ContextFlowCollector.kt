/*
 * Collects the stored flow into a MultiCollector built with the stored context, and invoke
 * suspends until that collection ends.
 */
package com.torsano.ui.tv

import android.content.Context
import app.timing.MultiCollector
import kotlinx.coroutines.flow.Flow

class ContextFlowCollector(private val clipsFlow: Flow<Any?>,
                           private val activity: Context) {
    suspend operator fun invoke() {
        clipsFlow.collect(MultiCollector(activity, 19))
    }}
