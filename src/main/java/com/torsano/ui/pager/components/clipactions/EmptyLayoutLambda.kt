/*
 * A placement block that places nothing, so any measured children stay unplaced and are not drawn.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.ui.layout.Placeable

private object EmptyLayoutLambda {
    operator fun invoke(scope: Placeable.PlacementScope) {}
}
