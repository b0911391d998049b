/*
 * Builds an EntitlementsService from a Retrofit through NetworkModule2.entitlementsDataService.
 * get() resolves the Retrofit provider each time and forwards to the static helper. That helper
 * puts the module's result through Preconditions.checkNotNullFromProvides before returning it.
 */
package app.di4;

import app.inject.Factory2;

import javax.inject.Provider;

import app.async.Preconditions;
import com.pl.barcelona.data.videos.EntitlementsService;
import retrofit2.Retrofit;

public final class EntitlementsDataServiceFactory implements Factory2<EntitlementsService> {
  private final NetworkModule2 module;

  private final Provider<Retrofit> retrofitProvider;

  public EntitlementsDataServiceFactory(
      NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EntitlementsService get() {
    return entitlementsDataService(module, retrofitProvider.get());
  }

  public static EntitlementsDataServiceFactory create(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    return new EntitlementsDataServiceFactory(module, retrofitProvider);
  }

  /**
   * Callers that already hold a Retrofit can use this without building the factory. The module
   * call and the check run in the same order as they do through get().
   */
  public static EntitlementsService entitlementsDataService(NetworkModule2 instance,
      Retrofit retrofit) {
    EntitlementsService service = instance.entitlementsDataService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
