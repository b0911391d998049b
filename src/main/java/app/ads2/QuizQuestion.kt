/*
 * A quiz question with its answer choices and observable state for the chosen answer id and for
 * time-out.
 */
package app.ads2

import com.torsano.domain.entities.quiz.QuizAnswer
import kotlinx.coroutines.flow.MutableStateFlow

data class QuizQuestion(
    val id: String,
    val answers: List<QuizAnswer>,
    val answered: MutableStateFlow<String?>,
    val timeOut: MutableStateFlow<Boolean>,
)
