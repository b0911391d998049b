/*
 * Supplies a single shared slot function for slots that take a Modifier; calling it draws nothing
 * and ignores the composer.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

internal object CardContentLambda2 : kotlin.jvm.functions.Function3<Modifier, Composer?, Int, Unit> {
    /**
     * Because this is an object, every use of this empty slot shares the same instance.
     */
    override fun invoke(modifier: Modifier, composer: Composer?, changed: Int) {
        // Empty slot content.
    }
}
