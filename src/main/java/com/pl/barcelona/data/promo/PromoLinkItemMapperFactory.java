/*
 * Supplies PromoLinkItemMapper instances for Dagger with no dependencies. create always returns
 * the one shared factory kept in a nested holder, while get and newInstance build a new mapper on
 * every call.
 */
package com.pl.barcelona.data.promo;

import dagger.internal.Factory;

public final class PromoLinkItemMapperFactory implements Factory<PromoLinkItemMapper> {

  @Override
  public PromoLinkItemMapper get() {
    return newInstance();
  }

  public static PromoLinkItemMapperFactory create() {
    return PromoLinkItemMapperFactoryHolder.getInstance();
  }

  public static PromoLinkItemMapper newInstance() {
    return new PromoLinkItemMapper();
  }

  /**
   * Holds the shared factory. INSTANCE is built when this class is first initialised, which the
   * JVM does only once even under concurrent first use.
   */
  public static final class PromoLinkItemMapperFactoryHolder {

    private static final PromoLinkItemMapperFactory INSTANCE = new PromoLinkItemMapperFactory();

    private PromoLinkItemMapperFactoryHolder() {
    }

    public static PromoLinkItemMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
