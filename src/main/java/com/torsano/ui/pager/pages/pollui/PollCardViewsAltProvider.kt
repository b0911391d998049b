/*
 * Acts as a function that returns the four CardViews of a PollCardAltBinding, always in the order
 * card1 through card4.
 */
package com.torsano.ui.pager.pages.pollui

import androidx.cardview.widget.CardView
import databinding.PollCardAltBinding

/**
 * Provides the card views of a [PollCardAltBinding].
 * */
class PollCardViewsAltProvider(private val binding: PollCardAltBinding) :
    () -> List<@JvmSuppressWildcards CardView> {
    override fun invoke() = binding.run {
        listOf(card1, card2, card3, card4)
    }
}
