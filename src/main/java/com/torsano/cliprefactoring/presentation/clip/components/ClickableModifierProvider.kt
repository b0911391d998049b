/*
 * Builds a clickable Modifier through a Composer. Its click handler runs the focus item's
 * activation at most once per second. One replace group remembers, in order, a last-click time
 * state and an interaction source. ThrottledRunner shares the time state, which it checks and
 * updates on each click.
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

class ClickableModifierProvider(
    private val clickHandler: ComposeFocusItem
): Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-1574316478)
        // Track last click time for debouncing
        val lastClickTime = composer.rememberedValue().let {
            // On the first composition the slot is Composer.Empty. A time state starting at 0 is
            // stored, so the first click is let through.
            if (it === Composer.Empty) {
                val intstance = mutableLongStateOf(0L).also { state ->
                    composer.updateRememberedValue(state)
                }
                intstance
            } else {
                it
            }
        } as MutableLongState

        // Create modifier with debounced click handler
        val instance =
            composer.rememberedValue().let {
                // This is the second remembered slot. Its position must stay after the time state,
                // or the cast to MutableInteractionSource fails.
                if (it === Composer.Empty) {
                    val intstance = MutableInteractionSource().also { source ->
                        composer.updateRememberedValue(source)
                    }
                    intstance
                } else {
                    it
                }
            } as MutableInteractionSource
        val clickableModifier = Modifier.clickable(
            interactionSource = instance,
            indication = null,
            enabled = true,
            role = Role.Image,
            onClick = ThrottledRunner(lastClickTime, clickHandler)
        )
        composer.endReplaceGroup()
        return clickableModifier
    }

}
