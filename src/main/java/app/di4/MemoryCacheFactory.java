/*
 * Supplies a Map of String keys to Object values from AppModule.provideMemoryCache. Each get()
 * calls the module again and runs the map through Preconditions.checkNotNullFromProvides. Whether
 * the same map comes back each time depends on the module, not on this factory.
 */
package app.di4;

import java.util.Map;

import app.inject.Factory2;

import app.async.Preconditions;

public final class MemoryCacheFactory implements Factory2<Map<String, Object>> {
  private final AppModule module;

  public MemoryCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Map<String, Object> get() {
    return provideMemoryCache(module);
  }

  public static MemoryCacheFactory create(AppModule module) {
    return new MemoryCacheFactory(module);
  }

  public static Map<String, Object> provideMemoryCache(AppModule instance) {
    Map<String, Object> cache = instance.provideMemoryCache();
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
