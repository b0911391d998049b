package com.pl.barcelona.domain.quiz;

import io.reactivex.Single;

public interface QuizRepository {

    io.reactivex.Flowable getQuiz(long quizId);

    Single getQuestionAndAnswers(long quizId);

    /**
     * fixtureId is a boxed Long and can be null. page and pageSize are primitive ints.
     */
    io.reactivex.Flowable getQuizzes(int page, int pageSize, String filter, Long fixtureId);

    io.reactivex.Completable voteQuiz(long quizId, long matchId, String optaId);

    io.reactivex.Completable submitAnswer(long quizId, QuestionEntity question, AnswerEntity answer);

    io.reactivex.Completable clearResults();
}
