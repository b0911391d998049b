/*
 * Marks the node as a button and uses the panel item's label as its content description. The item
 * must be a LabeledPanelItem, or the cast throws ClassCastException.
 */
package com.torsano.ui.customviews

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import meldedor.LabeledPanelItem
import ui.focus.FloatingPanelItem

class SemanticsTitle(
    val item: FloatingPanelItem
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.role = Role.Button
        semantics.contentDescription = (item as LabeledPanelItem).label
    }
}
