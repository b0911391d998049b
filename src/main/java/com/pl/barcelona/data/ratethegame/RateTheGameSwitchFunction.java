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
    // Every step applies its repository lambda, held in function, to the value. Any type other
    // than 0, 1 or 2 falls to the default branch, so an unknown code runs the function instead of
    // failing.
    switch(this.type) {
      default: return this.function.invoke(obj);
      case 2: return this.function.invoke(obj);
      case 1: return this.function.invoke(obj);
      case 0: return this.function.invoke(obj);
    }
  }
}
