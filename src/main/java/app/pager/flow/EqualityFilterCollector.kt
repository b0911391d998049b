package app.pager.flow

import kotlinx.coroutines.flow.FlowCollector

class EqualityFilterCollector(
    val downstream: FlowCollector<Any?>,
    val answerViewModel: QuizAnswerViewModel
) : FlowCollector<Any?> {
    // Emits whether the incoming id matches the current answer id.
    override suspend fun emit(value: Any?) {
        // Both sides are cast to String?, so a null value while no answer id is set emits true.
        downstream.emit((value as String?) == (answerViewModel.answerId.value as String?))
    }
}
