/*
 * Dagger factory for MatchCentreLineupAdapter, which needs no dependencies; one shared stateless
 * factory instance serves every request, and each get() constructs a new adapter.
 */
package com.pl.barcelona.matchcentre.info.lineup;

import dagger.internal.Factory;

public final class MatchCentreLineupAdapter_Factory implements Factory {
  @Override
  public MatchCentreLineupAdapter get() {
    return newInstance();
  }

  public static MatchCentreLineupAdapter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MatchCentreLineupAdapter newInstance() {
    return new MatchCentreLineupAdapter();
  }

  /**
   * The JVM initializes INSTANCE lazily, the first time create() reaches getInstance().
   */
  public static final class InstanceHolder {
    private static final MatchCentreLineupAdapter_Factory INSTANCE = new MatchCentreLineupAdapter_Factory();

    private InstanceHolder() {
    }

    public static MatchCentreLineupAdapter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
