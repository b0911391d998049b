package com.torsano.ui.pager.components.clipactions

import androidx.compose.foundation.f
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.D_2

private class BorderModifier(private val color: Int?) {
    operator fun invoke(modifier: Modifier): Modifier {
        // Only valid when a border colour is set; null throws IllegalArgumentException.
        require(color != null)
        return modifier
            .f(1, D_2.c(color), w.f_2.b(8))
    }
}
