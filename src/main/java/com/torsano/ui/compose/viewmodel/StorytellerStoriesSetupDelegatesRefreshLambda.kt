/*
 * Forwards refresh changes to the refreshing state only while the view model's own flag is set; a
 * false value clears that flag, so later changes are ignored.
 */
package com.torsano.ui.compose.viewmodel

internal fun StorytellerEntryPointViewModel.handleRefreshingChanged(
    isRefreshing: Boolean,
) {
    if (this.isRefreshing) {
        refreshingState.value = isRefreshing
        if (!isRefreshing) {
            this.isRefreshing = false
        }
    }
}
