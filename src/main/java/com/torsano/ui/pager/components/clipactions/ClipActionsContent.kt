/*
 * A stateless composable wrapper whose only job is to call ClipActionsComposables.drawLabel when
 * invoked.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.runtime.Composable
import mimevo.ClipActionsComposables

private class ClipActionsContent {
    @Composable
    operator fun invoke() {
        ClipActionsComposables.drawLabel()
    }
}
