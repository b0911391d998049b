/*
 * Produces an OkHttp Interceptor by resolving Android Resources and passing them to
 * NetworkModule.provideUserAgentInterceptor. get() reads the Resources provider each time and
 * forwards to the static helper. That helper runs the interceptor through
 * Preconditions.checkNotNullFromProvides before returning it.
 */
package app.di4;

import android.content.res.Resources;

import app.inject.Factory2;

import javax.inject.Provider;

import app.async.Preconditions;
import okhttp3.Interceptor;

public final class UserAgentInterceptorFactory implements Factory2<Interceptor> {
  private final NetworkModule module;

  private final Provider<Resources> resourcesProvider;

  public UserAgentInterceptorFactory(
      NetworkModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Interceptor get() {
    return provideUserAgentInterceptor(module, resourcesProvider.get());
  }

  public static UserAgentInterceptorFactory create(NetworkModule module, Provider<Resources> resourcesProvider) {
    return new UserAgentInterceptorFactory(module, resourcesProvider);
  }

  /**
   * Callers that already hold Resources can build the interceptor directly, and the same check
   * still runs.
   */
  public static Interceptor provideUserAgentInterceptor(NetworkModule instance, Resources resources) {
    Interceptor interceptor = instance.provideUserAgentInterceptor(resources);
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
