/*
 * Supplies the UserBus for injection: every get() delegates to the wrapped module's provideUserBus
 * and checks that the result is not null before returning it.
 */
package com.pl.barcelona.data.sso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserBusProvideFactory implements Factory {
    private final UserBusModule module;

    @Override // javax.inject.Provider
    public user.UserBus get() {
        return provideUserBus(this.module);
    }

    public UserBusProvideFactory(UserBusModule userBusModule) {
        this.module = userBusModule;
    }

    public static UserBusProvideFactory create(UserBusModule userBusModule) {
        return new UserBusProvideFactory(userBusModule);
    }

    /**
     * Can be called with any module instance directly; a null from the module throws instead of
     * being returned.
     */
    public static user.UserBus provideUserBus(UserBusModule userBusModule) {
        user.UserBus provideUserBus = userBusModule.provideUserBus();
        Preconditions.checkNotNullFromProvides(provideUserBus);
        return provideUserBus;
    }
}
