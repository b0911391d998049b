/*
 * Called whenever layout coordinates change. It checks whether the element is visible on screen
 * and records the result in two places.
 */
package com.torsano.ui.pager.components.playerActions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.di2.isVisibleOnScreen
import ui.focus.ComposeFocusItem

@Suppress("ArgumentListWrapping")
class VisibilityTrackingLambda(
    private val focusItem: ComposeFocusItem,
    private val context: Context,
    private val visibleState: MutableState<Boolean>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val visible = coordinates.isVisibleOnScreen(context)
        visibleState.value = visible
        // Keeps the focus item enabled only while the element is visible, in step with
        // visibleState.
        focusItem.enabled = visible
    }
}
