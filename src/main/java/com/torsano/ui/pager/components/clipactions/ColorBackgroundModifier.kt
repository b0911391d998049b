package com.torsano.ui.pager.components.clipactions

import androidx.compose.foundation.e
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.D_2

private class ColorBackgroundModifier(private val color: Int) {
    operator fun invoke(modifier: Modifier): Modifier {
        // Uses the same shape argument, 8, as the gradient and border variants.
        return modifier
            .e(D_2.c(color), w.f_2.b(8))
    }
}
