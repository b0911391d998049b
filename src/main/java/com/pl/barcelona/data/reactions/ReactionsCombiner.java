/*
 * Zips two integer counts into a stats object. The type picks match, article, playlist or video
 * stats, and time is passed through unchanged.
 */
package com.pl.barcelona.data.reactions;

import io.reactivex.functions.BiFunction;

public final class ReactionsCombiner implements BiFunction {
  // Selects which kind of stats is built from the two counts
  public final int type;
  public final long time;

  public ReactionsCombiner(long time, int type) {
    this.type = type;
    this.time = time;
  }

  @Override
public final Object apply(final Object p0, final Object p1) {
    switch(this.type) {
      // Any type outside 0 to 2 produces video stats; both values are cast to int, so each must be
      // an Integer.
      default: return ReactionsRepositoryImpl.createVideoStats((int)p0, (int)p1, this.time);
      case 2: return ReactionsRepositoryImpl.createPlaylistStats((int)p0, (int)p1, this.time);
      case 1: return ReactionsRepositoryImpl.createArticleStats((int)p0, (int)p1, this.time);
      case 0: return ReactionsRepositoryImpl.createMatchStats((int)p0, (int)p1, this.time);
    }
  }
}
