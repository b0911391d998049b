/*
 * Called with a card's layout params, it sets a fixed width, uses the smaller side margin except
 * for a wider left margin at position 0 and a wider right margin at position itemCount - 2, and
 * assigns the params back to the owning view.
 */
package com.pl.barcelona.matchcentre.card.view

import androidx.recyclerview.widget.o0_2
import density.DensityUtil

internal class BaseCardViewSetDockedMargin1(
    private val position: Int,
    private val itemCount: Int,
    private val owner: BaseCardView
) : Function1<o0_2, Unit> {

    override fun invoke(params: o0_2) {
        params.width = DensityUtil.dp(84)
        val normalMargin = DensityUtil.dp(2)
        val extendedMargin = DensityUtil.dp(8)

        // Position 0 is tested first, so when itemCount is 2 it takes only the wider left margin.
        when (position) {
            0 -> params.setMargins(extendedMargin, 0, normalMargin, 0)
            itemCount - 2 -> params.setMargins(
                normalMargin, 0, extendedMargin, 0
            )
            else -> params.setMargins(normalMargin, 0, normalMargin, 0)
        }

        owner.layoutParams = params
    }
}
