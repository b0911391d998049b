/*
 * Adapts a ToggleFollowLambda into a plain no-argument callback by calling it.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import com.torsano.cliprefactoring.presentation.clip.single.ToggleFollowLambda

internal class SingleClipInvoker(
    private val clip: ToggleFollowLambda,
) : () -> Unit {
    override fun invoke() {
        clip()
    }
}
