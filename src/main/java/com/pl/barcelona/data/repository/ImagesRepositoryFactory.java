/*
 * Supplies ImagesRepository instances to Dagger, built from a content service and a locale
 * resolver. create stores the providers, and each get call resolves both and constructs a fresh
 * repository through newInstance.
 */
package com.pl.barcelona.data.repository;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.ContentService;
import com.pl.barcelona.data.common.LocaleResolver;

import javax.inject.Provider;

public final class ImagesRepositoryFactory implements Factory {
    private final Provider<ContentService> contentServiceProvider;

    private final Provider<LocaleResolver> localePreferencesProvider;

    @Override
    public ImagesRepository get() {
        // The content service comes first and the locale resolver second, matching the
        // ImagesRepository constructor order.
        return newInstance(contentServiceProvider.get(), localePreferencesProvider.get());
    }

    public ImagesRepositoryFactory(Provider<ContentService> contentServiceProvider,
                                   Provider<LocaleResolver> localePreferencesProvider) {
        this.contentServiceProvider = contentServiceProvider;
        this.localePreferencesProvider = localePreferencesProvider;
    }

    public static ImagesRepositoryFactory create(Provider<ContentService> contentServiceProvider,
                                                 Provider<LocaleResolver> localePreferencesProvider) {
        return new ImagesRepositoryFactory(contentServiceProvider, localePreferencesProvider);
    }

    /**
     * Builds from already resolved values. No checks are made, and every call returns a distinct
     * ImagesRepository.
     */
    public static ImagesRepository newInstance(ContentService contentService,
                                               LocaleResolver localePreferences) {
        return new ImagesRepository(contentService, localePreferences);
    }
}
