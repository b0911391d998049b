/*
 * Modifier transform that attaches the given swipe connection, so nested scrollable content
 * reports its scroll deltas through it.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import ui.swipe.SwipeNestedScrollConnection

// Function to attach nested scroll functionality
internal class NestedScrollModifierLambda(
    private val connection: SwipeNestedScrollConnection,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.nestedScroll(connection = connection)
}
