/*
 * Converts quiz API responses into domain quiz entities, and converts one stored
 * question-and-answer row to and from its Room entity. The list mapping builds summary quizzes
 * with no questions, end message or result criteria. The single-quiz mapping also fills in
 * questions, answers, result criteria and sponsor. Both throw IllegalArgumentException when a
 * required field such as the id or title is missing, and both turn the status string into a
 * QuizAnswerState.
 */
package com.pl.barcelona.data.quiz

import api.response.Mapper
import com.pl.barcelona.data.common.SponsorMapper
import com.pl.barcelona.domain.quiz.AnswerEntity
import com.pl.barcelona.domain.quiz.QuestionEntity
import com.pl.barcelona.domain.quiz.QuizAnswerState
import com.pl.barcelona.domain.quiz.QuizEntity
import promo.data.NullSponsor

class QuizMapper(private val sponsorEntityMapper: SponsorMapper): Mapper<QuizzesResponse, List<QuizEntity>>() {

    companion object {
        private const val PUBLISHED = "PUBLISHED"
        private const val DRAFT = "DRAFT"
    }

    override fun mapFrom(from: QuizzesResponse): List<QuizEntity> {
        // If pagedResult or content is null, this throws "No quiz present!", but an empty content
        // list returns an empty list. One item without an id or title aborts the whole list.
        return from.pagedResult?.content?.map {
            QuizEntity(
                quizId = it.id?.toLong() ?: throw IllegalArgumentException("No quiz id present!"),
                title = it.title ?: throw IllegalArgumentException("No quiz title present!"),
                subtitle = it.subtitle.orEmpty(),
                quizImageUrl = it.leadMedia?.onDemandUrl ?: it.leadMedia?.imageUrl ?: "",
                questions = emptyList(),
                endMessage = "",
                resultCriteria = emptyMap(),
                status = it.status?.mapQuizStatus() ?: QuizAnswerState.Correct,
                sponsor = NullSponsor
            )
        } ?: throw IllegalArgumentException("No quiz present!")
    }

    /**
     * Settings are required here, unlike in the list mapping. A missing question list gives no
     * questions. Null tagsObjects gives NullSponsor, and null tag entries are dropped before the
     * sponsor mapper sees them.
     */
    fun mapFrom(from: QuizResponse): QuizEntity {
        return QuizEntity(
                quizId = from.id?.toLong() ?: throw IllegalArgumentException("No quiz id present!"),
                title = from.title ?: throw IllegalArgumentException("No quiz title present!"),
                subtitle = from.subtitle.orEmpty(),
                quizImageUrl = from.leadMedia?.onDemandUrl ?: from.leadMedia?.imageUrl ?: "",
                questions = from.questions?.filterNotNull()?.mapQuestions() ?: emptyList(),
                endMessage = from.endMessage.orEmpty(),
                resultCriteria = mapResultCriteria(from.settings ?: throw IllegalArgumentException("No settings present!")),
                status = from.status?.mapQuizStatus() ?: QuizAnswerState.Correct,
                sponsor = from.tagsObjects?.let { sponsorEntityMapper.mapFrom(it.filterNotNull()) } ?: NullSponsor
        )
    }

    /**
     * Gives back the question with an empty answers list, paired with the one stored answer. The
     * quizId column is not carried into either entity.
     */
    fun mapFromRoom(from: QuizResultAndAnswersRoomEntity) : Pair<QuestionEntity, AnswerEntity> {
        return QuestionEntity(
                questionId = from.questionId,
                question = from.question,
                answers = emptyList()
        ) to AnswerEntity(
                answerId = from.answerId,
                answer = from.answer,
                answerImageUrl = from.answerImageUrl,
                isCorrect = from.isCorrect
        )
    }

    /**
     * The row keeps one question and one answer under the given quizId, so mapFromRoom can rebuild
     * the pair.
     */
    fun mapToRoom(quizId: Long, question: QuestionEntity, answer: AnswerEntity) = QuizResultAndAnswersRoomEntity(
            quizId = quizId,
            questionId = question.questionId,
            question = question.question,
            answerId = answer.answerId,
            answer = answer.answer,
            isCorrect = answer.isCorrect,
            answerImageUrl = answer.answerImageUrl
    )

    /**
     * Every answer needs an id, text and correct flag, or the whole quiz mapping throws. Media
     * falls back from onDemandUrl to imageUrl to an empty string.
     */
    private fun List<AnswerResponse>.mapAnswers() = map {
            AnswerEntity(
                    answerId = it.id?.toLong() ?: throw IllegalArgumentException("No answer id present!"),
                    answer = it.text ?: throw IllegalArgumentException("No answer present!"),
                    answerImageUrl = it.media?.onDemandUrl ?: it.media?.imageUrl ?: "",
                    isCorrect = it.correct ?: throw IllegalArgumentException("Is correct boolean not present!")
            )
        }

    /**
     * A question whose answers are null throws. A null question list is handled earlier and gives
     * an empty list.
     */
    private fun List<QuestionResponse>.mapQuestions() = map {
            QuestionEntity(
                    questionId = it.id?.toLong() ?: throw IllegalArgumentException("No question id present!"),
                    question = it.text ?: throw IllegalArgumentException("No question present!"),
                    answers = it.answers?.mapAnswers() ?: throw IllegalArgumentException("No answers present!")
            )
        }

    /**
     * Only the exact string "DRAFT" gives Correct. Any other string gives Wrong, and the callers
     * give Correct when status is null.
     */
    private fun String.mapQuizStatus() = when (this) {
        DRAFT -> QuizAnswerState.Correct
        else -> QuizAnswerState.Wrong
    }

    // Every total score within a criterion's range maps to that criterion's message.
    private fun mapResultCriteria(settings: Settings2): Map<Int, String> {
        val resultCriteria = mutableMapOf<Int, String>()
        settings.multipleChoice?.resultCriteria?.forEach {
            // Criteria 0..2 "Low" then 2..5 "High" give keys 0 and 1 for "Low" and 2 through 5 for
            // "High". A later criterion overwrites overlapping totals. If startTotal is above
            // endTotal, that criterion adds no keys.
            for (resultRange: Int in it.startTotal..it.endTotal) {
                resultCriteria[resultRange] = it.message
            }
        }
        return resultCriteria
    }

}
