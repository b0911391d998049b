/*
 * Supplies QuizRepositoryImpl instances for Dagger from eight providers: the quiz mapper, the
 * throwable error mapper, the locale resolver, the voting API, the quiz API, the quiz DAO, the SSO
 * type repository and the SSO repository. The constructor and create only hold the providers. Each
 * get() resolves all eight in declaration order and passes the values through newInstance to the
 * repository constructor, so every call builds a new repository. The error mapper supplied here is
 * the one QuizErrorFunction later reads through getErrorMapper, and the DAO comes from
 * QuizDaoFactory.
 */
package com.pl.barcelona.data.quiz;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.ThrowableErrorMapper;
import com.pl.barcelona.data.common.LocaleResolver;
import com.pl.barcelona.domain.native_sso.SsoRepository;

import sso.SsoTypeRepository;

import javax.inject.Provider;

/**
 * The Factory type is raw, and get() below narrows the return type to QuizRepositoryImpl.
 */
public final class QuizRepositoryFactory implements Factory {

  private final Provider<QuizMapper> quizEntityMapperProvider;

  private final Provider<ThrowableErrorMapper> errorMapperProvider;

  private final Provider<LocaleResolver> localePreferencesProvider;

  private final Provider<QuizVotingApi> quizVotingServiceProvider;

  private final Provider<QuizApi> quizServiceProvider;

  /**
   * Its values come from QuizDaoFactory, so each get() here asks the quiz module for a DAO again.
   */
  private final Provider<QuizDao> quizDaoProvider;

  private final Provider<SsoTypeRepository> ssoTypeRepositoryProvider;

  private final Provider<SsoRepository> nativeSsoRepositoryProvider;

  public QuizRepositoryFactory(Provider<QuizMapper> quizEntityMapperProvider,
      Provider<ThrowableErrorMapper> errorMapperProvider,
      Provider<LocaleResolver> localePreferencesProvider,
      Provider<QuizVotingApi> quizVotingServiceProvider, Provider<QuizApi> quizServiceProvider,
      Provider<QuizDao> quizDaoProvider, Provider<SsoTypeRepository> ssoTypeRepositoryProvider,
      Provider<SsoRepository> nativeSsoRepositoryProvider) {
    this.quizEntityMapperProvider = quizEntityMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.localePreferencesProvider = localePreferencesProvider;
    this.quizVotingServiceProvider = quizVotingServiceProvider;
    this.quizServiceProvider = quizServiceProvider;
    this.quizDaoProvider = quizDaoProvider;
    this.ssoTypeRepositoryProvider = ssoTypeRepositoryProvider;
    this.nativeSsoRepositoryProvider = nativeSsoRepositoryProvider;
  }

  /**
   * The eight providers are read left to right, and a throwing provider stops construction before
   * the later ones are asked.
   */
  @Override
  public QuizRepositoryImpl get() {
    // The argument order must match newInstance. The parameter types all differ, so a swap is
    // caught at compile time.
    return newInstance(quizEntityMapperProvider.get(), errorMapperProvider.get(), localePreferencesProvider.get(), quizVotingServiceProvider.get(), quizServiceProvider.get(), quizDaoProvider.get(), ssoTypeRepositoryProvider.get(), nativeSsoRepositoryProvider.get());
  }

  /**
   * Only wraps the providers in a new factory, and no dependency is resolved here.
   */
  public static QuizRepositoryFactory create(Provider<QuizMapper> quizEntityMapperProvider,
      Provider<ThrowableErrorMapper> errorMapperProvider,
      Provider<LocaleResolver> localePreferencesProvider,
      Provider<QuizVotingApi> quizVotingServiceProvider, Provider<QuizApi> quizServiceProvider,
      Provider<QuizDao> quizDaoProvider, Provider<SsoTypeRepository> ssoTypeRepositoryProvider,
      Provider<SsoRepository> nativeSsoRepositoryProvider) {
    return new QuizRepositoryFactory(quizEntityMapperProvider, errorMapperProvider, localePreferencesProvider, quizVotingServiceProvider, quizServiceProvider, quizDaoProvider, ssoTypeRepositoryProvider, nativeSsoRepositoryProvider);
  }

  /**
   * Builds the repository from ready instances, and get() uses this same path. The parameter order
   * mirrors the QuizRepositoryImpl constructor.
   */
  public static QuizRepositoryImpl newInstance(QuizMapper quizEntityMapper,
      ThrowableErrorMapper errorMapper, LocaleResolver localePreferences,
      QuizVotingApi quizVotingService, QuizApi quizService, QuizDao quizDao,
      SsoTypeRepository ssoTypeRepository, SsoRepository nativeSsoRepository) {
    return new QuizRepositoryImpl(quizEntityMapper, errorMapper, localePreferences, quizVotingService, quizService, quizDao, ssoTypeRepository, nativeSsoRepository);
  }
}
