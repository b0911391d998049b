package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composer
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.f_2
import functions.ComposableFunction4

@Suppress("MagicNumber")
internal object CardImageAsyncContent :
    ComposableFunction4<SubcomposeAsyncImageScope, f_2, Composer, Int, Unit> {
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: f_2,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller gave no change information for scope, it is compared with the last
        // composition: 4 marks it changed, 2 unchanged.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // Skips when nothing relevant changed since the last composition
        if ((dirty and 0x28b) == 130 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the scope bits of dirty are passed on, and state is never read.
            scope.SubcomposeAsyncImageContent(null, null, null, null, null, 0.0f, null, false, composer, dirty and 0xe, 255)
        }
    }
}
