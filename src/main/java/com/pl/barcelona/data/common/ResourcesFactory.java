/*
 * Dagger factory producing a CategoryTextResolver from Android Resources; every get() builds a new
 * resolver from the provider's current value.
 */
package com.pl.barcelona.data.common;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesFactory implements Factory<CategoryTextResolver> {
  private final Provider resourcesProvider;

  public ResourcesFactory(Provider resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CategoryTextResolver get() {
    // The Resources provider is raw, so this cast is the only type check.
    return newInstance((Resources)resourcesProvider.get());
  }

  public static ResourcesFactory create(Provider resourcesProvider) {
    return new ResourcesFactory(resourcesProvider);
  }

  public static CategoryTextResolver newInstance(Resources resources) {
    return new CategoryTextResolver(resources);
  }
}
