package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

// Remembers the last click time and an interaction source, then makes the modifier clickable with role 5.
internal class ThrottledClickWrapper(
    private val action: () -> Unit,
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
        // The start value of 0L makes the first click pass the one-second check. A non-sentinel
        // value from rememberedValue() is cast to MutableLongState.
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
        // A fresh ThrottledClickAction is built on every call, so the window survives only through
        // lastClickTime.
        return Modifier
            .clickable(
                interactionSource,
                null,
                true,
                null,
                Role.Image,
                ThrottledClickAction(lastClickTime, action),
            ).also { composerImpl.endReplaceGroup() }
    }
}
