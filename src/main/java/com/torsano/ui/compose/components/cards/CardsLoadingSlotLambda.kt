/*
 * Supplies a single shared slot function for slots that run in ColumnScope; calling it emits
 * nothing, whatever scope, composer or change flags it gets.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

internal object CardsLoadingSlotLambda : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer?, changed: Int) {
        // Empty slot content.
    }
}
