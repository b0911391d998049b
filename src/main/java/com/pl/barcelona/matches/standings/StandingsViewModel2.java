package com.pl.barcelona.matches.standings;

import com.pl.barcelona.core.base.BaseFlowViewModel;
import com.pl.barcelona.core.base.ScreenState;
import com.pl.barcelona.core.base.SsoFlowMarker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StandingsViewModel2 extends BaseFlowViewModel {
    @Override
    public final ScreenState createInitialScreenState() {
        // Starts on the Liga tab, with true and null for the other two values.
        return new StandingsScreenState(true, null, StandingsTab.Liga);
    }

    @Override
    public final Object handleActions(SsoFlowMarker action, Continuation continuation) {
        // Any action that isn't a StandingsEvent throws ClassCastException here.
        StandingsEvent event = (StandingsEvent) action;
        // Only OnTabSelected changes state; every other event is ignored and still returns Unit.
        if (event instanceof OnTabSelected) {
            setScreenState(new StandingsViewModel$handleActions$2(event));
        }
        return Unit.INSTANCE;
    }
}
