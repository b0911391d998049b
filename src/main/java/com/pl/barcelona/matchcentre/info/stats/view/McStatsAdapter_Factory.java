/*
 * Dagger factory for McStatsAdapter, which takes no dependencies. create() always returns the one
 * shared factory, while get() and newInstance() build a new adapter on each call.
 */
package com.pl.barcelona.matchcentre.info.stats.view;

import dagger.internal.Factory;

public final class McStatsAdapter_Factory implements Factory {
  @Override
  public McStatsAdapter get() {
    return newInstance();
  }

  public static McStatsAdapter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static McStatsAdapter newInstance() {
    return new McStatsAdapter();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder first loads, which is on the first create() call.
     */
    private static final McStatsAdapter_Factory INSTANCE = new McStatsAdapter_Factory();

    private InstanceHolder() {}

    public static McStatsAdapter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
