/*
 * A dependency-injection factory for NewsRepositoryImpl. It holds one provider per constructor
 * argument and asks none of them until get(), so building the factory touches no dependency.
 * Dagger's Factory is itself a Provider, so the article mapper provider passed in can be a
 * NewsRepositoryFactory.
 */
package com.pl.barcelona.data.news;

import com.pl.barcelona.data.common.ContentService;
import com.pl.barcelona.data.common.LocaleResolver;
import com.pl.barcelona.data.common.ThrowableErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the news repository over the content service; every get() builds a new one.
 */
public final class NewsFeedFactory implements Factory<NewsRepositoryImpl> {
    private final Provider<ContentService> contentServiceProvider;
    private final Provider<LocaleResolver> localePreferencesProvider;
    private final Provider<ThrowableErrorMapper> errorMapperProvider;
    private final Provider<NewsArticleMapper> newsArticleMapperProvider;

    public NewsFeedFactory(Provider<ContentService> contentServiceProvider, Provider<LocaleResolver> localePreferencesProvider,
            Provider<ThrowableErrorMapper> errorMapperProvider, Provider<NewsArticleMapper> newsArticleMapperProvider) {
        this.contentServiceProvider = contentServiceProvider;
        this.localePreferencesProvider = localePreferencesProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.newsArticleMapperProvider = newsArticleMapperProvider;
    }

    @Override
    public NewsRepositoryImpl get() {
        // Each call asks all four providers again. Whether the content service, locale resolver,
        // error mapper and article mapper are shared between repositories therefore depends on how
        // each provider is scoped, not on this class.
        return new NewsRepositoryImpl(contentServiceProvider.get(), localePreferencesProvider.get(), errorMapperProvider.get(), newsArticleMapperProvider.get());
    }

    public static NewsFeedFactory create(Provider<ContentService> contentServiceProvider, Provider<LocaleResolver> localePreferencesProvider,
            Provider<ThrowableErrorMapper> errorMapperProvider, Provider<NewsArticleMapper> newsArticleMapperProvider) {
        return new NewsFeedFactory(contentServiceProvider, localePreferencesProvider, errorMapperProvider, newsArticleMapperProvider);
    }
}
