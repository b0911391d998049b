/*
 * Routes RxJava callbacks to static MatchCentreStatsPresenter helpers, choosing the helper by an
 * integer kind fixed at construction. One class serves as both Function and Consumer. Each call
 * passes its argument together with the stored Kotlin Function1 to the chosen helper and returns
 * that helper's result. The accept and apply switches read kind separately, so one kind value can
 * select different helpers depending on which interface the caller uses.
 */
package com.pl.barcelona.matchcentre.info.stats;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class MatchCentreStatsCallback implements Function, Consumer {
    public final int kind;
    public final Function1 function;

    public MatchCentreStatsCallback(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        // Only kind 19 reaches invokeAllStatsAction. Any other kind, including 0 to 18, goes to
        // invokeAllStatsConsumer.
        switch (this.kind) {
            case 19:
                MatchCentreStatsPresenter.invokeAllStatsAction(obj, this.function);
                return;
            default:
                MatchCentreStatsPresenter.invokeAllStatsConsumer(obj, this.function);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 0 to 18 each pick one helper; for example, kind 3 with argument x calls
        // invokeSeasonStats(x, function). Kind 19 and any out-of-range value fall to
        // invokeStatsList without an error.
        switch (this.kind) {
            case 0:
                // Kind 0 is the only case that calls outside MatchCentreStatsPresenter, into b on
                // MatchCentreStatsPresenter$loadSeasonStats$3.
                return MatchCentreStatsPresenter$loadSeasonStats$3.b(obj, this.function);
            case 1:
                return MatchCentreStatsPresenter.invokeStandingsSource(obj, this.function);
            case 2:
                return MatchCentreStatsPresenter.invokeStatsData(obj, this.function);
            case 3:
                return MatchCentreStatsPresenter.invokeSeasonStats(obj, this.function);
            case 4:
                return MatchCentreStatsPresenter.invokeSeasonStatsData(obj, this.function);
            case 5:
                return MatchCentreStatsPresenter.invokeSeasonStatsSource(obj, this.function);
            case 6:
                return MatchCentreStatsPresenter.invokeSeasonStatsResult(obj, this.function);
            case 7:
                return MatchCentreStatsPresenter.invokeHeadToHeadData(obj, this.function);
            case 8:
                return MatchCentreStatsPresenter.invokeHeadToHeadResult(obj, this.function);
            case 9:
                return MatchCentreStatsPresenter.invokeLiveMatchSource(obj, this.function);
            case 10:
                return MatchCentreStatsPresenter.invokeLiveMatchData(obj, this.function);
            case 11:
                return MatchCentreStatsPresenter.invokeFilteredStandings(obj, this.function);
            case 12:
                return MatchCentreStatsPresenter.invokeFormMatchesResult(obj, this.function);
            case 13:
                return MatchCentreStatsPresenter.invokeFormMatchesData(obj, this.function);
            case 14:
                return MatchCentreStatsPresenter.invokeMatchTeamsViewData(obj, this.function);
            case 15:
                return MatchCentreStatsPresenter.invokeMatchTeamsStandingsData(obj, this.function);
            case 16:
                return MatchCentreStatsPresenter.invokeAllStatsSourceFirst(obj, this.function);
            case 17:
                return MatchCentreStatsPresenter.invokeAllStatsSource(obj, this.function);
            case 18:
                return MatchCentreStatsPresenter.invokeAllStatsSourceSecond(obj, this.function);
            default:
                return MatchCentreStatsPresenter.invokeStatsList(obj, this.function);
        }
    }
}
