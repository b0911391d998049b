/*
 * Produces a VotingService from a Retrofit through NetworkModule2.votingService. get() resolves
 * the Retrofit provider each time and forwards to the static helper. That helper applies
 * Preconditions.checkNotNullFromProvides to the module's result before returning it.
 */
package app.di4;

import app.inject.Factory2;

import javax.inject.Provider;

import app.async.Preconditions;
import com.pl.barcelona.data.teldator.VotingService;
import retrofit2.Retrofit;

public final class VotingServiceFactory implements Factory2<VotingService> {
  private final NetworkModule2 module;

  private final Provider<Retrofit> retrofitProvider;

  public VotingServiceFactory(
      NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VotingService get() {
    // Which Retrofit reaches the module depends entirely on the provider bound at construction.
    return votingService(module, retrofitProvider.get());
  }

  public static VotingServiceFactory create(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    return new VotingServiceFactory(module, retrofitProvider);
  }

  public static VotingService votingService(NetworkModule2 instance, Retrofit retrofit) {
    VotingService service = instance.votingService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
