package com.pl.barcelona.data.match;

import dagger.internal.Factory;

/**
 * The singleton factory hands out a new MatchPhaseEntityMapper on each get.
 */
public final class MatchPhaseEntityMapperFactory implements Factory<MatchPhaseEntityMapper> {

    @Override
    public MatchPhaseEntityMapper get() {
        return newInstance();
    }

    public static MatchPhaseEntityMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static MatchPhaseEntityMapper newInstance() {
        return new MatchPhaseEntityMapper();
    }

    /**
     * The holder defers creating INSTANCE until getInstance is first called.
     */
    public static final class InstanceHolder {
        private static final MatchPhaseEntityMapperFactory INSTANCE = new MatchPhaseEntityMapperFactory();

        private InstanceHolder() {}

        public static MatchPhaseEntityMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
