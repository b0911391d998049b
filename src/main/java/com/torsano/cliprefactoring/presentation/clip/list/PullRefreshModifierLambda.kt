/*
 * Appends pullRefresh with the held state to the given Modifier, so pull gestures on that element
 * drive the state.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.ui.Modifier

class PullRefreshModifierLambda(
    private val pullState: PullRefreshState
) : (Modifier) -> Modifier {

    override fun invoke(modifier: Modifier): Modifier = modifier.pullRefresh(pullState)
}
