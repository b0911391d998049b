/*
 * Produces a ContentService from a Retrofit by way of NetworkModule2.contentService. On each get()
 * the Retrofit provider is read and the module builds the service from it. The result passes
 * through Preconditions.checkNotNullFromProvides before it is returned.
 */
package app.di4;

import app.inject.Factory2;

import javax.inject.Provider;

import app.async.Preconditions;
import com.pl.barcelona.data.common.ContentService;
import retrofit2.Retrofit;

public final class ContentServiceFactory implements Factory2<ContentService> {
  private final NetworkModule2 module;

  private final Provider<Retrofit> retrofitProvider;

  public ContentServiceFactory(
      NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentService get() {
    return contentService(module, retrofitProvider.get());
  }

  /**
   * Takes an already resolved Retrofit, so no provider is involved when this is called directly.
   */
  public static ContentService contentService(NetworkModule2 instance, Retrofit retrofit) {
    ContentService service = instance.contentService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  public static ContentServiceFactory create(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    return new ContentServiceFactory(module, retrofitProvider);
  }
}
