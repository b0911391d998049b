/*
 * Produces an SsoTokenStore from an Android Context and an SsoTypeRepository through
 * SecurityModule.tokenRepository. Both inputs come from providers resolved inside get(). The
 * static helper applies Preconditions.checkNotNullFromProvides to the module's result before
 * returning it, and nothing is cached between calls.
 */
package app.di4;

import android.content.Context;

import app.inject.Factory2;

import javax.inject.Provider;

import app.async.Preconditions;
import com.pl.barcelona.data.sso.SsoTokenStore;
import sso.SsoTypeRepository;

public final class TokenRepositoryFactory implements Factory2<SsoTokenStore> {
  private final SecurityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SsoTypeRepository> ssoTypeRepositoryProvider;

  public TokenRepositoryFactory(
      SecurityModule module,
      Provider<Context> contextProvider,
      Provider<SsoTypeRepository> ssoTypeRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ssoTypeRepositoryProvider = ssoTypeRepositoryProvider;
  }

  @Override
  public SsoTokenStore get() {
    // The Context is resolved before the SsoTypeRepository because Java evaluates arguments left
    // to right. A throwing provider leaves the module uncalled.
    return tokenRepository(module, contextProvider.get(), ssoTypeRepositoryProvider.get());
  }

  public static TokenRepositoryFactory create(
      SecurityModule module,
      Provider<Context> contextProvider,
      Provider<SsoTypeRepository> ssoTypeRepositoryProvider) {
    return new TokenRepositoryFactory(module, contextProvider, ssoTypeRepositoryProvider);
  }

  /**
   * The parameter named tokenRepository holds the SsoTypeRepository, not a token store.
   */
  public static SsoTokenStore tokenRepository(
      SecurityModule instance, Context context, SsoTypeRepository tokenRepository) {
    SsoTokenStore store = instance.tokenRepository(context, tokenRepository);
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
