/*
 * Holds one shared item callback that, unless skipping, calls d_2.d with a modifier from
 * b_2.q(m_2.d, 16f, 24f), the value 1f, a value from v_2.b with 0.1f, and the flags 54 and 0.
 */
package com.pl.barcelona.teams.team

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/* compiled from: PlayerDetailScreen.kt */
internal class ComposableSingletonsPlayerDetailScreenKtLambda6 :
    Lambda<Unit>(3),
    Function3<androidx.compose.foundation.lazy.b_2, androidx.compose.runtime.i_2, Int, Unit> {

    /**
     * itemScope is never read, so only changed and the composer decide between the skip branch and
     * the d_2.d call.
     */
    override fun invoke(itemScope: androidx.compose.foundation.lazy.b_2, composer: androidx.compose.runtime.i_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer may skip.
        if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.m_2).x()) {
            (composer as androidx.compose.runtime.m_2).K()
        } else {
            androidx.compose.material3.d_2.d(
                androidx.compose.foundation.layout.b_2.q(androidx.compose.ui.m_2.d, 16f, 24f),
                1f,
                androidx.compose.ui.graphics.v_2.b(androidx.compose.ui.graphics.v_2.b, 0.1f),
                composer,
                54,
                0
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsPlayerDetailScreenKtLambda6()
    }
}
