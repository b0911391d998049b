/*
 * Builds a modifier that adds visibility tracking and a focus border only when a clips page type
 * is present. The focus item, context and shared visibility state are passed on to the visibility
 * lambda, which writes back to that state.
 */
package com.torsano.ui.pager.components.playerActions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.di2.applyIf
import com.torsano.ui.compose.embedded.EmbeddedClipsPageType as ClipsPageType
import ui.focus.ComposeFocusItem

@Suppress("ArgumentListWrapping")
class ConditionalModifierLambda(
    private val model: ClipsPageType?,
    private val callbackHolder: ComposeFocusItem,
    private val context: Context,
    private val visibleState: MutableState<Boolean>,
) : () -> Modifier {
    override fun invoke(): Modifier {
        // With a null page type, applyIf is given false and the chain adds nothing from
        // VisibilityModifierLambda.
        return Modifier
            .applyIf(
                model != null,
                VisibilityModifierLambda(
                    callbackHolder = callbackHolder,
                    context = context,
                    visibleState = visibleState,
                ),
            )
    }
}
