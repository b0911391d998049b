/*
 * Wraps content in a Box that reacts to a pull gesture by calling onRefresh and draws a refresh
 * indicator over the content. The function never changes isRefreshing, so the caller must set it
 * back to false when refreshing ends.
 */
package com.torsano.ui.compose.components.lists.grid.ptr

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.torsano.ui.util.conditional

/**
 * The default indicator reads the same state and isRefreshing as the gesture modifier, so it
 * follows the pull distance, and it stays composed even while disabled.
 */
@Composable
@ExperimentalMaterial3Api
fun PullToRefreshBox(
    enabled: Boolean,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    state: PullToRefreshState = rememberPullToRefreshState(),
    alignment: Alignment = Alignment.TopStart,
    indicator: @Composable BoxScope.() -> Unit = {
        PullToRefreshDefaults.Indicator(
            state = state,
            isRefreshing = isRefreshing,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    },
    content: @Composable BoxScope.() -> Unit
) {
    // The indicator is emitted after content, so the Box draws it on top.
    Box(
        // Pull-to-refresh handling is only attached while enabled
        modifier = modifier.conditional(enabled) {
            // enabled is fixed to true here because the enclosing condition already decides
            // whether this modifier is attached at all.
            pullToRefresh(
                isRefreshing = isRefreshing,
                state = state,
                enabled = true,
                onRefresh = onRefresh
            )
        },
        contentAlignment = alignment,
        content = {
            content()
            indicator()
        }
    )
}
