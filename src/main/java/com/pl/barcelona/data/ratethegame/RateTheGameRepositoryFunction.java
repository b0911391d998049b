/*
 * Adapts the rate-the-game repository to RxJava. The one-argument apply maps a Throwable to a
 * failure value. The two-argument apply merges rating and emoji vote responses into one
 * RatingsEntity.
 */
package com.pl.barcelona.data.ratethegame;

import app.football.model.PredictionsResponse;

import com.pl.barcelona.domain.extensions.ExtensionsUtilsKt;
import com.pl.barcelona.domain.ratethegame.EmojiRatingsEntity;
import com.pl.barcelona.domain.ratethegame.OneTenRatingsEntity;
import com.pl.barcelona.domain.ratethegame.RatingsEntity;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.math.MathKt;

public final class RateTheGameRepositoryFunction implements Function, BiFunction {
  public final RateTheGameRepositoryImpl repository;

  public RateTheGameRepositoryFunction(RateTheGameRepositoryImpl repository) {
    this.repository = repository;
  }

  @Override
public final Object apply(final Object p0) {
    // getEmojis' onErrorReturn lambda. The argument must be a Throwable, or the cast fails.
    return ExtensionsUtilsKt.toFailure(this.repository.getErrorMapper().mapFrom((Throwable)p0));
  }

  @Override
public final Object apply(final Object p0, final Object p1) {
    // getRatings' zip lambda: p0 are the rating votes, p1 the emoji votes.
    RateTheGameMapper mapper = this.repository.getRateTheGameEntityMapper();
    List<OneTenRatingsEntity> ratingList = mapper.mapFrom((PredictionsResponse)p0);
    List<EmojiRatingsEntity> emojiList = mapper.mapToEmojis((PredictionsResponse)p1);
    // The most popular emoji is just the first emoji entry, so it depends on the order mapToEmojis
    // returns; an empty list or a null emoji gives "".
    String mostPopular = emojiList.isEmpty() || emojiList.get(0).emoji == null ? "" : emojiList.get(0).emoji;
    String emojiUrl = mapper.mapToEmojiUrl(emojiList);
    // Uses the first rating entry's total, else the first emoji entry's, else 0.
    int totalVotes = !ratingList.isEmpty() ? ratingList.get(0).totalVotes : !emojiList.isEmpty() ? emojiList.get(0).totalVotes : 0;
    int sum = 0;
    for (OneTenRatingsEntity it : ratingList) {
      sum += it.votes * it.rating;
    }
    // Vote-weighted mean, rounded: rating 8 with 3 votes and rating 6 with 1 vote, total 4, give
    // sum 30; 30/4 = 7.5, which rounds to 8.
    return new RatingsEntity(ratingList, emojiList, MathKt.roundToInt((double)sum / totalVotes), mostPopular, emojiUrl, (long)totalVotes);
  }
}
