/*
 * Supplies StorytellerPreferences for injection: each get() takes a Context from the provider and
 * builds the preferences through the companion of StorytellerModule2.
 */
package com.pl.barcelona.data.storyteller;

import android.content.Context;

import com.pl.barcelona.data.common.StorytellerPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorytellerPreferencesFactory implements Factory {
  private final Provider contextProvider;

  @Override
  public StorytellerPreferences get() {
    return provideStorytellerPreferences((Context) contextProvider.get());
  }

  public StorytellerPreferencesFactory(Provider provider) {
    contextProvider = provider;
  }

  public static StorytellerPreferencesFactory create(Provider provider) {
    return new StorytellerPreferencesFactory(provider);
  }

  /**
   * Can be called without a factory instance; checkNotNullFromProvides turns a null from the
   * module into an exception instead of passing it on.
   */
  public static StorytellerPreferences provideStorytellerPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(StorytellerModule2.Companion.provideStorytellerPreferences(context));
  }
}
