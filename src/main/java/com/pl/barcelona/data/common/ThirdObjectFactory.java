package com.pl.barcelona.data.common;

import dagger.internal.Factory;

/**
 * Each get() returns a new ConsentChecks; create() always returns the same factory instance.
 */
public final class ThirdObjectFactory implements Factory {
  @Override
  public ConsentChecks get() {
    return newInstance();
  }

  public static ThirdObjectFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ConsentChecks newInstance() {
    return new ConsentChecks();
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
