package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composer
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.e_2
import com.torsano.ui.compose.components.cards.CardLoadingBackground
import functions.ComposableFunction4

/**
 * Renders CardLoadingBackground for this image slot. Scope and state are never read, so the output
 * never varies.
 */
@Suppress("MagicNumber")
internal object CardImageLoadingPlaceholder :
    ComposableFunction4<SubcomposeAsyncImageScope, e_2, Composer, Int, Unit> {
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: e_2,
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
