/*
 * Lets one class stand in for many RxJava mapper and consumer lambdas. The classId fixed at
 * construction picks a static helper on SelriTiaPresenter or on classes such as
 * SelriTiaPresenter$loadBelow$1, and that helper receives the emitted value along with the stored
 * Function1 callback. The explicit ids of the two switches never overlap and together cover 0 to
 * 27. So each id in that range has an explicit branch in exactly one method, and called through
 * the other method it reaches that method's default.
 */
package com.pl.barcelona.matchcentre.info.selritia;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Shared Rx callback; {@code classId} selects which SelriTiaPresenter helper handles the value.
 */
public final class SelriTiaPresenterFunctionDelegate implements Consumer, Function {
  public final Function1 callback;

  public final int classId;

  public SelriTiaPresenterFunctionDelegate(int i, Function1 function1) {
    this.classId = i;
    this.callback = function1;
  }

  @Override // io.reactivex.functions.Function
  public final Object apply(Object obj) {
    // Ids 1, 8, 9, 11 to 14, 20, 21, 24, 25 and any value outside 0 to 27 reach
    // mapToReactionSource. For example, id 9 used as a Function maps through mapToReactionSource
    // instead of its retry consumer.
    switch (this.classId) {
      case 0:
        return SelriTiaPresenter$getSelriTiaFeed$1.applyToSingle(obj, this.callback);
      case 2:
        return SelriTiaPresenter$getSelriTiaFeed$1.applyToList(obj, this.callback);
      case 3:
        // Ids 3 and 4 both produce pairs, but through different loadBelow helper classes, so they
        // are not interchangeable.
        return SelriTiaPresenter$loadBelow$1.applyToPair(obj, this.callback);
      case 4:
        return SelriTiaPresenter$loadBelow$2.applyToPair(obj, this.callback);
      case 5:
        return SelriTiaPresenter$reactToPost$1.applyToSingle(obj, this.callback);
      case 6:
        return SelriTiaPresenter$setUpSelriTiaFeed$9.invokeWithValue(obj, this.callback);
      case 7:
        return SelriTiaPresenter.mapToLoadBelowSource(obj, this.callback);
      case 10:
        return SelriTiaPresenter.mapToFeedDataSource(obj, this.callback);
      case 15:
        return SelriTiaPresenter.mapToFeedSource(obj, this.callback);
      case 16:
        return SelriTiaPresenter.mapToLoadBelowFeedSource(obj, this.callback);
      case 17:
        return SelriTiaPresenter.mapToFeedListSource(obj, this.callback);
      case 18:
        return SelriTiaPresenter.mapToOptaFeedSource(obj, this.callback);
      case 19:
        return SelriTiaPresenter.mapToSelriTiaDataSource(obj, this.callback);
      case 22:
        return SelriTiaPresenter.mapToOptaItemListSource(obj, this.callback);
      case 23:
        return SelriTiaPresenter.mapToBlogIdSource(obj, this.callback);
      case 26:
        return SelriTiaPresenter.mapToLoadBelowItemsSource(obj, this.callback);
      case 27:
        return SelriTiaPresenter.mapToSelriTiaFeedSource(obj, this.callback);
      default:
        return SelriTiaPresenter.mapToReactionSource(obj, this.callback);
    }
  }

  @Override // io.reactivex.functions.Consumer
  public final void accept(Object obj) {
    // Every id without an explicit case here, such as 0, 7 or 30, runs applyReactToPostConsumer,
    // so a mapper id used as a Consumer still consumes instead of failing.
    switch (this.classId) {
      case 1:
        SelriTiaPresenter$getSelriTiaFeed$1.consume(obj, this.callback);
        return;
      case 8:
        SelriTiaPresenter.applyFeedStreamConsumer(obj, this.callback);
        return;
      case 9:
        SelriTiaPresenter.applyFeedRetryConsumer(obj, this.callback);
        return;
      case 11:
        SelriTiaPresenter.applyFeedDisplayConsumer(obj, this.callback);
        return;
      case 12:
        SelriTiaPresenter.applyFeedPostsConsumer(obj, this.callback);
        return;
      case 13:
        SelriTiaPresenter.applyFeedMergeConsumer(obj, this.callback);
        return;
      case 14:
        SelriTiaPresenter.applyFeedRefreshConsumer(obj, this.callback);
        return;
      case 20:
        SelriTiaPresenter.applyOptaFeedConsumer(obj, this.callback);
        return;
      case 21:
        SelriTiaPresenter.applyOptaRetryConsumer(obj, this.callback);
        return;
      case 24:
        SelriTiaPresenter.applyBlogIdConsumer(obj, this.callback);
        return;
      case 25:
        SelriTiaPresenter.applyBlogIdErrorConsumer(obj, this.callback);
        return;
      default:
        SelriTiaPresenter.applyReactToPostConsumer(obj, this.callback);
        return;
    }
  }
}
