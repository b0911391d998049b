/*
 * Dagger factory that builds a McStatsFormWidget around a McStatsFormAdapter taken from the held
 * provider. Callers use create() to wire the provider, or newInstance() to pass an adapter
 * directly.
 */
package com.pl.barcelona.matchcentre.info.stats.widget;

import dagger.internal.Factory;

import com.pl.barcelona.matchcentre.info.stats.view.McStatsFormAdapter;

import javax.inject.Provider;

public final class McStatsFormWidget_Factory implements Factory {
  private final Provider mcStatsFormAdapterProvider;

  public McStatsFormWidget_Factory(Provider mcStatsFormAdapterProvider) {
    this.mcStatsFormAdapterProvider = mcStatsFormAdapterProvider;
  }

  @Override
  public McStatsFormWidget get() {
    // The adapter is fetched anew for each widget, so sharing depends on how the provider scopes
    // it. A wrong type fails the cast.
    return newInstance((McStatsFormAdapter) mcStatsFormAdapterProvider.get());
  }

  public static McStatsFormWidget_Factory create(Provider mcStatsFormAdapterProvider) {
    return new McStatsFormWidget_Factory(mcStatsFormAdapterProvider);
  }

  public static McStatsFormWidget newInstance(McStatsFormAdapter mcStatsFormAdapter) {
    return new McStatsFormWidget(mcStatsFormAdapter);
  }
}
