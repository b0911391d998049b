/*
 * Supplies QuizMapper instances for Dagger, each built from a SponsorMapper that the provider
 * returns at get() time. create only stores the provider. Every get() or newInstance call
 * constructs a new QuizMapper.
 */
package com.pl.barcelona.data.quiz;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.SponsorMapper;

import javax.inject.Provider;

public final class QuizEntityMapperFactory implements Factory<QuizMapper> {

  private final Provider<SponsorMapper> sponsorEntityMapperProvider;

  public QuizEntityMapperFactory(Provider<SponsorMapper> sponsorEntityMapperProvider) {
    this.sponsorEntityMapperProvider = sponsorEntityMapperProvider;
  }

  /**
   * The sponsor provider is read on every call, so each new QuizMapper receives whatever
   * SponsorMapper the provider yields then.
   */
  @Override
  public QuizMapper get() {
    return newInstance(sponsorEntityMapperProvider.get());
  }

  public static QuizEntityMapperFactory create(Provider<SponsorMapper> sponsorEntityMapperProvider) {
    return new QuizEntityMapperFactory(sponsorEntityMapperProvider);
  }

  public static QuizMapper newInstance(SponsorMapper sponsorMapper) {
    return new QuizMapper(sponsorMapper);
  }
}
