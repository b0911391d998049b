package com.pl.barcelona.data.quiz;

import io.reactivex.functions.Function;

/**
 * Binds a QuizRepositoryImpl to one of its two static error mappers for use as an RxJava Function.
 */
public final class QuizErrorFunction implements Function {

  // Selects which repository error handler is applied.
  public final int functionId;

  public final QuizRepositoryImpl repository;

  @Override
  public final Object apply(Object param) {
    // Only 0 selects mapQuizError, and any other id selects mapQuizResponseError. A non-Throwable
    // input fails the cast.
    switch (functionId) {
      case 0:
        return QuizRepositoryImpl.mapQuizError(repository, (Throwable) param);
      default:
        return QuizRepositoryImpl.mapQuizResponseError(repository, (Throwable) param);
    }
  }

  public QuizErrorFunction(QuizRepositoryImpl repository, int functionId) {
    this.functionId = functionId;
    this.repository = repository;
  }
}
