package com.torsano.ui.pager.components.clipactions

import androidx.compose.ui.layout.N_2

private object EmptyLayoutLambda {
    /**
     * Does nothing with the scope, so no child is placed.
     */
    operator fun invoke(scope: N_2) {}
}
