/*
 * Boolean callback that ignores its argument and does nothing at all.
 */
package com.torsano.ui.compose.components.cards.cardcontent

@Suppress("MagicNumber")
internal object ExoPlayerBooleanNoOp : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) = Unit
}
