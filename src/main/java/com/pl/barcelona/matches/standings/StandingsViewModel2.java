/*
 * View model that holds the standings screen state, starts on the Liga tab and changes state only
 * when a tab is selected.
 */
package com.pl.barcelona.matches.standings;

import com.pl.barcelona.core.base.BaseFlowViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StandingsViewModel2 extends BaseFlowViewModel<StandingsScreenState, Unit, StandingsEvent> {
    @Override
    public final StandingsScreenState createInitialScreenState() {
        // Passes true and null as the first two constructor arguments, with Liga as the starting
        // tab.
        return new StandingsScreenState(true, null, StandingsTab.Liga);
    }

    @Override
    public final Object handleActions(StandingsEvent event, Continuation<? super Unit> continuation) {
        // Any event other than OnTabSelected is ignored and leaves the screen state unchanged.
        if (event instanceof OnTabSelected) {
            setScreenState(new SelectTabScreenState(event));
        }
        return Unit.INSTANCE;
    }
}
