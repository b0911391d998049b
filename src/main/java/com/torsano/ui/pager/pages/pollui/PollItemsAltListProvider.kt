package com.torsano.ui.pager.pages.pollui

import databinding.PollCardAltBinding
import app.poll.view.PollAnswerHolder

/**
 * Provides answer holders for the answers of a [PollCardAltBinding].
 * */
class PollItemsAltListProvider(private val binding: PollCardAltBinding) :
    () -> List<@JvmSuppressWildcards PollAnswerHolder> {
    override fun invoke() = binding.run {
        listOf(answer1, answer2, answer3, answer4).map {
            // Passes 1 as second argument where PollItemsListProvider passes 0; order is answer1
            // to answer4.
            PollAnswerHolder(it, 1)
        }
    }
}
