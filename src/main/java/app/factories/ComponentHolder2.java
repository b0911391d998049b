package app.factories;

import app.di5.Dependencies;

/** Holds the process-wide component. */
public abstract class ComponentHolder2 {
  /**
   * Unsynchronized static fields; they stay null until something assigns them.
   */
  public static AppComponent module;

  public static Dependencies component;

}
