/*
 * Declares storage for quiz results: inserting one question-and-answer row, reading every row of
 * one quiz by its id, and deleting every row. Each operation returns a deferred Rx type that does
 * its work only when subscribed.
 */
package com.pl.barcelona.data.quiz;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface QuizDao {
   Completable insertQuestionAndAnswer(QuizResultAndAnswersRoomEntity entity);

   Single<List<QuizResultAndAnswersRoomEntity>> getQuestionsAndAnswer(long id);

   Completable deleteAllQuestionsAndAnswers();
}
