package com.pl.barcelona.domain.quiz;

import io.reactivex.Single;

public interface QuizRepository {

    io.reactivex.Flowable getQuiz(long guessId);

    Single getQuestionAndAnswers(long guessId);

    /**
     * year is a boxed Long and can be null. pageSize and pageId are primitive ints.
     */
    io.reactivex.Flowable getQuizzes(int pageSize, int pageId, String sortBy, Long year);

    io.reactivex.Completable voteQuiz(long guessId, long answerId, String token);

    io.reactivex.Completable submitAnswer(long guessId, QuestionEntity questionId, AnswerEntity answerId);

    io.reactivex.Completable clearResults();
}
