/*
 * Builds a clickable Modifier through a Composer. The click handler runs the focus item's
 * activation at most once per second. Inside one replace group it remembers two values in a fixed
 * order: the last-click time and an interaction source. It then hands the time state and the focus
 * item to ThrottledInvoke, which reads and updates that shared time on every click.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import ui.focus.ComposeFocusItem

/**
 * Composed modifier factory that adds a click handler throttled to
 * at most one activation per second.
 *
 * @param clickHandler The FocusItem containing the click handler
 */
class ClickableModifierFactory(
    private val clickHandler: ComposeFocusItem
): Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-1574316478)
        // Track last click time for debouncing
        val lastClickTime = composer.rememberedValue().let {
            // Composer.Empty means nothing is stored yet, as on first composition. The time starts
            // at 0, so the first click passes the one-second check.
            if (it === Composer.Empty) {
                mutableLongStateOf(0L).also { state ->
                    composer.updateRememberedValue(state)
                }
            } else {
                it
            }
        } as MutableLongState

        // Create modifier with debounced click handler
        val instance =
            composer.rememberedValue().let {
                // Remembered values are read back in call order, so this second read yields the
                // interaction source. Swapping the two reads would make the casts fail.
                if (it === Composer.Empty) {
                    MutableInteractionSource().also { source ->
                        composer.updateRememberedValue(source)
                    }
                } else {
                    it
                }
            } as MutableInteractionSource
        val clickableModifier = Modifier.clickable(
            interactionSource = instance,
            indication = null,
            enabled = true,
            role = Role.Image,
            onClick = ThrottledInvoke(lastClickTime, clickHandler)
        )
        composer.endReplaceGroup()
        return clickableModifier
    }
}
