/*
 * Wraps a Function1 callback so it can be passed wherever RxJava expects a predicate, mapper or
 * consumer, and each call forwards the value and the callback to a static SelriTiaPresenter
 * helper. An id only has meaning for the interface the instance is used through. For example, id 0
 * used as a Consumer lands in applyWhereToWatchError.
 */
package com.pl.barcelona.matchcentre.info.selritia;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Shared Rx callback; {@code classId} selects which SelriTiaPresenter helper handles the value.
 */
public final class SelriTiaPresenterDelegate implements Predicate, Function, Consumer {
  public final Function1 callback;

  public final int classId;

  public SelriTiaPresenterDelegate(int i, Function1 function1) {
    this.classId = i;
    this.callback = function1;
  }

  @Override // io.reactivex.functions.Predicate
  public final boolean test(Object obj) {
    // Only id 0 reaches mapToLoadBelowFlag; every other id, including 1 to 3, takes
    // mapToFeedFlagSource.
    switch (this.classId) {
      case 0:
        return SelriTiaPresenter.mapToLoadBelowFlag(obj, this.callback);
      default:
        return SelriTiaPresenter.mapToFeedFlagSource(obj, this.callback);
    }
  }

  @Override // io.reactivex.functions.Function
  public final Object apply(Object obj) {
    // With only a default branch, every id maps through mapToObservableSource.
    switch (this.classId) {
      default:
        return SelriTiaPresenter.mapToObservableSource(obj, this.callback);
    }
  }

  @Override // io.reactivex.functions.Consumer
  public final void accept(Object obj) {
    // Id 0, negative ids and any id above 3 fall to applyWhereToWatchError.
    switch (this.classId) {
      case 1:
        SelriTiaPresenter.applyLoadBelowErrorConsumer(obj, this.callback);
        return;
      case 2:
        SelriTiaPresenter.applyLoadBelowConsumer(obj, this.callback);
        return;
      case 3:
        SelriTiaPresenter.applyWhereToWatchResult(obj, this.callback);
        return;
      default:
        SelriTiaPresenter.applyWhereToWatchError(obj, this.callback);
        return;
    }
  }
}
