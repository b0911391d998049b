/*
 * For each emitted answer index, copies every answer's voteCount, adds one vote at that index, and
 * emits the new list; null adds nothing.
 */
package app.pager.flow

import kotlinx.coroutines.flow.FlowCollector

class VoteCountCollector(
    private val downstream: FlowCollector<List<Int>>,
    private val quiz: GetGamStoryAdUseCase,
) : FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {

        val votes = quiz.answers
            .map { it.voteCount }
            .toMutableList()

        value?.let {
            votes[it] = votes[it] + 1
        }

        downstream.emit(votes.toList())
    }
}
