/*
 * Composable content lambda that emits no UI: it skips its group when Compose allows, otherwise it
 * just returns.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object ContentPlaceholder : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x000000b) != 2 || !composer.skipping) {
            return
        }

        composer.skipToGroupEnd()
    }

}
