/*
 * Creates WatchlistRepositoryImpl instances from five providers: the remote service, the locale
 * resolver, the local DAO, the mapper and the SSO repository. create only stores the providers,
 * and nothing is resolved until get() runs. Each get() call asks every provider for a value at
 * that moment and passes them to newInstance, so each call builds a new repository from whatever
 * the providers hand out then.
 */
package com.pl.barcelona.data.watchlist;

import com.pl.barcelona.data.common.LocaleResolver;
import com.pl.barcelona.domain.native_sso.SsoRepository;

import di.Provider2;

import javax.inject.Provider;

public final class WatchlistRepositoryImplFactory implements Provider2<WatchlistRepositoryImpl> {
  private final Provider<WatchlistService> watchlistServiceProvider;

  /**
   * Supplies the LocaleResolver, which is passed to the repository as its second argument.
   */
  private final Provider<LocaleResolver> localePreferencesProvider;

  private final Provider<WatchlistDao> watchlistDaoProvider;

  private final Provider<WatchlistMapper> mapperProvider;

  private final Provider<SsoRepository> ssoRepositoryProvider;

  public WatchlistRepositoryImplFactory(Provider<WatchlistService> watchlistServiceProvider,
      Provider<LocaleResolver> localePreferencesProvider,
      Provider<WatchlistDao> watchlistDaoProvider, Provider<WatchlistMapper> mapperProvider,
      Provider<SsoRepository> ssoRepositoryProvider) {
    this.watchlistServiceProvider = watchlistServiceProvider;
    this.localePreferencesProvider = localePreferencesProvider;
    this.watchlistDaoProvider = watchlistDaoProvider;
    this.mapperProvider = mapperProvider;
    this.ssoRepositoryProvider = ssoRepositoryProvider;
  }

  @Override
  public WatchlistRepositoryImpl get() {
    // Providers are resolved left to right; if one throws, construction stops before the later
    // providers are asked.
    return newInstance(watchlistServiceProvider.get(), localePreferencesProvider.get(), watchlistDaoProvider.get(), mapperProvider.get(), ssoRepositoryProvider.get());
  }

  public static WatchlistRepositoryImplFactory create(
      Provider<WatchlistService> watchlistServiceProvider,
      Provider<LocaleResolver> localePreferencesProvider,
      Provider<WatchlistDao> watchlistDaoProvider, Provider<WatchlistMapper> mapperProvider,
      Provider<SsoRepository> ssoRepositoryProvider) {
    return new WatchlistRepositoryImplFactory(watchlistServiceProvider, localePreferencesProvider, watchlistDaoProvider, mapperProvider, ssoRepositoryProvider);
  }

  public static WatchlistRepositoryImpl newInstance(WatchlistService watchlistService,
      LocaleResolver localePreferences, WatchlistDao watchlistDao, WatchlistMapper mapper,
      SsoRepository ssoRepository) {
    // The argument order must match WatchlistRepositoryImpl's constructor: the service comes first
    // and the SSO repository last.
    return new WatchlistRepositoryImpl(watchlistService, localePreferences, watchlistDao, mapper, ssoRepository);
  }
}
