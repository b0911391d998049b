package com.pl.barcelona.matches.standings;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChampionsDataCollector implements FlowCollector {
    public final ChampionsTabViewModel viewModel;

    public ChampionsDataCollector(ChampionsTabViewModel championsTabViewModel) {
        this.viewModel = championsTabViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each emitted value must be a List, or this cast throws ClassCastException.
        List list = (List) value;
        ChampionsTabViewModel championsTabViewModel = this.viewModel;
        // Throws NullPointerException here if viewModel is null, before anything reaches z_2.w.
        championsTabViewModel.getClass();
        kotlinx.coroutines.z_2.w(androidx.lifecycle.i0_2.e(championsTabViewModel), null, null, new ChampionsTabViewModel$fetchData$1(list, championsTabViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
