package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.ui.common.DebounceClickableComposed
import modifiers.conditional

/**
 * Chains focus tracking, a border while focused, and bounce click handling onto the tile.
 */
internal class BounceClickModifier(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val thumbnails: Thumbnails,
    private val focusState: MutableState<Boolean>,
    private val theme: UiTheme.Theme,
) : (Modifier) -> Modifier {
    /**
     * The focus callback writes focusState, but conditional reads it only while this chain is
     * built. A focus change shows or hides the border only after this runs again.
     */
    override fun invoke(p: Modifier): Modifier {
        val p1 =
            androidx.compose.ui.focus.a_2.w(p) { state: FocusState -> focusState.value = state.isFocused }
                .conditional(focusState.value) {
                    // The border is 2 wide, and its color follows theme.isDark.
                    androidx.compose.foundation.d_2.f(
                        this,
                        2f,
                        if (theme.isDark) androidx.compose.ui.graphics.v_2.e else androidx.compose.ui.graphics.v_2.b,
                        androidx.compose.ui.graphics.D_2.a,
                    )
                }
        // The bounce click is added on top of p1, so it wraps the focus tracking and the border
        // rather than the bare p.
        return p1
            .then(
                androidx.compose.ui.a_2.b(
                    p1,
                    "com.torsano.ui.common.bounceClick",
                    thumbnails,
                    androidx.compose.ui.platform.p0_2.a,
                    DebounceClickableComposed(enabled, thumbnails, onClick),
                ),
            )
    }
}
