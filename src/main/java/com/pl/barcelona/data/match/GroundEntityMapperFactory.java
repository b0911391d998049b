/*
 * Supplies GroundEntityMapper objects for Dagger injection. create returns one shared factory held
 * by InstanceHolder, and every get builds a new mapper through newInstance, which takes no
 * dependencies.
 */
package com.pl.barcelona.data.match;

import dagger.internal.Factory;

public final class GroundEntityMapperFactory implements Factory<GroundEntityMapper> {

    @Override
    public GroundEntityMapper get() {
        return newInstance();
    }

    public static GroundEntityMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static GroundEntityMapper newInstance() {
        return new GroundEntityMapper();
    }

    public static final class InstanceHolder {
        /**
         * Built once, when InstanceHolder is first initialized.
         */
        private static final GroundEntityMapperFactory INSTANCE = new GroundEntityMapperFactory();

        private InstanceHolder() {}

        public static GroundEntityMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
