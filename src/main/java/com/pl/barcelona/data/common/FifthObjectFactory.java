/*
 * Dagger factory for ReferenceMapper, which needs no dependencies. create() returns one shared
 * factory from a holder class that is initialized on first use, while get() and newInstance() each
 * build a new ReferenceMapper on every call.
 */
package com.pl.barcelona.data.common;

import dagger.internal.Factory;

public final class FifthObjectFactory implements Factory<ReferenceMapper> {
  @Override
  public ReferenceMapper get() {
    return newInstance();
  }

  public static FifthObjectFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ReferenceMapper newInstance() {
    return new ReferenceMapper();
  }

  public static final class InstanceHolder {
    private static final FifthObjectFactory INSTANCE = new FifthObjectFactory();

    private InstanceHolder() {
    }

    public static FifthObjectFactory getInstance() {
      return INSTANCE;
    }
  }
}
