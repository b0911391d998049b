/*
 * An RxJava Function that routes a throwable to one of three static handlers on
 * VideosRepositoryImpl and passes the held repository along. Whatever the chosen handler returns
 * becomes the function's result.
 */
package com.pl.barcelona.data.videos;

import io.reactivex.functions.Function;

// Dispatches a throwable to one of the repository's error handlers, selected by kind
public final class VideosRepositoryErrorHandler implements Function {
  public final int kind;

  public final VideosRepositoryImpl repository;

  public VideosRepositoryErrorHandler(final VideosRepositoryImpl repository, final int kind) {
    this.kind = kind;
    this.repository = repository;
  }

  @Override
  public final Object apply(Object throwable) {
        // Kind 0 goes to handleError and 1 to handleFetchError; any other value, including
        // negatives, goes to handleFallbackError.
        switch (kind) {
          case 0: {
              // The cast throws ClassCastException if the input is not a Throwable.
              return VideosRepositoryImpl.handleError(repository, (Throwable) throwable);
          }
          case 1: {
              return VideosRepositoryImpl.handleFetchError(repository, (Throwable) throwable);
          }
          default: {
              return VideosRepositoryImpl.handleFallbackError(repository, (Throwable) throwable);
          }
        }
  }
}
