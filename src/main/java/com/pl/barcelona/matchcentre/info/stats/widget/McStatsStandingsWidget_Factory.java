/*
 * Dagger factory for McStatsStandingsWidget, which takes no dependencies. create() hands out one
 * shared factory, and get() and newInstance() create a new widget on each call.
 */
package com.pl.barcelona.matchcentre.info.stats.widget;

import dagger.internal.Factory;

public final class McStatsStandingsWidget_Factory implements Factory {
  @Override
  public McStatsStandingsWidget get() {
    return newInstance();
  }

  public static McStatsStandingsWidget_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static McStatsStandingsWidget newInstance() {
    return new McStatsStandingsWidget();
  }

  public static final class InstanceHolder {
    /**
     * Lazily created on the first getInstance() call, when this holder class loads.
     */
    private static final McStatsStandingsWidget_Factory INSTANCE =
        new McStatsStandingsWidget_Factory();

    private InstanceHolder() {}

    public static McStatsStandingsWidget_Factory getInstance() {
      return INSTANCE;
    }
  }
}
