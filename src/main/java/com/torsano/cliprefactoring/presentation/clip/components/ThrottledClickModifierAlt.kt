package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import ui.focus.ComposeFocusItem

// Remembers the last click time and an interaction source, then makes the modifier clickable with role 5.
internal class ThrottledClickModifierAlt(
    private val focusItem: ComposeFocusItem,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        @Suppress("unused") modifier: Modifier,
        composer: Composer,
        @Suppress("unused") changed: Int,
    ): Modifier {
        val composerImpl = composer
        // startReplaceGroup is paired with endReplaceGroup in the also block at the end; if clickable
        // throws, endReplaceGroup is skipped.
        composerImpl.startReplaceGroup(-1574316478)
        // A new state is made only when rememberedValue() returns Composer.Empty. Any other value
        // is cast to MutableLongState, and a mismatch throws.
        val lastClickTime =
            composerImpl
                .rememberedValue()
                .let { existing ->
                    if (existing === Composer.Empty) mutableLongStateOf(0L).also(composerImpl::updateRememberedValue) else existing
                } as MutableLongState
        val interactionSource =
            composerImpl
                .rememberedValue()
                .let { existing ->
                    if (existing === Composer.Empty) MutableInteractionSource().also(composerImpl::updateRememberedValue) else existing
                } as MutableInteractionSource
        // A fresh ThrottledCallback is built on every call, so only lastClickTime carries across
        // calls.
        return Modifier
            .clickable(
                interactionSource,
                null,
                true,
                null,
                Role.Image,
                ThrottledCallback(lastClickTime, focusItem),
            ).also { composerImpl.endReplaceGroup() }
    }
}
