package com.torsano.ui.pager.pages.pollui

import databinding.PollCardBinding
import app.poll.view.PollAnswerHolder

/**
 * Provides answer holders for the answers of a [PollCardBinding].
 * */
class PollItemsListProvider(private val binding: PollCardBinding) :
    () -> List<@JvmSuppressWildcards PollAnswerHolder> {
    override fun invoke() = binding.run {
        listOf(answer1, answer2, answer3, answer4).map {
            // Every holder gets 0 as second argument; the other answer providers pass 1.
            PollAnswerHolder(it, 0)
        }
    }
}
