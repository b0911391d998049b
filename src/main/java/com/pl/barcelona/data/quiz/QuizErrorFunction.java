package com.pl.barcelona.data.quiz;

import com.pl.barcelona.domain.extensions.ExtensionsUtilsKt;

import io.reactivex.functions.Function;

/**
 * Binds a QuizRepositoryImpl to one of its two onErrorReturn lambdas for use as an RxJava Function.
 */
public final class QuizErrorFunction implements Function {

  // Selects which repository error handler is applied.
  public final int functionId;

  public final QuizRepositoryImpl repository;

  @Override
  public final Object apply(Object param) {
    // Only 0 selects one lambda, and any other id selects the other. Both map the error to a
    // Failure with the repository's errorMapper. A non-Throwable input fails the cast.
    switch (functionId) {
      case 0:
        return ExtensionsUtilsKt.toFailure(repository.getErrorMapper().mapFrom((Throwable) param));
      default:
        return ExtensionsUtilsKt.toFailure(repository.getErrorMapper().mapFrom((Throwable) param));
    }
  }

  public QuizErrorFunction(QuizRepositoryImpl repository, int functionId) {
    this.functionId = functionId;
    this.repository = repository;
  }
}
