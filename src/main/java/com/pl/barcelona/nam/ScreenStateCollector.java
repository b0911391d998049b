/*
 * Collects profile values from a flow: each value is cast to ProfileEntity and passed to the
 * HomeViewModel before a widget fetch starts with the view model's current refresh state. When the
 * fetch suspends, its suspension marker is returned so the collecting coroutine waits for it;
 * otherwise emit returns Unit. A value of another type throws ClassCastException.
 */
package com.pl.barcelona.nam;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import com.pl.barcelona.core.base.RefreshState;

import user.ProfileEntity;

public final class ScreenStateCollector implements FlowCollector {
    public final HomeViewModel viewModel;

    public ScreenStateCollector(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ProfileEntity profileEntity = (ProfileEntity) value;
        HomeViewModel homeViewModel = this.viewModel;
        homeViewModel.updateUser(profileEntity);
        Object fetchHomeNamWidgets = homeViewModel.fetchHomeNamWidgets((RefreshState) homeViewModel.getRefreshSubject().getValue(), continuation);
        return fetchHomeNamWidgets == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchHomeNamWidgets : Unit.INSTANCE;
    }
}
