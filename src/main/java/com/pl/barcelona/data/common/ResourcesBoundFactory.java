/*
 * Dagger factory producing a LocaleResolver from Android Resources; every get() builds a new
 * resolver from the provider's current value.
 */
package com.pl.barcelona.data.common;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesBoundFactory implements Factory<LocaleResolver> {
  private final Provider resourcesProvider;

  public ResourcesBoundFactory(Provider resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LocaleResolver get() {
    // The Resources provider is raw, so this cast is the only type check.
    return newInstance((Resources)resourcesProvider.get());
  }

  public static ResourcesBoundFactory create(Provider resourcesProvider) {
    return new ResourcesBoundFactory(resourcesProvider);
  }

  public static LocaleResolver newInstance(Resources resources) {
    return new LocaleResolver(resources);
  }
}
