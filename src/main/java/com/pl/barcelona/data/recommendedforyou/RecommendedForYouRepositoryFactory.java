/*
 * Supplies RecommendedForYouRepositoryImpl instances to Dagger from five dependency providers.
 * create only stores the providers. Each later get call pulls one current value from every
 * provider and hands them to newInstance, which runs the repository constructor. Because
 * newInstance always uses new, every get call yields a separate repository unless a scope around
 * this factory caches it.
 */
package com.pl.barcelona.data.recommendedforyou;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.FcbUrls;
import com.pl.barcelona.data.common.LocaleResolver;
import com.pl.barcelona.data.common.ThrowableErrorMapper;
import com.pl.barcelona.data.videos.VideoMapper;

import javax.inject.Provider;

public final class RecommendedForYouRepositoryFactory implements Factory {
    private final Provider<RecommendedForYouService> serviceProvider;

    private final Provider<LocaleResolver> localePreferencesProvider;

    private final Provider<VideoMapper> videoMapperProvider;

    private final Provider<ThrowableErrorMapper> errorMapperProvider;

    private final Provider<FcbUrls> urlProvider;

    @Override
    public RecommendedForYouRepositoryImpl get() {
        // The five values are read in a fixed order, and each must sit in the newInstance
        // parameter slot of the same role, since they are passed on by position to the
        // constructor. Any exception thrown by a provider's get escapes from here unchanged.
        return newInstance(serviceProvider.get(), localePreferencesProvider.get(), videoMapperProvider.get(), errorMapperProvider.get(), urlProvider.get());
    }

    public RecommendedForYouRepositoryFactory(Provider<RecommendedForYouService> serviceProvider,
                                              Provider<LocaleResolver> localePreferencesProvider,
                                              Provider<VideoMapper> videoMapperProvider, Provider<ThrowableErrorMapper> errorMapperProvider,
                                              Provider<FcbUrls> urlProvider) {
        this.serviceProvider = serviceProvider;
        this.localePreferencesProvider = localePreferencesProvider;
        this.videoMapperProvider = videoMapperProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.urlProvider = urlProvider;
    }

    public static RecommendedForYouRepositoryFactory create(Provider<RecommendedForYouService> serviceProvider,
                                                            Provider<LocaleResolver> localePreferencesProvider,
                                                            Provider<VideoMapper> videoMapperProvider,
                                                            Provider<ThrowableErrorMapper> errorMapperProvider,
                                                            Provider<FcbUrls> urlProvider) {
        return new RecommendedForYouRepositoryFactory(serviceProvider, localePreferencesProvider, videoMapperProvider, errorMapperProvider, urlProvider);
    }

    /**
     * Builds a repository from dependencies that are already resolved, with no provider involved,
     * so it can also be called outside the graph. It checks none of its arguments and passes each
     * one, null or not, straight to the constructor.
     */
    public static RecommendedForYouRepositoryImpl newInstance(RecommendedForYouService service,
                                                              LocaleResolver localePreferences, VideoMapper videoMapper,
                                                              ThrowableErrorMapper errorMapper, FcbUrls urls) {
        return new RecommendedForYouRepositoryImpl(service, localePreferences, videoMapper, errorMapper, urls);
    }
}
