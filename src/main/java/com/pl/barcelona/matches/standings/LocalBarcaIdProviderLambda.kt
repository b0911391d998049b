/*
 * Composition local for an Int id. Reading it with no provider throws.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.compositionLocalOf

internal val LocalBarcaId =
    compositionLocalOf<Int> {
        error("No Barca Id provided")
    }
