package com.torsano.ui.compose.components.tiles

import androidx.compose.foundation.border
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.dp
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.ui.common.DebounceClickableComposed
import com.torsano.ui.util.conditional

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
    override fun invoke(modifier: Modifier): Modifier {
        val focusBordered =
            modifier.onFocusChanged { state: FocusState -> focusState.value = state.isFocused }
                .conditional(focusState.value) {
                    // The border is 2 wide, and its color follows theme.isDark.
                    border(
                        2.dp,
                        if (theme.isDark) Color.White else Color.DarkGray,
                        RectangleShape,
                    )
                }
        // The bounce click is added on top of focusBordered, so it wraps the focus tracking and the
        // border rather than the bare modifier.
        return focusBordered
            .then(
                Modifier.composed(
                    "com.torsano.ui.common.bounceClick",
                    thumbnails,
                    NoInspectorInfo,
                ) { with(DebounceClickableComposed(enabled, thumbnails, onClick)) { debounced() } },
            )
    }
}
