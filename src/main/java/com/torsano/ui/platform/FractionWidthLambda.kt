package com.torsano.ui.platform

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

object FractionWidthLambda : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // 0.6666667f is two thirds of the available width.
        return modifier.fillMaxWidth(0.6666667f)
    }
}
