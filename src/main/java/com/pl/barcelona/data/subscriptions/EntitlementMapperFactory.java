/*
 * Supplies EntitlementMapper instances for injection: the factory is a single shared object
 * reached through create(), and each get() returns a newly built mapper.
 */
package com.pl.barcelona.data.subscriptions;

import dagger.internal.Factory;

public final class EntitlementMapperFactory implements Factory {
  @Override
  public com.pl.barcelona.data.subscriptions.EntitlementMapper get() {
    return newInstance();
  }

  public static EntitlementMapperFactory create() {
    return Holder.getInstance();
  }

  public static EntitlementMapper newInstance() {
    return new EntitlementMapper();
  }

  /**
   * Holds the shared factory, which is created once when this class is first loaded.
   */
  public static final class Holder {
    private static final EntitlementMapperFactory INSTANCE = new EntitlementMapperFactory();

    private Holder() {
    }

    public static EntitlementMapperFactory getInstance() {
      return Holder.INSTANCE;
    }
  }
}
