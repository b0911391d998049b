package com.torsano.ui.pager.pages.pollui

import databinding.PollTwoBinding
import app.poll.view.PollAnswerHolder

/**
 * Provides answer holders for the answers of a [PollTwoBinding].
 * */
class PollTwoItemsListProvider(private val binding: PollTwoBinding) :
    () -> List<@JvmSuppressWildcards PollAnswerHolder> {
    override fun invoke() = binding.run {
        // Only two answers, so the list always has size two, not four.
        listOf(answer1, answer2).map {
            PollAnswerHolder(it, 1)
        }
    }
}
