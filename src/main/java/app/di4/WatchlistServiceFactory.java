/*
 * Produces a WatchlistService from a Retrofit through NetworkModule2.watchlistService. get() reads
 * the Retrofit provider each time and forwards to the static helper. That helper applies
 * Preconditions.checkNotNullFromProvides to the module's result before returning it.
 */
package app.di4;

import app.inject.Factory2;

import javax.inject.Provider;

import app.async.Preconditions;
import com.pl.barcelona.data.watchlist.WatchlistService;
import retrofit2.Retrofit;

public final class WatchlistServiceFactory implements Factory2<WatchlistService> {
  private final NetworkModule2 module;

  private final Provider<Retrofit> retrofitProvider;

  public WatchlistServiceFactory(
      NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WatchlistService get() {
    // If the Retrofit provider throws, the module is never reached and no service is built.
    return watchlistService(module, retrofitProvider.get());
  }

  public static WatchlistServiceFactory create(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    return new WatchlistServiceFactory(module, retrofitProvider);
  }

  public static WatchlistService watchlistService(NetworkModule2 instance, Retrofit retrofit) {
    WatchlistService service = instance.watchlistService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
