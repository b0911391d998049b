/*
 * Builds UserUpdateRepositoryImpl from three providers: the remote update service, the native
 * token storage and the user repository. get pulls one instance from each provider per call and
 * passes them to newInstance, which only calls the constructor. create merely wraps the providers,
 * so no dependency is resolved until get runs.
 */
package com.pl.barcelona.data.user_update;

import di.Provider2;

import com.pl.barcelona.data.native_sso.NativeTokenStorage;

import javax.inject.Provider;

import user.UserRepository;

public final class UserUpdateRepositoryFactory implements Provider2<UserUpdateRepositoryImpl> {
  private final Provider<UserUpdateService> userUpdateServiceProvider;

  /**
   * Typed as NativeTokenStorage; its value fills the constructor's second argument.
   */
  private final Provider<NativeTokenStorage> nativeTokenManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserUpdateRepositoryFactory(Provider<UserUpdateService> userUpdateServiceProvider,
      Provider<NativeTokenStorage> nativeTokenManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userUpdateServiceProvider = userUpdateServiceProvider;
    this.nativeTokenManagerProvider = nativeTokenManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserUpdateRepositoryImpl get() {
    // Providers are queried in constructor order: service, token storage, then user repository.
    return newInstance(userUpdateServiceProvider.get(), nativeTokenManagerProvider.get(), userRepositoryProvider.get());
  }

  public static UserUpdateRepositoryFactory create(
      Provider<UserUpdateService> userUpdateServiceProvider,
      Provider<NativeTokenStorage> nativeTokenManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserUpdateRepositoryFactory(userUpdateServiceProvider, nativeTokenManagerProvider, userRepositoryProvider);
  }

  public static UserUpdateRepositoryImpl newInstance(UserUpdateService userUpdateService,
      NativeTokenStorage nativeTokenManager, UserRepository userRepository) {
    return new UserUpdateRepositoryImpl(userUpdateService, nativeTokenManager, userRepository);
  }
}
