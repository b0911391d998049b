/*
 * Supplies GenderMapper instances for injection: create() returns one shared factory, and each
 * get() builds a fresh mapper through newInstance().
 */
package com.pl.barcelona.data.sso;

import dagger.internal.Factory;

public final class GenderEntityMapperFactory implements Factory {
  @Override
  public com.pl.barcelona.data.sso.GenderMapper get() {
    return newInstance();
  }

  public static GenderEntityMapperFactory create() {
    return Holder.getInstance();
  }

  public static GenderMapper newInstance() {
    return new GenderMapper();
  }

  /**
   * INSTANCE is built when Holder is first loaded, so every create() call returns the same
   * factory.
   */
  public static final class Holder {
    private static final GenderEntityMapperFactory INSTANCE = new GenderEntityMapperFactory();

    private Holder() {
    }

    public static GenderEntityMapperFactory getInstance() {
      return Holder.INSTANCE;
    }
  }
}
