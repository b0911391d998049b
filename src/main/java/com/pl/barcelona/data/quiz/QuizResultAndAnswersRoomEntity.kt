/*
 * Flat row pairing one quiz question with one answer and its correctness.
 */
package com.pl.barcelona.data.quiz

data class QuizResultAndAnswersRoomEntity(
    val quizId: Long,
    val questionId: Long,
    val question: String,
    val answerId: Long,
    val answer: String,
    val isCorrect: Boolean,
    val answerImageUrl: String,
)
