/*
 * Turns each emitted answer id into the index of the first entry in quiz.answers with that id, or
 * -1 when none matches.
 */
package app.pager.flow

import kotlinx.coroutines.flow.FlowCollector

class AnswerIndexCollector(
    private val downstream: FlowCollector<Int?>,
    private val quiz: GetGamStoryAdUseCase
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {

        val index = quiz.answers.indexOfFirst { answer ->
            answer.id == value
        }

        downstream.emit(index)
    }
}
