/*
 * Produces an AppConfigDataService by taking a Retrofit from its provider and passing it to
 * NetworkModule2.appConfigDataService. The provider is read on every get(), before the module
 * call. The module's result goes through Preconditions.checkNotNullFromProvides before it is
 * returned.
 */
package app.di4;

import app.inject.Factory2;

import javax.inject.Provider;

import app.async.Preconditions;
import app.config2.AppConfigDataService;
import retrofit2.Retrofit;

public final class AppConfigDataServiceFactory implements Factory2<AppConfigDataService> {
  private final NetworkModule2 module;

  private final Provider<Retrofit> retrofitProvider;

  public AppConfigDataServiceFactory(
      NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppConfigDataService get() {
    // The Retrofit is fetched first, so if the provider throws, the module is never called.
    return appConfigDataService(module, retrofitProvider.get());
  }

  public static AppConfigDataServiceFactory create(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    return new AppConfigDataServiceFactory(module, retrofitProvider);
  }

  public static AppConfigDataService appConfigDataService(NetworkModule2 instance, Retrofit retrofit) {
    AppConfigDataService service = instance.appConfigDataService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
