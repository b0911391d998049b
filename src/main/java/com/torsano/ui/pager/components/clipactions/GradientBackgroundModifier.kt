package com.torsano.ui.pager.components.clipactions

import androidx.compose.foundation.d
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.D_2
import androidx.compose.ui.graphics.H_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.layout.n
import com.torsano.domain.entities.theme.builders.UiTheme
import extensions.gradientOffset

private class GradientBackgroundModifier(
    private val gradient: UiTheme.Theme.Gradient?,
    private val sizeState: MutableState<Z.j>
) {
    operator fun invoke(modifier: Modifier): Modifier {
        // Use only when the theme has a gradient; a null gradient throws IllegalArgumentException.
        require(gradient != null)
        // The offsets read the stored size when this modifier is built, so a newly measured size
        // takes effect only once it is built again.
        return modifier
            .n { coordinates -> sizeState.value = Z.j(coordinates.i()) }
            .d(
                H_2(
                    listOf(
                        v_2(D_2.c(gradient.startColor)),
                        v_2(D_2.c(gradient.endColor))
                    ),
                    null,
                    gradientOffset(gradient.startPosition, sizeState.value.a),
                    gradientOffset(gradient.endPosition, sizeState.value.a),
                    0
                ),
                w.f_2.b(8)
            )
    }
}
