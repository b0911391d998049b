/*
 * Collects lists from a flow. For each list it starts a coroutine in the view model's
 * viewModelScope, and that coroutine runs fetchData with the view model and the list.
 */
package com.pl.barcelona.matches.standings;

import java.util.List;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChampionsDataCollector implements FlowCollector {
    public final ChampionsTabViewModel viewModel;

    public ChampionsDataCollector(ChampionsTabViewModel championsTabViewModel) {
        this.viewModel = championsTabViewModel;
    }

    /**
     * Returns Unit at once without waiting for fetchData. Each emission starts its own coroutine,
     * and earlier ones are not cancelled here. A value that is not a List fails the cast with
     * ClassCastException.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        List list = (List) value;
        ChampionsTabViewModel championsTabViewModel = this.viewModel;
        // Throws NullPointerException here if viewModel is null, before anything is launched.
        championsTabViewModel.getClass();
        // The coroutines live in viewModelScope, so they are cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(championsTabViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> FetchDataKt.fetchData(championsTabViewModel, list, completion));
        return Unit.INSTANCE;
    }
}
