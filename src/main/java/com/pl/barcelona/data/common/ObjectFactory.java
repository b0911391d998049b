/*
 * Dagger factory for SortOrderMapper with no inputs; create() returns a single shared factory from
 * the holder class, yet each get() or newInstance() call builds a new SortOrderMapper.
 */
package com.pl.barcelona.data.common;

import dagger.internal.Factory;

public final class ObjectFactory implements Factory<SortOrderMapper> {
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
