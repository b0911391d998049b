/*
 * Adds a click handler to a given modifier that reports one mailing app through its callback. It
 * uses a remembered interaction source and no visual indication. It opens and closes groups on the
 * passed Composer, so it must be called during composition.
 */
package com.pl.barcelona.onboarding.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.pl.barcelona.onboarding.MailingApp

class MailingRowNoRippleClickable(
    private val onOpenMailingAppClicked: (MailingApp) -> Unit,
    private val app: MailingApp,
) : Function3<Modifier, Composer, Int, Modifier> {
    override operator fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        // Two replaceable groups are opened, and the inner one wraps only the remembered value.
        // Each start must be closed by the matching endReplaceableGroup below, inner first, or the
        // group structure of the composition is left unbalanced.
        composer.startReplaceableGroup(1546575823)
        composer.startReplaceableGroup(2001583796)
        var interactionSource = composer.rememberedValue()
        // The interaction source is created once and kept across recompositions
        if (interactionSource === Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        // The cast holds because the value stored in this slot is the MutableInteractionSource
        // written on the first pass.
        val rememberedInteractionSource = interactionSource as MutableInteractionSource
        composer.endReplaceableGroup()
        // No indication, so clicks show no ripple
        val clickableModifier = modifier.clickable(
            interactionSource = rememberedInteractionSource,
            indication = null,
            onClick = MailingRowClickAction(onOpenMailingAppClicked, app)
        )
        composer.endReplaceableGroup()
        return clickableModifier
    }
}
