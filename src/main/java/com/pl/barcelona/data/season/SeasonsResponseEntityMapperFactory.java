/*
 * Supplies SeasonMapper instances to Dagger. The factory itself is a single shared object, but
 * each get call still creates a new mapper.
 */
package com.pl.barcelona.data.season;

import dagger.internal.Factory;

public final class SeasonsResponseEntityMapperFactory implements Factory<SeasonMapper> {
    @Override
    public SeasonMapper get() {
        return newInstance();
    }

    public static SeasonsResponseEntityMapperFactory create() {
        // Every call returns the same factory object, which the JVM creates once, in a thread-safe
        // way, when InstanceHolder is first initialized.
        return SeasonsResponseEntityMapperFactory.InstanceHolder.instance();
    }

    public static SeasonMapper newInstance() {
        return new SeasonMapper();
    }

    // Holds the single shared factory, created on first access.
    public static final class InstanceHolder {
        private static final SeasonsResponseEntityMapperFactory INSTANCE = new SeasonsResponseEntityMapperFactory();

        private InstanceHolder() {}

        public static SeasonsResponseEntityMapperFactory instance() {
            return INSTANCE;
        }
    }
}
