package com.torsano.ui.common

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import app.di2.isVisibleOnScreen

/**
 * ContextVisibilityModifier - Visibility callback modifier
 *
 * **Purpose:**
 * Reports whether a composable is visible on screen each time it is globally positioned.
 * Uses utility function to determine visibility state.
 */
class ContextVisibilityModifier(
    private val callback: (Boolean) -> Unit,
) {
    /**
     * Attaches global position listener that passes the visibility state to the callback.
     * @return The modified [Modifier] with onGloballyPositioned visibility tracking.
     */
    @Composable
    fun Modifier.contextVisibility(): Modifier {
        // Read during composition and captured by the positioning lambda.
        val context = LocalContext.current
        return this.onGloballyPositioned { coordinates ->
            val isVisible = coordinates.isVisibleOnScreen(context)
            // Called on every global positioning pass, so repeated identical values reach the
            // callback.
            callback(isVisible)
        }
    }
}
