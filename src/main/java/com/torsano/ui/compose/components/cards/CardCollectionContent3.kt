/*
 * Callback that takes an id and does nothing with it.
 */
package com.torsano.ui.compose.components.cards

internal object CardCollectionContent3 : (String) -> Unit {
    override fun invoke(id: String) {}
}
