/*
 * Supplies BioRepository instances to Dagger, built from a content service and a locale resolver.
 * create stores the providers, and each get call resolves both and constructs a fresh repository
 * through newInstance.
 */
package com.pl.barcelona.data.repository;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.ContentService;
import com.pl.barcelona.data.common.LocaleResolver;

import javax.inject.Provider;

public final class ContentRepositoryFactory implements Factory {
    private final Provider<ContentService> contentServiceProvider;

    private final Provider<LocaleResolver> localePreferencesProvider;

    @Override
    public BioRepository get() {
        // The content service comes first and the locale resolver second, matching the
        // BioRepository constructor order.
        return newInstance(contentServiceProvider.get(), localePreferencesProvider.get());
    }

    public ContentRepositoryFactory(Provider<ContentService> contentServiceProvider,
                                    Provider<LocaleResolver> localePreferencesProvider) {
        this.contentServiceProvider = contentServiceProvider;
        this.localePreferencesProvider = localePreferencesProvider;
    }

    public static ContentRepositoryFactory create(Provider<ContentService> contentServiceProvider,
                                                  Provider<LocaleResolver> localePreferencesProvider) {
        return new ContentRepositoryFactory(contentServiceProvider, localePreferencesProvider);
    }

    /**
     * Builds from already resolved values. No checks are made, and every call returns a distinct
     * BioRepository.
     */
    public static BioRepository newInstance(ContentService contentService,
                                            LocaleResolver localePreferences) {
        return new BioRepository(contentService, localePreferences);
    }
}
