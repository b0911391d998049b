/*
 * Stores the arguments of one ClipCard call and repeats that call whenever it is invoked with a
 * Composer, ignoring the incoming flags.
 */
package com.torsano.ui.platform

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import card.ClipCard
import shapes.CardShape

class ComposeRecomposeLambda(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val shape: CardShape,
    private val clip: Boolean,
    private val content: androidx.compose.runtime.internal.a_2,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // or 1 sets the lowest bit, so 6 becomes 7.
        ClipCard(modifier, enabled, shape, clip, content, composer, androidx.compose.runtime.c_2.f0(changed or 1))
    }
}
