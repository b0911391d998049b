/*
 * Adapts static stats-presenter helpers to RxJava's BiFunction and Function, with an integer kind
 * and a target object fixed at construction. The single-argument apply ignores kind and recovers
 * from an error. The two-argument apply merges two results according to kind.
 */
package com.pl.barcelona.matchcentre.info.stats;

import com.pl.barcelona.matchcentre.info.stats.model.MatchCentreStatsViewData;
import com.drametor.entities.footballdata.statistics.StatsResult;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public final class MatchCentreStatsCombiner implements BiFunction, Function {
    public final int kind;
    public final Object target;

    public MatchCentreStatsCombiner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        // The target must be a MatchCentreStatsViewData and the argument a Throwable, or the cast
        // throws ClassCastException.
        return MatchCentreStatsPresenter.recoverStatsData((MatchCentreStatsViewData) this.target, (Throwable) obj);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Kind 0 casts the target and both inputs to MatchCentreStatsViewData. Any other kind
        // expects StatsResult inputs and a MatchCentreStatsPresenter target, and a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    MatchCentreStatsViewData matchCentreStatsViewData = (MatchCentreStatsViewData) obj;
                    MatchCentreStatsViewData matchCentreStatsViewData2 = (MatchCentreStatsViewData) obj2;
                    return MatchCentreStatsPresenter$loadLiveMatchData$1.a((MatchCentreStatsViewData) this.target, matchCentreStatsViewData, matchCentreStatsViewData2);
                }
            default:
                {
                    StatsResult statsResult = (StatsResult) obj;
                    StatsResult statsResult2 = (StatsResult) obj2;
                    return MatchCentreStatsPresenter$loadSeasonStats$3.a((MatchCentreStatsPresenter) this.target, statsResult, statsResult2);
                }
        }
    }
}
