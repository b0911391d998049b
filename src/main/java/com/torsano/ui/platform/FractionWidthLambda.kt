package com.torsano.ui.platform

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.b_2

object FractionWidthLambda : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // 0.6666667f is two thirds, passed along with the modifier to b_2.g.
        return b_2.g(modifier, 0.6666667f)
    }
}
