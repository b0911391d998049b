/*
 * Dagger factory that builds RateTheGameRepositoryImpl from eight injected providers. get() pulls
 * one value from each provider and hands them to newInstance, which passes them to the constructor
 * in the same order. create() and newInstance() are static entry points: the first takes
 * providers, the second takes ready values.
 */
package com.pl.barcelona.data.ratethegame;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.ContentService;
import com.pl.barcelona.data.common.LocaleResolver;
import com.pl.barcelona.data.common.ThrowableErrorMapper;
import com.pl.barcelona.data.teldator.VotingService;
import com.pl.barcelona.data.promo.EmojiPromoMapper;

import javax.inject.Provider;

import user.UserRepository;

public final class RateTheGameRepositoryFactory implements Factory {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VotingService> votingServiceProvider;

  private final Provider<RateTheGameDao> rateTheGameDaoProvider;

  private final Provider<ContentService> contentServiceProvider;

  private final Provider<RateTheGameMapper> rateTheGameEntityMapperProvider;

  private final Provider<EmojiPromoMapper> emojiEntityMapperProvider;

  private final Provider<LocaleResolver> localePreferencesProvider;

  private final Provider<ThrowableErrorMapper> errorMapperProvider;

  /**
   * This only stores the providers. Nothing is resolved until get() is called, so dependencies are
   * fetched on demand and fetched again on every call.
   */
  public RateTheGameRepositoryFactory(Provider<UserRepository> userRepositoryProvider,
      Provider<VotingService> votingServiceProvider,
      Provider<RateTheGameDao> rateTheGameDaoProvider,
      Provider<ContentService> contentServiceProvider,
      Provider<RateTheGameMapper> rateTheGameEntityMapperProvider,
      Provider<EmojiPromoMapper> emojiEntityMapperProvider,
      Provider<LocaleResolver> localePreferencesProvider,
      Provider<ThrowableErrorMapper> errorMapperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.votingServiceProvider = votingServiceProvider;
    this.rateTheGameDaoProvider = rateTheGameDaoProvider;
    this.contentServiceProvider = contentServiceProvider;
    this.rateTheGameEntityMapperProvider = rateTheGameEntityMapperProvider;
    this.emojiEntityMapperProvider = emojiEntityMapperProvider;
    this.localePreferencesProvider = localePreferencesProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Every call reads all eight providers and constructs a fresh repository. Whether dependencies
   * are shared between repositories is decided by each provider, not by this factory. The declared
   * return type narrows the raw Factory's Object result.
   */
  @Override
  public RateTheGameRepositoryImpl get() {
    return newInstance(userRepositoryProvider.get(), votingServiceProvider.get(), rateTheGameDaoProvider.get(), contentServiceProvider.get(), rateTheGameEntityMapperProvider.get(), emojiEntityMapperProvider.get(), localePreferencesProvider.get(), errorMapperProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same providers.
   */
  public static RateTheGameRepositoryFactory create(Provider<UserRepository> userRepositoryProvider,
      Provider<VotingService> votingServiceProvider,
      Provider<RateTheGameDao> rateTheGameDaoProvider,
      Provider<ContentService> contentServiceProvider,
      Provider<RateTheGameMapper> rateTheGameEntityMapperProvider,
      Provider<EmojiPromoMapper> emojiEntityMapperProvider,
      Provider<LocaleResolver> localePreferencesProvider,
      Provider<ThrowableErrorMapper> errorMapperProvider) {
    return new RateTheGameRepositoryFactory(userRepositoryProvider, votingServiceProvider, rateTheGameDaoProvider, contentServiceProvider, rateTheGameEntityMapperProvider, emojiEntityMapperProvider, localePreferencesProvider, errorMapperProvider);
  }

  /**
   * The argument order must match RateTheGameRepositoryImpl's constructor. Some parameter names
   * differ from their types: localePreferences is a LocaleResolver, and emojiEntityMapper is an
   * EmojiPromoMapper. When editing, match arguments by type.
   */
  public static RateTheGameRepositoryImpl newInstance(UserRepository userRepository,
      VotingService votingService, RateTheGameDao rateTheGameDao, ContentService contentService,
      RateTheGameMapper rateTheGameEntityMapper, EmojiPromoMapper emojiEntityMapper,
      LocaleResolver localePreferences, ThrowableErrorMapper errorMapper) {
    return new RateTheGameRepositoryImpl(userRepository, votingService, rateTheGameDao, contentService, rateTheGameEntityMapper, emojiEntityMapper, localePreferences, errorMapper);
  }
}
