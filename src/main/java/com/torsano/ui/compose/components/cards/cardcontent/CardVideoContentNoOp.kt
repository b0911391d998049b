/*
 * No-argument callback that does nothing, for slots that require a function.
 */
package com.torsano.ui.compose.components.cards.cardcontent

@Suppress("MagicNumber")
internal object CardVideoContentNoOp : Function0<Unit> {
    override fun invoke() = Unit
}
