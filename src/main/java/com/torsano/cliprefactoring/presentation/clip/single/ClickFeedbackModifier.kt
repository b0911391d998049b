/*
 * Builds a clickable modifier for an image role that shows no press indication and sends each tap
 * to DebouncedClickLambda. That lambda is given a last-click time holder and the focus item. The
 * time holder and the interaction source live in the composer's remembered slots, so they carry
 * over across recompositions.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import ui.focus.ComposeFocusItem

class ClickFeedbackModifier(
    val focusItem: ComposeFocusItem
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, flags: Int): Modifier {
        // Created with 0L and stored only when the slot holds Composer.Empty; later compositions
        // reuse the stored holder.
        val lastClickTime = composer.rememberedValue().takeIf { it !== Composer.Empty } as MutableLongState? ?: mutableLongStateOf(0L).also { composer.updateRememberedValue(it) }
        val interactionSource = composer.rememberedValue().takeIf { it !== Composer.Empty } as MutableInteractionSource? ?: MutableInteractionSource().also { composer.updateRememberedValue(it) }
        val debouncedLambda = DebouncedClickLambda(lastClickTime, focusItem)
        // indication = null turns off the visual press effect, while clicks still pass through the
        // remembered interaction source.
        return Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = true,
            role = Role.Image,
            onClick = debouncedLambda
        )
    }
}
