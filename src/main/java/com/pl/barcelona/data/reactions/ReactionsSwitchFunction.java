/*
 * Packs many small repository callbacks into one class that can act as an RxJava Consumer,
 * Function or Predicate. The type picks which static helper runs, and function is the Kotlin
 * lambda handed to that helper along with the incoming value. accept and apply dispatch on type to
 * helpers spread across several repository classes. test ignores type.
 */
package com.pl.barcelona.data.reactions;

import com.google.ads.interactivemedia.v3.internal.A_2;
import com.pl.barcelona.data.recommendedforyou.RecommendedForYouRepositoryImpl;
import com.pl.barcelona.data.repository.SelriTiaRepository;
import com.pl.barcelona.data.season.SeasonRepositoryImpl;
import com.pl.barcelona.data.sso.UserRepositoryImpl;
import com.pl.barcelona.data.todaydontmiss.TodaysDontMissRepositoryImpl;
import com.pl.barcelona.data.videos.EntitlementsRepositoryImpl;
import com.pl.barcelona.data.videos.VideosRepositoryImpl;
import com.pl.barcelona.data.watchlist.WatchlistRepositoryImpl;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.r;

import kotlin.jvm.functions.Function1;

public final class ReactionsSwitchFunction implements Consumer, Function, Predicate {
  // Selects which repository lambda this instance runs
  public final int type;
  public final Function1 function;

  public ReactionsSwitchFunction(int type, Function1 function) {
    this.type = type;
    this.function = function;
  }

  /**
   * Codes 0, 9, 22 and 24 have their own helpers; every other code, whatever its meaning in apply,
   * falls to invokeRemoveVideoCallback.
   */
  @Override
public final void accept(final Object obj) {
    switch(this.type) {
      case 0: ReactionsRepositoryImpl.acceptMatchSendAck(obj, this.function); break;
      case 9: UserRepositoryImpl.acceptUserResult(obj, this.function); break;
      case 22: WatchlistRepositoryImpl.invokeSyncCallback(obj, this.function); break;
      case 24: WatchlistRepositoryImpl.invokeAddVideoCallback(obj, this.function); break;
      default: WatchlistRepositoryImpl.invokeRemoveVideoCallback(obj, this.function);
    }
  }

  /**
   * Codes 1 to 26, except 9, 22 and 24, each select one mapping helper. Those three codes, 0, and
   * anything outside 1 to 26 reach the default branch. So for accept's four codes the two methods
   * diverge: accept runs a named helper while apply takes the default.
   */
  @Override
public final Object apply(final Object p0) {
    switch(this.type) {
      case 26: return WatchlistRepositoryImpl.applyRemoveVideoMapping(p0, this.function);
      case 25: return WatchlistRepositoryImpl.applyIfInWatchlistMapping(p0, this.function);
      case 23: return WatchlistRepositoryImpl.applyAddVideoMapping(p0, this.function);
      case 21: return WatchlistRepositoryImpl.applySyncCompletableMapping(p0, this.function);
      case 20: return WatchlistRepositoryImpl.applySyncListMapping(p0, this.function);
      case 19: return WatchlistRepositoryImpl.applySyncSingleMapping(p0, this.function);
      case 18: return WatchlistRepositoryImpl.applyGetAllMapping(p0, this.function);
      case 17: return WatchlistRepositoryImpl.applyContainsVideoMapping(p0, this.function);
      case 16: return VideosRepositoryImpl.applyVideoListMapping(p0, this.function);
      case 15: return VideosRepositoryImpl.applyVideoMapping(p0, this.function);
      case 14: return VideosRepositoryImpl.applyVideosMapping(p0, this.function);
      case 13: return EntitlementsRepositoryImpl.mapKSTokenResult(p0, this.function);
      case 12: return TodaysDontMissRepositoryImpl.invokeFunction(p0, this.function);
      case 11: return UserRepositoryImpl.applyUserResultMapping(p0, this.function);
      case 10: return UserRepositoryImpl.applyUserValueMapping(p0, this.function);
      case 8: return UserRepositoryImpl.applyUserSourceMapping(p0, this.function);
      case 7: return UserRepositoryImpl.applyUserMapping(p0, this.function);
      case 6: return SeasonRepositoryImpl.applyMapper(p0, this.function);
      case 4: return SelriTiaRepository.mapSelriTiaAbove(p0, this.function);
      case 5: return SelriTiaRepository.mapSelriTiaWithId(p0, this.function);
      case 3: return RecommendedForYouRepositoryImpl.applyRecommendationsMapping(p0, this.function);
      case 2: return ReactionsRepositoryImpl.invokeMatchCount(p0, this.function);
      case 1: return ReactionsRepositoryImpl.invokeVideoCount(p0, this.function);
      default: return (r)A_2.k(this.function, "$tmp0", p0, "p0", p0);
    }
  }

  /**
   * Runs whatever the type: the value goes to function through the same call as apply's default
   * branch, and the result is cast to Boolean and unboxed.
   */
  @Override
public boolean test(final Object p0) {
    return (Boolean)A_2.k(this.function, "$tmp0", p0, "p0", p0);
  }
}
