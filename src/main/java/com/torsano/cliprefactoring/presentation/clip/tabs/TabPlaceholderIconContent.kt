package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object TabPlaceholderIconContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Standard Compose skip test: the icon is re-emitted unless the masked change bits equal 2
        // while the composer is skipping.
        if ((changed and 0x000000b) != 2 || !composer.skipping) {
            androidx.compose.foundation.d_2.c(
                com.bumptech.glide.d_2.x(2131232081, composer, 0),
                com.uber.rxdogtag.p_2.A(composer, 2132018662),
                null,
                null,
                null,
                0.0f,
                null,
                composer,
                8,
                124
            )
            return
        }

        composer.skipToGroupEnd()
    }

}
