/*
 * Dagger factory that builds a McStatsSeasonStatsWidget around a McStatsAdapter. create() wires
 * the provider, and get() pulls an adapter from it each time a widget is made.
 */
package com.pl.barcelona.matchcentre.info.stats.widget;

import dagger.internal.Factory;

import com.pl.barcelona.matchcentre.info.stats.view.McStatsAdapter;

import javax.inject.Provider;

public final class McStatsSeasonStatsWidget_Factory implements Factory {
  private final Provider mcStatsAdapterProvider;

  public McStatsSeasonStatsWidget_Factory(Provider mcStatsAdapterProvider) {
    this.mcStatsAdapterProvider = mcStatsAdapterProvider;
  }

  @Override
  public McStatsSeasonStatsWidget get() {
    // Each widget gets whatever the provider returns. With an unscoped provider that is a new
    // adapter per widget. The cast fails on a wrong type.
    return newInstance((McStatsAdapter) mcStatsAdapterProvider.get());
  }

  public static McStatsSeasonStatsWidget_Factory create(Provider mcStatsAdapterProvider) {
    return new McStatsSeasonStatsWidget_Factory(mcStatsAdapterProvider);
  }

  public static McStatsSeasonStatsWidget newInstance(McStatsAdapter mcStatsAdapter) {
    return new McStatsSeasonStatsWidget(mcStatsAdapter);
  }
}
