package com.torsano.ui.customviews

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.r

class ContentDescriptionSemantics(
    val label: String
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Runs on each semantics pass with the label fixed at construction.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        r.f(semantics, label)
    }
}
