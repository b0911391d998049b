/*
 * Supplies a single shared slot function for slots that take a Modifier; calling it draws nothing
 * and ignores the composer.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

internal object CardContentLambda1 : Function3<Modifier, Composer?, Int, Unit> {
    /**
     * The modifier, composer and change flags are all ignored, so any caller gets an empty slot.
     */
    override fun invoke(modifier: Modifier, composer: Composer?, changed: Int) {
        // Empty slot content.
    }
}
