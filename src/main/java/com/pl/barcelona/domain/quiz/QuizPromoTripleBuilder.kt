package com.pl.barcelona.domain.quiz

import api.response.Outcome
import app.model.MatchEntity

/**
 * Merges the received QuizEntity, the match of [result] and the questions/answers list in a single triple.
 */
internal class QuizPromoTripleBuilder(
    private val quiz: QuizEntity,
    private val result: Pair<Outcome<List<QuizEntity>>, MatchEntity>
) :
    Function1<List<Pair<QuestionEntity, AnswerEntity>>, Triple<QuizEntity, MatchEntity, List<Pair<QuestionEntity, AnswerEntity>>>> {
    /**
     * The quiz comes from the caller instead of from result.first, so the quiz in this triple is
     * never null.
     */
    override fun invoke(listQuestionAnswers: List<Pair<QuestionEntity, AnswerEntity>>): Triple<QuizEntity, MatchEntity, List<Pair<QuestionEntity, AnswerEntity>>> =
        Triple(quiz, result.second, listQuestionAnswers)
}
