/*
 * Supplies TeamEntityMapper objects for Dagger injection. create returns one shared factory held
 * by InstanceHolder, and every get builds a new mapper through newInstance, which takes no
 * dependencies.
 */
package com.pl.barcelona.data.match;

import dagger.internal.Factory;

public final class TeamEntityMapperFactory implements Factory<TeamEntityMapper> {

    @Override
    public TeamEntityMapper get() {
        return newInstance();
    }

    public static TeamEntityMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static TeamEntityMapper newInstance() {
        return new TeamEntityMapper();
    }

    public static final class InstanceHolder {
        /**
         * Built once, when InstanceHolder is first initialized.
         */
        private static final TeamEntityMapperFactory INSTANCE = new TeamEntityMapperFactory();

        private InstanceHolder() {}

        public static TeamEntityMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
