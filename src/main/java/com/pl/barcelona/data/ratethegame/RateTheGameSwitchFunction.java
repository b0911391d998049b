package com.pl.barcelona.data.ratethegame;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class RateTheGameSwitchFunction implements Function {
  // Selects which repository step this instance runs
  public final int type;
  public final Function1 function;

  public RateTheGameSwitchFunction(int type, Function1 function) {
    this.type = type;
    this.function = function;
  }

  @Override
public final Object apply(final Object obj) {
    // Any type other than 0, 1 or 2 falls to applyMyRating, so an unknown code runs that step
    // instead of failing.
    switch(this.type) {
      default: return RateTheGameRepositoryImpl.applyMyRating(obj, this.function);
      case 2: return RateTheGameRepositoryImpl.createMapEmojisResponse(obj, this.function);
      case 1: return RateTheGameRepositoryImpl.applyRatingsUpdate(obj, this.function);
      case 0: return RateTheGameRepositoryImpl$updateRatingsFromApi$1.applyInsertRating(obj, this.function);
    }
  }
}
