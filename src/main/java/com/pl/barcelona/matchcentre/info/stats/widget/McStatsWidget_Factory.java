/*
 * Dagger factory that builds a McStatsWidget around a McStatsAdapter resolved from the held
 * provider on every get(). newInstance() accepts an adapter directly.
 */
package com.pl.barcelona.matchcentre.info.stats.widget;

import dagger.internal.Factory;

import com.pl.barcelona.matchcentre.info.stats.view.McStatsAdapter;

import javax.inject.Provider;

public final class McStatsWidget_Factory implements Factory {
  private final Provider mcStatsAdapterProvider;

  public McStatsWidget_Factory(Provider mcStatsAdapterProvider) {
    this.mcStatsAdapterProvider = mcStatsAdapterProvider;
  }

  @Override
  public McStatsWidget get() {
    // Raw provider result cast to McStatsAdapter; a mismatched type throws ClassCastException.
    return newInstance((McStatsAdapter) mcStatsAdapterProvider.get());
  }

  public static McStatsWidget_Factory create(Provider mcStatsAdapterProvider) {
    return new McStatsWidget_Factory(mcStatsAdapterProvider);
  }

  public static McStatsWidget newInstance(McStatsAdapter mcStatsAdapter) {
    return new McStatsWidget(mcStatsAdapter);
  }
}
