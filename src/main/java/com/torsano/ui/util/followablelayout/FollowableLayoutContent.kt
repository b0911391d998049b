/*
 * Stores the full argument list of ViewFinder.FollowableLayout, plus the original changed flags,
 * so that invoke can call it again with a given Composer.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import geometry.Bounds
import layout.ViewFinder
import ui.swipe.SwipeState

// Recomposes the followable layout with the arguments it was first called with.
internal class FollowableLayoutContent(
    private val modifier: Modifier,
    private val state: SwipeState,
    private val isEnabled: Boolean,
    private val contentBefore: @Composable () -> Unit,
    private val contentAfter: @Composable () -> Unit,
    private val onUserGuideAcknowledged: () -> Unit,
    private val initialRevealWidth: Bounds,
    private val changed: Int,
) {
    operator fun invoke(compose: Composer?, changedParam: Int) {
        // The arguments go back in their original order with the composer added. The stored
        // changed flags get their lowest bit set by or 1, and then updateChangedFlags adjusts
        // them.
        ViewFinder.FollowableLayout(
            modifier, state, isEnabled, contentBefore, contentAfter, onUserGuideAcknowledged,
            initialRevealWidth, compose, updateChangedFlags(changed or 1)
        )
    }
}
