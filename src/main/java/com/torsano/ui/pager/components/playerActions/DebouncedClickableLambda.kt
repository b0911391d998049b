/*
 * Produces a composed modifier whose per-call factory is ThrottledClickableModifier, so the
 * throttled click state is created and remembered inside composition for each element.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import ui.focus.ComposeFocusItem

class DebouncedClickableLambda(
    private val focusItem: ComposeFocusItem,
) : () -> Modifier {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Modifier {
        // The name and key strings identify this composed modifier, so instances built with equal
        // values compare equal.
        return Modifier
            .composed(
                "com.torsano.ui.common.debounceClickable",
                "nulltrue1000",
                NoInspectorInfo,
                ThrottledClickableModifier(focusItem = focusItem) as @Composable Modifier.() -> Modifier,
            )
    }
}
