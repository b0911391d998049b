/*
 * Adds a clickable to a given modifier that calls the stored onClick. It uses the same
 * remembered-wrapper steps as the resend email modifier, under different group keys.
 */
package com.pl.barcelona.onboarding.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SecondaryButtonModifier(
    private val onClick: () -> Unit,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        // The group keys identify these groups in the slot table. Each start must be closed by its
        // matching end below, inner group first.
        composer.startReplaceableGroup(-1608204446)
        composer.startReplaceableGroup(1288630341)
        // changed stores onClick in a slot as well, so it must run before rememberedValue to keep
        // slot positions stable.
        val onClickChanged = composer.changed(onClick)
        var clickAction = composer.rememberedValue()
        // The remembered click wrapper is rebuilt only when onClick changes
        if (onClickChanged || clickAction === Composer.Empty) {
            clickAction = { onClick() }
            composer.updateRememberedValue(clickAction)
        }
        @Suppress("UNCHECKED_CAST")
        val rememberedClickAction = clickAction as () -> Unit
        composer.endReplaceableGroup()
        // The ripple and interaction source are left to clickable's defaults.
        val clickableModifier = modifier.clickable(onClick = rememberedClickAction)
        composer.endReplaceableGroup()
        return clickableModifier
    }
}
