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

// Remembers the last click time and an interaction source, then makes the modifier clickable with role 5.
internal class ThrottledClickWrapper(
    private val action: () -> Unit,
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
        // The start value of 0L makes the first click pass the one-second check. A non-sentinel
        // value from G() is cast to W_2.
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
        // A fresh ThrottledClickAction is built on every call, so the window survives only through
        // lastClickTime.
        return d_2
            .j(
                androidx.compose.ui.m_2.d,
                interactionSource,
                null,
                true,
                f_2(5),
                ThrottledClickAction(lastClickTime, action),
                8,
            ).also { composerImpl.p(false) }
    }
}
