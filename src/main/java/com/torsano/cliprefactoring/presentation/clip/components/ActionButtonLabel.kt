package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.layout.T_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.e0_2
import androidx.compose.material3.g0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import app.category.ui.UnfollowDialog
import com.torsano.domain.entities.Action

internal class ActionButtonLabel(
    private val action: Action,
) : Function3<T_2, i_2, Int, Unit> {
    override fun invoke(
        rowScope: T_2,
        composer: i_2,
        changed: Int,
    ) {
        // The mask 0x51 keeps bits 0, 4 and 6, and the test requires only bit 4. So 16 or 18 pass,
        // while 17 or 80 draw the label. K() runs only when x() is also true.
        if ((changed and 0x51) == 16 && (composer as m_2).x()) {
            composer.K()
        } else {
            d0_2.b(
                action.text ?: "OK",
                null,
                UnfollowDialog.cancelButtonColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                ((composer as m_2).k(g0_2.a) as e0_2).m,
                composer,
                384,
                0,
                65530,
            )
        }
    }
}
