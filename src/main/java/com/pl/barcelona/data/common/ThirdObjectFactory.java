/*
 * Dagger factory for CmsDateMapper, which needs no dependencies. The shared factory lives in
 * InstanceHolder, whose static field is set when that holder class is first initialized, so only
 * one factory object is built per class loader.
 */
package com.pl.barcelona.data.common;

import dagger.internal.Factory;

/**
 * Each get() returns a new CmsDateMapper; create() always returns the same factory instance.
 */
public final class ThirdObjectFactory implements Factory<CmsDateMapper> {
  @Override
  public CmsDateMapper get() {
    return newInstance();
  }

  public static ThirdObjectFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CmsDateMapper newInstance() {
    return new CmsDateMapper();
  }

  public static final class InstanceHolder {
    private static final ThirdObjectFactory INSTANCE = new ThirdObjectFactory();

    private InstanceHolder() {
    }

    public static ThirdObjectFactory getInstance() {
      return INSTANCE;
    }
  }
}
