package com.torsano.ui.customviews

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.r
import meldedor.LabeledPanelItem
import ui.focus.FloatingPanelItem

class SemanticsTitle(
    val item: FloatingPanelItem
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The item must be a LabeledPanelItem; any other FloatingPanelItem fails the cast below.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        r.g(semantics, 0)
        r.f(semantics, (item as LabeledPanelItem).label)
    }
}
