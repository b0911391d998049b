/*
 * Dagger factory for SponsorMapper, which needs no dependencies. create() returns one shared
 * factory from a holder class initialized on first use, while get() and newInstance() each
 * construct a new SponsorMapper.
 */
package com.pl.barcelona.data.common;

import dagger.internal.Factory;

public final class SecondObjectFactory implements Factory<SponsorMapper> {
  @Override
  public SponsorMapper get() {
    return newInstance();
  }

  public static SecondObjectFactory create() {
    return InstanceHolder.getInstance();
  }

  public static SponsorMapper newInstance() {
    return new SponsorMapper();
  }

  public static final class InstanceHolder {
    private static final SecondObjectFactory INSTANCE = new SecondObjectFactory();

    private InstanceHolder() {
    }

    public static SecondObjectFactory getInstance() {
      return INSTANCE;
    }
  }
}
