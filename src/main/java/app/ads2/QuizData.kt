/*
 * Holds a quiz's questions keyed by string, the pages built from the quiz, and a shared flow for
 * answer events; score counts the questions whose currently chosen answer id matches their correct
 * answer.
 */
package app.ads2

import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.flow.MutableSharedFlow

data class QuizData(
    val questions: Map<String, QuizQuestion>,
    val pagesFromQuiz: List<Page>,
    val onAnswerProvided: MutableSharedFlow<Pair<String, String>>
) {
    companion object {
        val EMPTY = QuizData(
            mapOf(),
            listOf(),
            onAnswerProvided = MutableSharedFlow()
        )
    }
    val score: Int
        get() = questions.values.filter { q ->
            val userAnswerId = q.answered.value

            // A question with no correct answer makes score throw IllegalStateException;
            // unanswered questions hold null, never match, and are not counted.
            val correctAnswer = q.answers.find { it.isCorrect }
                ?: error("isCorrect answers.find { it.isCorrect } does not contain correct answer")

            correctAnswer.id == userAnswerId

        }.size
}
