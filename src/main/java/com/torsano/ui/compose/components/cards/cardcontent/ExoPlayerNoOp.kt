/*
 * No-argument callback that does nothing and returns Unit on each call.
 */
package com.torsano.ui.compose.components.cards.cardcontent

@Suppress("MagicNumber")
internal object ExoPlayerNoOp : Function0<Unit> {
    override fun invoke() = Unit
}
