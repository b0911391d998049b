/*
 * Holds the latest ProfileEntity in a state flow that starts as null; writers push profiles
 * through send or trySend, and readers collect getFlow(), which returns the same flow object.
 */
package com.pl.barcelona.data.sso;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import user.ProfileEntity;

public final class UserBusImpl implements user.UserBus {
    public static final int $stable = 8;
    private final MutableStateFlow<ProfileEntity> _flow = StateFlowKt.MutableStateFlow(null);

    @Override // user.UserBus
    public Flow<ProfileEntity> getFlow() {
        return this._flow;
    }

    public Object send(ProfileEntity profileEntity, Continuation<? super Unit> continuation) {
        this._flow.emit(profileEntity, continuation);
        return Unit.INSTANCE;
    }

    @Override // user.UserBus
    public void trySend(ProfileEntity profileEntity) {
        // The result of tryEmit is ignored; a state flow keeps only the newest value and does not
        // deliver an equal value to collectors again.
        this._flow.tryEmit(profileEntity);
    }
}
