package com.pl.barcelona.account.profile

import com.pl.barcelona.core.base.RefreshState

// Lets through only refresh states that were not started automatically.
internal class ProfileViewModelAutoRefreshFilter : suspend (RefreshState) -> Boolean {

    override suspend fun invoke(refreshState: RefreshState): Boolean {
        // Negated so a true result marks a manually started refresh to keep.
        return !refreshState.isAutoRefreshing
    }

}
