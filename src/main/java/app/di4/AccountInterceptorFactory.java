/*
 * Produces an OkHttp Interceptor from NetworkModule.provideAccountInterceptor. get() forwards to
 * the static provideAccountInterceptor, which passes the result through
 * Preconditions.checkNotNullFromProvides before returning it. Nothing is cached, so each get()
 * reaches the module again.
 */
package app.di4;

import app.inject.Factory2;

import app.async.Preconditions;
import okhttp3.Interceptor;

public final class AccountInterceptorFactory implements Factory2<Interceptor> {
  private final NetworkModule module;

  public AccountInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideAccountInterceptor(module);
  }

  public static AccountInterceptorFactory create(NetworkModule module) {
    return new AccountInterceptorFactory(module);
  }

  public static Interceptor provideAccountInterceptor(NetworkModule instance) {
    Interceptor interceptor = instance.provideAccountInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
