/*
 * Progress callback that does nothing and ignores both the id and the score it receives.
 */
package com.torsano.ui.compose.components.cards

internal object CardCollectionContent2 : (String, Float) -> Unit {
    override fun invoke(
        id: String,
        score: Float,
    ) {}
}
