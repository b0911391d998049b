/*
 * Supplies EmojiPromoMapper instances for Dagger, each built from the FcbUrls value that the
 * provider returns when get() runs. create only wraps the provider, and every get() builds a new
 * mapper.
 */
package com.pl.barcelona.data.promo;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.FcbUrls;

import javax.inject.Provider;

public final class PromoUrlMapperFactory implements Factory<EmojiPromoMapper> {

  private final Provider<FcbUrls> urlProvider;

  public PromoUrlMapperFactory(Provider<FcbUrls> urlProvider) {
    this.urlProvider = urlProvider;
  }

  /**
   * The URL provider is read on each call, so the mapper gets whatever FcbUrls the provider yields
   * at that time.
   */
  @Override
  public EmojiPromoMapper get() {
    return newInstance(urlProvider.get());
  }

  public static PromoUrlMapperFactory create(Provider<FcbUrls> urlProvider) {
    return new PromoUrlMapperFactory(urlProvider);
  }

  public static EmojiPromoMapper newInstance(FcbUrls url) {
    return new EmojiPromoMapper(url);
  }
}
