package com.pl.barcelona.matchcentre.info.stats.view;

import Lf.c_2;

public final class McStatsFormAdapter_Factory implements c_2 {
  @Override
  public McStatsFormAdapter get() {
    // Each call makes a new adapter, never a shared one.
    return newInstance();
  }

  public static McStatsFormAdapter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static McStatsFormAdapter newInstance() {
    return new McStatsFormAdapter();
  }

  public static final class InstanceHolder {
    private static final McStatsFormAdapter_Factory INSTANCE = new McStatsFormAdapter_Factory();

    private InstanceHolder() {}

    public static McStatsFormAdapter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
