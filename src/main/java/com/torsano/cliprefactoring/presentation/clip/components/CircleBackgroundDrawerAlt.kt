package com.torsano.cliprefactoring.presentation.clip.components

import H.e_2
import androidx.compose.ui.graphics.D_2
import geometry.PackedFloatUtils

internal object CircleBackgroundDrawerAlt : Function1<e_2, Unit> {
    /**
     * The radius is half of minDimension(scope.d()). For example, a result of 60 gives a radius of
     * 30.
     */
    override fun invoke(scope: e_2) {
        e_2.Z(
            scope,
            D_2.d(0xB21A1A1A),
            PackedFloatUtils.minDimension(scope.d()) / 2,
            0L,
            124,
        )
    }
}
