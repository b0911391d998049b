/*
 * Acts as a function that returns the four CardViews of a PollCardBinding, always in the order
 * card1 through card4.
 */
package com.torsano.ui.pager.pages.pollui

import androidx.cardview.widget.CardView
import databinding.PollCardBinding

/**
 * Provides the card views of a [PollCardBinding].
 * */
class PollCardViewsProvider(private val binding: PollCardBinding) :
    () -> List<@JvmSuppressWildcards CardView> {
    override fun invoke() = binding.run {
        listOf(card1, card2, card3, card4)
    }
}
