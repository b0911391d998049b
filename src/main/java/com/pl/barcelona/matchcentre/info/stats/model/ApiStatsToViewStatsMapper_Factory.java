/*
 * Dagger factory that builds an ApiStatsToViewStatsMapper from an injected Resources. get() asks
 * the held provider for Resources on every call, so each call creates a new mapper.
 */
package com.pl.barcelona.matchcentre.info.stats.model;

import dagger.internal.Factory;

import android.content.res.Resources;

import javax.inject.Provider;

public final class ApiStatsToViewStatsMapper_Factory implements Factory {
  private final Provider resourcesProvider;

  public ApiStatsToViewStatsMapper_Factory(Provider resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ApiStatsToViewStatsMapper get() {
    // The provider is raw, so its result must be cast. A provider that yields something other than
    // Resources fails here with ClassCastException.
    return newInstance((Resources) resourcesProvider.get());
  }

  public static ApiStatsToViewStatsMapper_Factory create(Provider resourcesProvider) {
    return new ApiStatsToViewStatsMapper_Factory(resourcesProvider);
  }

  public static ApiStatsToViewStatsMapper newInstance(Resources resources) {
    return new ApiStatsToViewStatsMapper(resources);
  }
}
