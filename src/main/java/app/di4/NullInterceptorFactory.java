/*
 * Supplies an OkHttp Interceptor from NetworkModule.provideNullInterceptor, with no inputs besides
 * the module. get() forwards to the static helper, which runs the interceptor through
 * Preconditions.checkNotNullFromProvides before returning it. Nothing is cached between calls.
 */
package app.di4;

import app.inject.Factory2;

import app.async.Preconditions;
import okhttp3.Interceptor;

public final class NullInterceptorFactory implements Factory2<Interceptor> {
  private final NetworkModule module;

  public NullInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideNullInterceptor(module);
  }

  public static NullInterceptorFactory create(NetworkModule module) {
    return new NullInterceptorFactory(module);
  }

  public static Interceptor provideNullInterceptor(NetworkModule instance) {
    Interceptor interceptor = instance.provideNullInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
