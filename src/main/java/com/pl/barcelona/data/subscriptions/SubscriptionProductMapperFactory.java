/*
 * Supplies SubscriptionMapper instances for injection, building a new one on each get() from the
 * LocaleResolver that the provider returns.
 */
package com.pl.barcelona.data.subscriptions;

import com.pl.barcelona.data.common.LocaleResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionProductMapperFactory implements Factory {
  /**
   * Raw provider whose value is cast to LocaleResolver in get(), so any other type fails there
   * with ClassCastException.
   */
  private final Provider localePreferencesProvider;

  @Override
  public SubscriptionMapper get() {
    return newInstance((LocaleResolver) localePreferencesProvider.get());
  }

  public SubscriptionProductMapperFactory(Provider provider) {
    localePreferencesProvider = provider;
  }

  public static SubscriptionProductMapperFactory create(Provider provider) {
    return new SubscriptionProductMapperFactory(provider);
  }

  public static SubscriptionMapper newInstance(LocaleResolver localeResolver) {
    return new SubscriptionMapper(localeResolver);
  }
}
