/*
 * Holds one shared two-argument callback of a composer and a change mask. Unless it skips, it
 * builds a modifier from V_2.i with 100f and 16f and loads a resource through d_2.x. It reads a
 * content description through p_2.A, then passes these to d_2.c along with fixed nulls, 0.0f and
 * the flags 392 and 120.
 */
package com.pl.barcelona.teams.team

import androidx.compose.foundation.layout.V_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/* compiled from: PlayersListScreen.kt */
internal class ComposableSingletonsPlayersListScreenKtLambda1 :
    Lambda<Unit>(2),
    Function2<androidx.compose.runtime.i_2, Int, Unit> {

    /**
     * With no item scope, the skip test uses mask 0xb and target 2, so changed of 2 may skip while
     * 3 or 10 always reaches the d_2.c call.
     */
    override fun invoke(composer: androidx.compose.runtime.i_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer may skip.
        if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.m_2).x()) {
            (composer as androidx.compose.runtime.m_2).K()
        } else {
            val modifier = V_2.i(androidx.compose.ui.m_2.d, 100f, 16f)
            val contentDescription = com.uber.rxdogtag.p_2.A(composer, 2132017750)
            androidx.compose.foundation.d_2.c(
                com.bumptech.glide.d_2.x(2131231372, composer, 0),
                contentDescription,
                modifier,
                null,
                null,
                0.0f,
                null,
                composer,
                392,
                120
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsPlayersListScreenKtLambda1()
    }
}
