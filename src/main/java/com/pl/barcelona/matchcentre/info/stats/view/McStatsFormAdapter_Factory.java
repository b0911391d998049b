/*
 * Dagger factory for McStatsFormAdapter, which has no dependencies. create() returns a single
 * shared factory; get() and newInstance() return a fresh adapter on each call.
 */
package com.pl.barcelona.matchcentre.info.stats.view;

import dagger.internal.Factory;

public final class McStatsFormAdapter_Factory implements Factory {
  @Override
  public McStatsFormAdapter get() {
    return newInstance();
  }

  public static McStatsFormAdapter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static McStatsFormAdapter newInstance() {
    return new McStatsFormAdapter();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily, since the holder class loads only when getInstance() is first called.
     */
    private static final McStatsFormAdapter_Factory INSTANCE = new McStatsFormAdapter_Factory();

    private InstanceHolder() {}

    public static McStatsFormAdapter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
