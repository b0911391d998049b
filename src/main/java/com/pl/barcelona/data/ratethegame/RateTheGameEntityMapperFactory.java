/*
 * Dagger factory for RateTheGameMapper: get() resolves the FcbUrls provider and newInstance passes
 * the result to the mapper constructor.
 */
package com.pl.barcelona.data.ratethegame;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.FcbUrls;

import javax.inject.Provider;

public final class RateTheGameEntityMapperFactory implements Factory<RateTheGameMapper> {
  private final Provider<FcbUrls> urlProvider;

  public RateTheGameEntityMapperFactory(Provider<FcbUrls> urlProvider) {
    this.urlProvider = urlProvider;
  }

  @Override
  public RateTheGameMapper get() {
    // There is no caching: every get() resolves the urls again and builds a new mapper.
    return newInstance(urlProvider.get());
  }

  public static RateTheGameEntityMapperFactory create(Provider<FcbUrls> urlProvider) {
    return new RateTheGameEntityMapperFactory(urlProvider);
  }

  public static RateTheGameMapper newInstance(FcbUrls fcbUrls) {
    return new RateTheGameMapper(fcbUrls);
  }
}
