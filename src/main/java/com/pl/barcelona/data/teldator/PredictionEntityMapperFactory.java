package com.pl.barcelona.data.teldator;

import dagger.internal.Factory;

/**
 * Supplies PredictionEntityMapper objects for Dagger injection. create returns one shared factory
 * held by InstanceHolder, and every get builds a new mapper through newInstance, which takes no
 * dependencies.
 */
public final class PredictionEntityMapperFactory implements Factory<PredictionEntityMapper> {

    @Override
    public PredictionEntityMapper get() {
        return newInstance();
    }

    public static PredictionEntityMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static PredictionEntityMapper newInstance() {
        return new PredictionEntityMapper();
    }

    public static final class InstanceHolder {
        /**
         * Built once, when InstanceHolder is first initialized.
         */
        private static final PredictionEntityMapperFactory INSTANCE = new PredictionEntityMapperFactory();

        private InstanceHolder() {}

        public static PredictionEntityMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
