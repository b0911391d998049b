/*
 * Supplies MatchStateEntityMapper objects for Dagger injection. create returns one shared factory
 * held by InstanceHolder, and every get builds a new mapper through newInstance, which takes no
 * dependencies.
 */
package com.pl.barcelona.data.match;

import dagger.internal.Factory;

public final class MatchStateEntityMapperFactory implements Factory<MatchStateEntityMapper> {

    @Override
    public MatchStateEntityMapper get() {
        return newInstance();
    }

    public static MatchStateEntityMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static MatchStateEntityMapper newInstance() {
        return new MatchStateEntityMapper();
    }

    public static final class InstanceHolder {
        /**
         * Built once, when InstanceHolder is first initialized.
         */
        private static final MatchStateEntityMapperFactory INSTANCE = new MatchStateEntityMapperFactory();

        private InstanceHolder() {}

        public static MatchStateEntityMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
