/*
 * Dagger factory for ThrowableErrorMapper, which takes no constructor arguments. create() hands
 * out a single shared factory held by a holder class initialized on first use; get() and
 * newInstance() each construct a new mapper.
 */
package com.pl.barcelona.data.common;

import dagger.internal.Factory;

public final class FourthObjectFactory implements Factory<ThrowableErrorMapper> {
  @Override
  public ThrowableErrorMapper get() {
    return newInstance();
  }

  public static FourthObjectFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ThrowableErrorMapper newInstance() {
    return new ThrowableErrorMapper();
  }

  public static final class InstanceHolder {
    private static final FourthObjectFactory INSTANCE = new FourthObjectFactory();

    private InstanceHolder() {
    }

    public static FourthObjectFactory getInstance() {
      return INSTANCE;
    }
  }
}
