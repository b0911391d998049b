package com.pl.barcelona.data.teldator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.pl.barcelona.data.common.FcbDatabase;

import javax.inject.Provider;

/**
 * Each get asks TeldaTorModule for a DAO built on the current database from the provider.
 */
public final class TeldaTorDaoFactory implements Factory<GuessDao> {

    private final Provider<FcbDatabase> fcbDatabaseProvider;

    public TeldaTorDaoFactory(final Provider<FcbDatabase> fcbDatabaseProvider) {
        this.fcbDatabaseProvider = fcbDatabaseProvider;
    }

    public static TeldaTorDaoFactory create(final Provider<FcbDatabase> fcbDatabaseProvider) {
        return new TeldaTorDaoFactory(fcbDatabaseProvider);
    }

    @Override
    public GuessDao get() {
        return provideTeldaTorDao(fcbDatabaseProvider.get());
    }

    /**
     * The module's DAO goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static GuessDao provideTeldaTorDao(final FcbDatabase fcbDatabase) {
        GuessDao dao = TeldaTorModule.provideTeldaTorDao(fcbDatabase);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
