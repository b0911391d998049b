/*
 * Supplies TeldaTorRepositoryImpl objects for Dagger injection from a user repository, a GuessDao,
 * a VotingService, a PredictionEntityMapper and an error mapper. The constructor and create only
 * store the providers. get resolves all five in constructor order and hands them to newInstance.
 * Because the class implements the raw Factory type, the TeldaTorRepositoryImpl return type of get
 * is a covariant override of Object.
 */
package com.pl.barcelona.data.teldator;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.ThrowableErrorMapper;

import javax.inject.Provider;

import user.UserRepository;

/**
 * Builds a TeldaTorRepositoryImpl from five providers.
 */
public final class TeldaTorRepositoryImplFactory implements Factory {
    /**
     * Supplies the UserRepository passed first to the repository.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Typed GuessDao but named teldaTorDao; TeldaTorDaoFactory in this package supplies that type.
     */
    private final Provider<GuessDao> teldaTorDaoProvider;

    /**
     * Supplies the VotingService passed third to the repository.
     */
    private final Provider<VotingService> votingServiceProvider;

    /**
     * PredictionEntityMapperFactory in this package produces this type with no dependencies.
     */
    private final Provider<PredictionEntityMapper> predictionEntityMapperProvider;

    /**
     * Supplies the ThrowableErrorMapper passed last to the repository.
     */
    private final Provider<ThrowableErrorMapper> errorMapperProvider;

    /**
     * Only assigns fields; no provider is called until get.
     */
    public TeldaTorRepositoryImplFactory(
            final Provider<UserRepository> userRepositoryProvider,
            final Provider<GuessDao> teldaTorDaoProvider,
            final Provider<VotingService> votingServiceProvider,
            final Provider<PredictionEntityMapper> predictionEntityMapperProvider,
            final Provider<ThrowableErrorMapper> errorMapperProvider
    ) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.teldaTorDaoProvider = teldaTorDaoProvider;
        this.votingServiceProvider = votingServiceProvider;
        this.predictionEntityMapperProvider = predictionEntityMapperProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    /**
     * Static counterpart to the constructor, in the same order and with no added checks.
     */
    public static TeldaTorRepositoryImplFactory create(final Provider<UserRepository> userRepositoryProvider,
                                                            final Provider<GuessDao> teldaTorDaoProvider,
                                                            final Provider<VotingService> votingServiceProvider,
                                                            final Provider<PredictionEntityMapper> predictionEntityMapperProvider,
                                                            final Provider<ThrowableErrorMapper> errorMapperProvider
    ) {
        return new TeldaTorRepositoryImplFactory(userRepositoryProvider,
                teldaTorDaoProvider,
                votingServiceProvider,
                predictionEntityMapperProvider,
                errorMapperProvider
        );
    }

    /**
     * Builds a repository straight from resolved dependencies. The argument order follows the
     * TeldaTorRepositoryImpl constructor.
     */
    public static TeldaTorRepositoryImpl newInstance(final UserRepository userRepository,
                                                          final GuessDao guessDao,
                                                          final VotingService votingService,
                                                          final PredictionEntityMapper predictionEntityMapper,
                                                          final ThrowableErrorMapper errorMapper
    ) {
        return new TeldaTorRepositoryImpl(
                userRepository,
                guessDao,
                votingService,
                predictionEntityMapper,
                errorMapper
        );
    }

    @Override
    public TeldaTorRepositoryImpl get() {
        // Every call asks all five providers anew and builds a new repository; this factory keeps
        // no instance between calls.
        return newInstance(userRepositoryProvider.get(),
                teldaTorDaoProvider.get(),
                votingServiceProvider.get(),
                predictionEntityMapperProvider.get(),
                errorMapperProvider.get()
        );
    }
}
