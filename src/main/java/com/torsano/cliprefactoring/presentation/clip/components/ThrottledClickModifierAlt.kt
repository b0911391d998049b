package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Y_2
import androidx.compose.foundation.d_2
import androidx.compose.foundation.interaction.l_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.c_2
import androidx.compose.runtime.h_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.p_2
import androidx.compose.ui.semantics.f_2
import ui.focus.ComposeFocusItem

// Remembers the last click time and an interaction source, then makes the modifier clickable with role 5.
internal class ThrottledClickModifierAlt(
    private val focusItem: ComposeFocusItem,
) : Function3<p_2, i_2, Int, p_2> {
    override fun invoke(
        @Suppress("unused") modifier: p_2,
        composer: i_2,
        @Suppress("unused") changed: Int,
    ): p_2 {
        // The cast to m_2 throws ClassCastException if composer is any other i_2 implementation.
        val composerImpl = composer as m_2
        // R here is paired with p(false) in the also block at the end; if j throws, p(false) is
        // skipped.
        composerImpl.R(-1574316478)
        // A new value from c_2.Q(0L) is made only when G() returns the sentinel h_2.a. Any other
        // value is cast to W_2, and a mismatch throws.
        val lastClickTime =
            composerImpl
                .G()
                .let { existing ->
                    if (existing === h_2.a) c_2.Q(0L).also(composerImpl::a0) else existing
                } as W_2
        val interactionSource =
            composerImpl
                .G()
                .let { existing ->
                    if (existing === h_2.a) Y_2.e(composerImpl) else existing
                } as l_2
        // A fresh ThrottledCallback is built on every call, so only lastClickTime carries across
        // calls.
        return d_2
            .j(
                androidx.compose.ui.m_2.d,
                interactionSource,
                null,
                true,
                f_2(5),
                ThrottledCallback(lastClickTime, focusItem),
                8,
            ).also { composerImpl.p(false) }
    }
}
