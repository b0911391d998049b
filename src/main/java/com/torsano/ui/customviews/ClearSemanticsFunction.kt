/*
 * A semantics block that sets no properties and leaves the receiver unchanged.
 */
package com.torsano.ui.customviews

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object ClearSemanticsFunction : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
    }
}
