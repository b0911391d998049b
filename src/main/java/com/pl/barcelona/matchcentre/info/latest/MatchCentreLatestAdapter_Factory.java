/*
 * Gives Dagger a way to build MatchCentreLatestAdapter, which takes no dependencies, so one
 * stateless factory is shared and every get() call returns a brand-new adapter.
 */
package com.pl.barcelona.matchcentre.info.latest;

import dagger.internal.Factory;

public final class MatchCentreLatestAdapter_Factory implements Factory {
  @Override
  public MatchCentreLatestAdapter get() {
    return newInstance();
  }

  public static MatchCentreLatestAdapter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MatchCentreLatestAdapter newInstance() {
    return new MatchCentreLatestAdapter();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when this class is first used, through create().
   */
  public static final class InstanceHolder {
    private static final MatchCentreLatestAdapter_Factory INSTANCE = new MatchCentreLatestAdapter_Factory();

    private InstanceHolder() {
    }

    public static MatchCentreLatestAdapter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
