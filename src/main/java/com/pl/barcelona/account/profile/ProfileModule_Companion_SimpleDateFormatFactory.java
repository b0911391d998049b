/*
 * Dagger factory that exposes the SimpleDateFormat from ProfileModule.Companion. create returns
 * one shared factory, and get defers to the static simpleDateFormat method on every call.
 */
package com.pl.barcelona.account.profile;

import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

import dagger.internal.Factory;

public final class ProfileModule_Companion_SimpleDateFormatFactory implements Factory {
    public static final class InstanceHolder {
        private static final ProfileModule_Companion_SimpleDateFormatFactory INSTANCE = new ProfileModule_Companion_SimpleDateFormatFactory();

        private InstanceHolder() {}

        public static ProfileModule_Companion_SimpleDateFormatFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ProfileModule_Companion_SimpleDateFormatFactory create() {
        return ProfileModule_Companion_SimpleDateFormatFactory.InstanceHolder.getInstance();
    }

    public static SimpleDateFormat simpleDateFormat() {
        SimpleDateFormat format = ProfileModule.Companion.simpleDateFormat();
        // Dagger's checkNotNull throws NullPointerException if the module returns null, so callers
        // of get never receive null.
        Preconditions.checkNotNull(format);
        return format;
    }

    @Override
    public SimpleDateFormat get() {
        return simpleDateFormat();
    }
}
