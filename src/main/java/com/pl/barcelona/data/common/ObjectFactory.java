package com.pl.barcelona.data.common;

import factory.Provider2;

/**
 * Stateless; every get() builds a fresh SortOrderMapper, while create() always hands back the one
 * shared factory.
 */
public final class ObjectFactory implements Provider2 {
  @Override
  public SortOrderMapper get() {
    return newInstance();
  }

  public static ObjectFactory create() {
    return InstanceHolder.getInstance();
  }

  public static SortOrderMapper newInstance() {
    return new SortOrderMapper();
  }

  public static final class InstanceHolder {
    private static final ObjectFactory INSTANCE = new ObjectFactory();

    private InstanceHolder() {
    }

    public static ObjectFactory getInstance() {
      return INSTANCE;
    }
  }
}
