package com.pl.barcelona.data.ratethegame;

import app.football.model.PredictionsResponse;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

/**
 * One instance serves as both error mapper and combiner; which one depends on the apply overload
 * called.
 */
public final class RateTheGameRepositoryFunction implements Function, BiFunction {
  public final RateTheGameRepositoryImpl repository;

  public RateTheGameRepositoryFunction(RateTheGameRepositoryImpl repository) {
    this.repository = repository;
  }

  @Override
public final Object apply(final Object p0) {
    // The argument must be a Throwable, or the cast fails.
    return RateTheGameRepositoryImpl.mapEmojisError(this.repository, (Throwable)p0);
  }

  @Override
public final Object apply(final Object p0, final Object p1) {
    return RateTheGameRepositoryImpl.combineRatings(this.repository, (PredictionsResponse)p0, (PredictionsResponse)p1);
  }
}
