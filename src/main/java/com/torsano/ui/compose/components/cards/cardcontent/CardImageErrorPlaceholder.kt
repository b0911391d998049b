package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composer
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.d_2
import com.torsano.ui.compose.components.cards.CardLoadingBackground
import functions.ComposableFunction4

/**
 * Draws the same CardLoadingBackground as the loading placeholder, so the error slot looks
 * identical to loading.
 */
@Suppress("MagicNumber")
internal object CardImageErrorPlaceholder :
    ComposableFunction4<SubcomposeAsyncImageScope, d_2, Composer, Int, Unit> {
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: d_2,
        composer: Composer,
        changed: Int,
    ) {
        // Skips when nothing relevant changed since the last composition
        if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            CardLoadingBackground(null, false, null, composer, 0, 7)
        }
    }
}
