/*
 * Supplies StreamDatesMapper instances for Dagger with no dependencies. create returns a single
 * shared factory from a nested holder class, and each get or newInstance call builds a new
 * StreamDatesMapper.
 */
package com.pl.barcelona.data.promo;

import dagger.internal.Factory;

public final class PromoMetadataMapperFactory implements Factory<StreamDatesMapper> {

  @Override
  public StreamDatesMapper get() {
    return newInstance();
  }

  public static PromoMetadataMapperFactory create() {
    return PromoMetadataMapperFactoryHolder.getInstance();
  }

  public static StreamDatesMapper newInstance() {
    return new StreamDatesMapper();
  }

  /**
   * INSTANCE is created on the holder's first initialisation, which happens on the first create()
   * call and only once.
   */
  public static final class PromoMetadataMapperFactoryHolder {

    private static final PromoMetadataMapperFactory INSTANCE = new PromoMetadataMapperFactory();

    private PromoMetadataMapperFactoryHolder() {
    }

    public static PromoMetadataMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
