/*
 * A dependency-injection factory for NewsArticleMapper. The category, date and sponsor mapper
 * providers are kept from construction and are only queried inside get(). Because Dagger's Factory
 * is itself a Provider, an instance can serve as the article mapper provider that NewsFeedFactory
 * takes.
 */
package com.pl.barcelona.data.news;

import com.pl.barcelona.data.common.CategoryTextResolver;
import com.pl.barcelona.data.common.CmsDateMapper;
import com.pl.barcelona.data.common.SponsorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NewsArticleMapper from the category, date and sponsor mappers; every get() builds a new
 * one.
 */
public final class NewsRepositoryFactory implements Factory<NewsArticleMapper> {
    private final Provider<CategoryTextResolver> categoryHelperProvider;
    private final Provider<CmsDateMapper> dateTimeMapperProvider;
    private final Provider<SponsorMapper> sponsorEntityMapperProvider;

    public NewsRepositoryFactory(Provider<CategoryTextResolver> categoryHelperProvider,
            Provider<CmsDateMapper> dateTimeMapperProvider, Provider<SponsorMapper> sponsorEntityMapperProvider) {
        this.categoryHelperProvider = categoryHelperProvider;
        this.dateTimeMapperProvider = dateTimeMapperProvider;
        this.sponsorEntityMapperProvider = sponsorEntityMapperProvider;
    }

    @Override
    public NewsArticleMapper get() {
        // The arguments go to the NewsArticleMapper constructor in the order category resolver,
        // date mapper, sponsor mapper, and each provider is asked again on every call.
        return new NewsArticleMapper(categoryHelperProvider.get(), dateTimeMapperProvider.get(), sponsorEntityMapperProvider.get());
    }

    /**
     * A static twin of the constructor that takes the same three providers in the same order.
     */
    public static NewsRepositoryFactory create(Provider<CategoryTextResolver> categoryHelperProvider,
            Provider<CmsDateMapper> dateTimeMapperProvider, Provider<SponsorMapper> sponsorEntityMapperProvider) {
        return new NewsRepositoryFactory(categoryHelperProvider, dateTimeMapperProvider, sponsorEntityMapperProvider);
    }
}
