/*
 * Handles a pending refresh once loading has finished. It scrolls the pager back to the first
 * page, reloads with the reload reason, then clears the refreshing flag so later calls do nothing
 * until the flag is set again.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.torsano.domain.entities.OpenedReason

internal class ReloadOnPendingRefresh(
    private val isLoading: Boolean,
    private val pagerState: PagerState,
    private val onReload: (OpenedReason) -> Unit,
    private val refreshing: MutableState<Boolean>,
) {
    suspend fun reload() {
        if (!isLoading) {
            if (refreshing.value) {
                pagerState.scrollToPage(0)
                onReload(OpenedReason.RELOAD_METHOD)
                refreshing.value = false
            }
        }
    }
}
