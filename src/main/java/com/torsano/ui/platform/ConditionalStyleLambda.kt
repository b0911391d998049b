package com.torsano.ui.platform

import androidx.compose.foundation.d_2
import androidx.compose.ui.Modifier
import shapes.CardShape

class ConditionalStyleLambda(
    private val color: Long,
    private val shape: CardShape
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // The pair built from color and 2 is split into its two fields and applied together with
        // shape.
        val border = d_2.a(color, 2)
        return d_2.g(modifier, border.a, border.b, shape)
    }
}
