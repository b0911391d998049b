package com.pl.barcelona.data.sso;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.E_2;
import kotlinx.coroutines.flow.F_2;
import kotlinx.coroutines.flow.V_2;

import user.ProfileEntity;

public final class UserBusImpl implements user.UserBus {
    public static final int $stable = 8;
    /**
     * getFlow, send and trySend all work on this one flow, so every collector sees what either
     * send path pushes.
     */
    private final F_2<ProfileEntity> _flow = kotlinx.coroutines.flow.i_2.c(null);

    @Override // user.UserBus
    public E_2<ProfileEntity> getFlow() {
        return this._flow;
    }

    /**
     * Whatever emit returns is dropped and Unit.INSTANCE is always returned, so callers never
     * receive emit's own result.
     */
    public Object send(ProfileEntity profileEntity, Continuation<? super Unit> continuation) {
        ((V_2) this._flow).emit(profileEntity, continuation);
        return Unit.INSTANCE;
    }

    @Override // user.UserBus
    public void trySend(ProfileEntity profileEntity) {
        ((V_2) this._flow).k(profileEntity);
    }
}
