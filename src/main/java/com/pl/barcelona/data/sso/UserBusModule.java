/*
 * Provider method that builds a new UserBusImpl on each call.
 */
package com.pl.barcelona.data.sso;

public final class UserBusModule {
    public static final int $stable = 0;

    public user.UserBus provideUserBus() {
        return new UserBusImpl();
    }
}
