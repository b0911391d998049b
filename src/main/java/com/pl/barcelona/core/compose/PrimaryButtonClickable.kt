/*
 * Makes a modifier clickable by calling the Composer directly: the outer replace group covers the
 * whole call, the inner one only the remembered handler, and the groups close in reverse order of
 * opening.
 */
package com.pl.barcelona.core.compose

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class PrimaryButtonClickable(
    private val onClick: () -> Unit
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        composer.startReplaceGroup(-430091126)
        composer.startReplaceGroup(836031965)
        // Reuses the remembered click handler until onClick changes.
        val onClickChanged = composer.changed(onClick)
        var click = composer.rememberedValue()
        // Composer.Empty means nothing has been stored in this slot yet, as on the first
        // composition.
        if (onClickChanged || click === Composer.Empty) {
            click = { onClick() }
            composer.updateRememberedValue(click)
        }
        composer.endReplaceGroup()
        @Suppress("UNCHECKED_CAST")
        val result = modifier.clickable(onClick = click as () -> Unit)
        composer.endReplaceGroup()
        return result
    }

}
