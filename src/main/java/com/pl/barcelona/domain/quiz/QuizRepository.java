package com.pl.barcelona.domain.quiz;

import io.reactivex.Single;

public interface QuizRepository {

    io.reactivex.g getQuiz(long guessId);

    y getQuestionAndAnswers(long guessId);

    /**
     * year is a boxed Long and can be null. pageSize and pageId are primitive ints.
     */
    io.reactivex.g getQuizzes(int pageSize, int pageId, String sortBy, Long year);

    io.reactivex.a_2 voteQuiz(long guessId, long answerId, String token);

    io.reactivex.a_2 submitAnswer(long guessId, QuestionEntity questionId, AnswerEntity answerId);

    io.reactivex.a_2 clearResults();
}
