/*
 * Supplies the clap key String from ReactionsModule.Companion and fails through Preconditions if
 * it is null; create() always returns the single instance held in InstanceHolder.
 */
package com.pl.barcelona.data.reactions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClapKeyProvider implements Factory<String> {
  @Override
public String get() {
    return clapKey();
  }

  public static ClapKeyProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String clapKey() {
    String key = ReactionsModule.Companion.clapKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Java initializes this holder on first access, so INSTANCE is built lazily and only once.
   */
  public static final class InstanceHolder {
    private static final ClapKeyProvider INSTANCE = new ClapKeyProvider();

    private InstanceHolder() {}

    public static ClapKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
