/*
 * Dagger factory for AvatarManager. create hands out one shared factory held by a nested holder
 * class, while get and newInstance build a new AvatarManager on every call, so nothing is cached.
 */
package com.pl.barcelona.account.profile;

import dagger.internal.Factory;

public final class AvatarManager_Factory implements Factory {
    public static final class InstanceHolder {
        private static final AvatarManager_Factory INSTANCE = new AvatarManager_Factory();

        private InstanceHolder() {}

        public static AvatarManager_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static AvatarManager_Factory create() {
        return AvatarManager_Factory.InstanceHolder.getInstance();
    }

    public static AvatarManager newInstance() {
        return new AvatarManager();
    }

    @Override
    public AvatarManager get() {
        return newInstance();
    }
}
