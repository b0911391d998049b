package com.pl.barcelona.data.playlist;

import io.reactivex.functions.Function;

/**
 * Binds a PlaylistRepositoryImpl to one of its two static error mappers so the pair can be used as
 * an RxJava Function.
 */
public final class PlaylistErrorFunction implements Function {

  // Selects which repository error handler is applied.
  public final int functionId;

  public final PlaylistRepositoryImpl repository;

  @Override
  public final Object apply(Object param) {
    // Only 0 selects mapPlaylistError. Every other id, including negatives, falls through to
    // mapPlaylistResponseError. A non-Throwable input fails the cast with ClassCastException.
    switch (functionId) {
      case 0:
        return PlaylistRepositoryImpl.mapPlaylistError(repository, (Throwable) param);
      default:
        return PlaylistRepositoryImpl.mapPlaylistResponseError(repository, (Throwable) param);
    }
  }

  public PlaylistErrorFunction(PlaylistRepositoryImpl repository, int functionId) {
    this.functionId = functionId;
    this.repository = repository;
  }
}
