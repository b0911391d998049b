/*
 * Supplies QuizDao for Dagger by taking the FcbDatabase from its provider on each get() and asking
 * QuizModule's companion to produce the DAO.
 */
package com.pl.barcelona.data.quiz;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.pl.barcelona.data.common.FcbDatabase;

import javax.inject.Provider;

public final class QuizDaoFactory implements Factory<QuizDao> {

  private final Provider<FcbDatabase> fcbDatabaseProvider;

  public QuizDaoFactory(Provider<FcbDatabase> fcbDatabaseProvider) {
    this.fcbDatabaseProvider = fcbDatabaseProvider;
  }

  @Override
  public QuizDao get() {
    return provideQuizDao(fcbDatabaseProvider.get());
  }

  public static QuizDaoFactory create(Provider<FcbDatabase> fcbDatabaseProvider) {
    return new QuizDaoFactory(fcbDatabaseProvider);
  }

  /**
   * Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns null, so
   * injection never receives a null QuizDao.
   */
  public static QuizDao provideQuizDao(FcbDatabase fcbDatabase) {
    QuizDao quizDao = QuizModule.Companion.provideQuizDao(fcbDatabase);
    Preconditions.checkNotNullFromProvides(quizDao);
    return quizDao;
  }
}
