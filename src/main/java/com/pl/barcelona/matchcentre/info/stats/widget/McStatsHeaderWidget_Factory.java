/*
 * Dagger factory that builds a McStatsHeaderWidget from Resources, resolving them through the held
 * provider on every get().
 */
package com.pl.barcelona.matchcentre.info.stats.widget;

import dagger.internal.Factory;

import android.content.res.Resources;

import javax.inject.Provider;

public final class McStatsHeaderWidget_Factory implements Factory {
  private final Provider resourcesProvider;

  public McStatsHeaderWidget_Factory(Provider resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public McStatsHeaderWidget get() {
    // Cast needed because the provider is raw. A wrong type fails here, not when the widget is
    // built.
    return newInstance((Resources) resourcesProvider.get());
  }

  public static McStatsHeaderWidget_Factory create(Provider resourcesProvider) {
    return new McStatsHeaderWidget_Factory(resourcesProvider);
  }

  public static McStatsHeaderWidget newInstance(Resources resources) {
    return new McStatsHeaderWidget(resources);
  }
}
