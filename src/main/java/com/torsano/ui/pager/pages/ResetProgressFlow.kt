/*
 * Marks the ad view model as loading and emits a progress of 0 to pageEvents.
 */
package com.torsano.ui.pager.pages

import kotlinx.coroutines.CoroutineScope
import app.pager.flow.NativeAdFragment

class ResetProgressFlow(val owner: NativeAdFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope argument is not used.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        owner.adViewModel.value.apply {
            isLoadingFlow.value = true
            pageEvents.emit(0f)
        }
    }
}
