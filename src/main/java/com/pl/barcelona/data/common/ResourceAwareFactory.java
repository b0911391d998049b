/*
 * Dagger factory that builds a CompetitionFilterMapper from a ResourceProvider.
 */
package com.pl.barcelona.data.common;

import dagger.internal.Factory;
import api.response.ResourceProvider;

import javax.inject.Provider;

public final class ResourceAwareFactory implements Factory {
  private final Provider resourceProvider;

  public ResourceAwareFactory(Provider resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public CompetitionFilterMapper get() {
    // Each call fetches the provider's current value and makes a new mapper; the raw Provider
    // means a wrong type fails here with a ClassCastException.
    return newInstance((ResourceProvider)resourceProvider.get());
  }

  public static ResourceAwareFactory create(Provider resourceProvider) {
    return new ResourceAwareFactory(resourceProvider);
  }

  public static CompetitionFilterMapper newInstance(ResourceProvider resourceProvider) {
    return new CompetitionFilterMapper(resourceProvider);
  }
}
