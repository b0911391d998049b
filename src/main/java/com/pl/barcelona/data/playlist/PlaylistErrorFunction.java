package com.pl.barcelona.data.playlist;

import com.pl.barcelona.domain.extensions.ExtensionsUtilsKt;

import io.reactivex.functions.Function;

/**
 * Binds a PlaylistRepositoryImpl to one of its two onErrorReturn lambdas so the pair can be used as
 * an RxJava Function.
 */
public final class PlaylistErrorFunction implements Function {

  // Selects which repository error handler is applied.
  public final int functionId;

  public final PlaylistRepositoryImpl repository;

  @Override
  public final Object apply(Object param) {
    // Only 0 selects one lambda. Every other id, including negatives, falls through to the other.
    // Both map the error to a Failure with the repository's errorMapper. A non-Throwable input
    // fails the cast with ClassCastException.
    switch (functionId) {
      case 0:
        return ExtensionsUtilsKt.toFailure(repository.getErrorMapper().mapFrom((Throwable) param));
      default:
        return ExtensionsUtilsKt.toFailure(repository.getErrorMapper().mapFrom((Throwable) param));
    }
  }

  public PlaylistErrorFunction(PlaylistRepositoryImpl repository, int functionId) {
    this.functionId = functionId;
    this.repository = repository;
  }
}
