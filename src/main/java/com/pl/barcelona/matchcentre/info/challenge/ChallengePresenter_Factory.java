/*
 * Builds ChallengePresenter instances from ten providers for a dependency graph. create and the
 * constructor only store the providers. get() pulls one value from each provider, casts it to the
 * type newInstance expects, and passes all ten to the ChallengePresenter constructor in a fixed
 * order. newInstance can also be called directly with ready-made dependencies, which skips the
 * providers. The factory keeps no presenter, so each get() call builds a new one.
 */
package com.pl.barcelona.matchcentre.info.challenge;

import inject.Provider2;

import ratethegame.AnalyticsSink;

import app.model.MatchUseCase;

import com.pl.barcelona.domain.teldator.TeldaTorUseCase;

import com.pl.barcelona.domain.quiz.QuizUseCase;

import com.pl.barcelona.domain.ratethegame.RateTheGameUseCase;

import teldator.TeldaTorPromoAnalytics;

import javax.inject.Provider;

import promo.data.PromoFlowProvider;

import quiz.QuizAnalytics;

import sso.SsoHolder;

import user.UserSchedulerHolder;

public final class ChallengePresenter_Factory implements Provider2 {
    /**
     * The field names follow the presenter's parameter names, not the types they supply. For
     * example, isUserLoggedInUseCaseProvider yields a UserSchedulerHolder and
     * getSsoTypeUseCaseProvider yields an SsoHolder.
     */
    private final Provider isUserLoggedInUseCaseProvider;
    private final Provider teldaTorUseCaseProvider;
    private final Provider rateTheGameUseCaseProvider;
    private final Provider quizUseCaseProvider;
    private final Provider getMatchUseCaseProvider;
    private final Provider getPromoUseCaseProvider;
    private final Provider teldaTorPromoAnalyticsProvider;
    private final Provider rateTheGameAnalyticsProvider;
    private final Provider quizAnalyticsProvider;
    private final Provider getSsoTypeUseCaseProvider;

    @Override
    public ChallengePresenter get() {
        // Providers are called in field order, so any side effects of their get() calls happen in
        // that order. A provider that returns the wrong type throws ClassCastException here, not
        // when the factory is built.
        return ChallengePresenter_Factory.newInstance(((UserSchedulerHolder)this.isUserLoggedInUseCaseProvider.get()), ((TeldaTorUseCase)this.teldaTorUseCaseProvider.get()), ((RateTheGameUseCase)this.rateTheGameUseCaseProvider.get()), ((QuizUseCase)this.quizUseCaseProvider.get()), ((MatchUseCase)this.getMatchUseCaseProvider.get()), ((PromoFlowProvider)this.getPromoUseCaseProvider.get()), ((TeldaTorPromoAnalytics)this.teldaTorPromoAnalyticsProvider.get()), ((AnalyticsSink)this.rateTheGameAnalyticsProvider.get()), ((QuizAnalytics)this.quizAnalyticsProvider.get()), ((SsoHolder)this.getSsoTypeUseCaseProvider.get()));
    }

    /**
     * The argument order must match the field order exactly. All ten are raw Provider, so the
     * compiler cannot catch a swapped pair: swapping quizUseCaseProvider and
     * getMatchUseCaseProvider would only fail at the casts in get().
     */
    public ChallengePresenter_Factory(Provider isUserLoggedInUseCaseProvider, Provider teldaTorUseCaseProvider, Provider rateTheGameUseCaseProvider, Provider quizUseCaseProvider, Provider getMatchUseCaseProvider, Provider getPromoUseCaseProvider, Provider teldaTorPromoAnalyticsProvider, Provider rateTheGameAnalyticsProvider, Provider quizAnalyticsProvider, Provider getSsoTypeUseCaseProvider) {
        this.isUserLoggedInUseCaseProvider = isUserLoggedInUseCaseProvider;
        this.teldaTorUseCaseProvider = teldaTorUseCaseProvider;
        this.rateTheGameUseCaseProvider = rateTheGameUseCaseProvider;
        this.quizUseCaseProvider = quizUseCaseProvider;
        this.getMatchUseCaseProvider = getMatchUseCaseProvider;
        this.getPromoUseCaseProvider = getPromoUseCaseProvider;
        this.teldaTorPromoAnalyticsProvider = teldaTorPromoAnalyticsProvider;
        this.rateTheGameAnalyticsProvider = rateTheGameAnalyticsProvider;
        this.quizAnalyticsProvider = quizAnalyticsProvider;
        this.getSsoTypeUseCaseProvider = getSsoTypeUseCaseProvider;
    }

    public static ChallengePresenter_Factory create(Provider isUserLoggedInUseCaseProvider, Provider teldaTorUseCaseProvider, Provider rateTheGameUseCaseProvider, Provider quizUseCaseProvider, Provider getMatchUseCaseProvider, Provider getPromoUseCaseProvider, Provider teldaTorPromoAnalyticsProvider, Provider rateTheGameAnalyticsProvider, Provider quizAnalyticsProvider, Provider getSsoTypeUseCaseProvider) {
        return new ChallengePresenter_Factory(isUserLoggedInUseCaseProvider, teldaTorUseCaseProvider, rateTheGameUseCaseProvider, quizUseCaseProvider, getMatchUseCaseProvider, getPromoUseCaseProvider, teldaTorPromoAnalyticsProvider, rateTheGameAnalyticsProvider, quizAnalyticsProvider, getSsoTypeUseCaseProvider);
    }

    /**
     * The parameter order mirrors the ChallengePresenter constructor. Changing that constructor
     * means updating this call, get() and create together.
     */
    public static ChallengePresenter newInstance(UserSchedulerHolder isUserLoggedInUseCase, TeldaTorUseCase teldaTorUseCase, RateTheGameUseCase rateTheGameUseCase, QuizUseCase quizUseCase, MatchUseCase getMatchUseCase, PromoFlowProvider getPromoUseCase, TeldaTorPromoAnalytics teldaTorPromoAnalytics, AnalyticsSink rateTheGameAnalytics, QuizAnalytics quizAnalytics, SsoHolder getSsoTypeUseCase) {
        return new ChallengePresenter(isUserLoggedInUseCase, teldaTorUseCase, rateTheGameUseCase, quizUseCase, getMatchUseCase, getPromoUseCase, teldaTorPromoAnalytics, rateTheGameAnalytics, quizAnalytics, getSsoTypeUseCase);
    }
}
