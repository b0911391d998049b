package com.pl.barcelona.data.promo;

import com.pl.barcelona.data.common.FcbUrls;

import javax.inject.Provider;

/**
 * Factory for EmojiPromoMapper, whose only dependency is FcbUrls.
 */
public final class PromoUrlMapperFactory implements Lf.c_2 {

  private final Provider<FcbUrls> urlProvider;

  public PromoUrlMapperFactory(Provider<FcbUrls> urlProvider) {
    this.urlProvider = urlProvider;
  }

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
