/*
 * Returns a clickable modifier for use inside composition: it activates the focus item through a
 * one-second throttle. The last click time and the interaction source are kept in composer slots,
 * so they survive recomposition. On the first composition they are created and stored. On later
 * compositions the same objects are read back in the same order.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import ui.focus.ComposeFocusItem

class ThrottledClickableModifier(
    private val focusItem: ComposeFocusItem,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        flags: Int,
    ): Modifier {
        // The click timestamp and interaction source are remembered across recompositions.
        composer.startReplaceableGroup(-1574316478)
        // Remembered values are read in slot order, so the timestamp must stay first and the
        // interaction source second; reordering would hand each one the other's object.
        var lastClickTime = composer.rememberedValue()
        if (lastClickTime == Composer.Empty) {
            lastClickTime = mutableLongStateOf(0L)
            composer.updateRememberedValue(lastClickTime)
        }
        var interactionSource = composer.rememberedValue()
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        // A null indication means no visual press feedback. Role.Image is reported to
        // accessibility services, and every click goes through ThrottledClickAction, which shares
        // the remembered timestamp.
        val clickableModifier = Modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            enabled = true,
            role = Role.Image,
            onClick = ThrottledClickAction(lastClickTime as MutableLongState, focusItem),
        )
        // This closes the group opened above before returning, keeping the composer's group
        // structure balanced.
        composer.endReplaceableGroup()
        return clickableModifier
    }
}
