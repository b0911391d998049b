/*
 * Holds one shared item callback that, unless the change mask and composer allow a skip, passes
 * the composer and a modifier made from m_2.d and 16f to b_2.e.
 */
package com.pl.barcelona.teams.team

import androidx.compose.foundation.layout.V_2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/* compiled from: PlayerDetailScreen.kt */
internal class ComposableSingletonsPlayerDetailScreenKtLambda2 :
    Lambda<Unit>(3),
    Function3<androidx.compose.foundation.lazy.b_2, androidx.compose.runtime.i_2, Int, Unit> {

    override fun invoke(itemScope: androidx.compose.foundation.lazy.b_2, composer: androidx.compose.runtime.i_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer may skip.
        if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.m_2).x()) {
            (composer as androidx.compose.runtime.m_2).K()
        } else {
            androidx.compose.foundation.layout.b_2.e(composer, V_2.d(androidx.compose.ui.m_2.d, 16f))
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsPlayerDetailScreenKtLambda2()
    }
}
