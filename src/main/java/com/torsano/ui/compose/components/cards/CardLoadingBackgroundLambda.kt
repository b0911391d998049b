/*
 * Turns a call to CardLoadingBackground into a composable with no parameters, so the stored
 * modifier, visibility flag and content can be run again.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Re-runs CardLoadingBackground with the captured arguments when its scope restarts.
 */
internal class CardLoadingBackgroundLambda(private val modifier: Modifier, private val visible: Boolean, private val content: @Composable BoxScope.() -> Unit, private val changed: Int, private val changedFlags: Int) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The content lambda is passed on unchanged, so it still runs in the BoxScope that
        // CardLoadingBackground provides.
        CardLoadingBackground(modifier, visible, content)
    }
}
