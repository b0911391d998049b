/*
 * Declares the operations a challenge screen view must provide. They turn off the TeldaTor,
 * rate-the-game and quiz games; navigate to those game screens, login, registration or the season
 * hub; show and hide progress; and show each game's promo and result states. The interface extends
 * ModuleMarker and has no state or default methods.
 */
package com.pl.barcelona.matchcentre.info.challenge;

import app.model.MatchEntity;

import com.pl.barcelona.core.ModuleMarker;

import com.pl.barcelona.domain.quiz.QuizEntity;

import com.pl.barcelona.domain.ratethegame.RatingsEntity;

import com.pl.barcelona.domain.ratethegame.YourRatingEntity;

import java.util.List;

import kotlin.Pair;

import promo.data.PromoEntity;

import promo.data.Sponsor;

public interface ChallengeView extends ModuleMarker {
    void disableTeldaTor();

    void disableRateTheGame();

    void disableTheGameQuiz();

    /**
     * Takes only the match id, as goToRateTheGameScreen does.
     */
    void goToTeldaTorScreen(long matchId);

    void goToLogin();

    /**
     * Needs both the match id and the quiz id, unlike the other two game screens, which take only
     * matchId.
     */
    void goToQuizScreen(long matchId, long quizId);

    void goToRateTheGameScreen(long matchId);

    void goToRegistration();

    void goToSeasonHub();

    void hideProgress();

    /**
     * Accepts a list of Games or any subtype; the wildcard makes the list read-only for adding
     * through this parameter.
     */
    void setGamesOrder(List<? extends Games> games);

    void setMatchDayChallengeHeader(Sponsor sponsor, String title, String subtitle);

    void showGTSClosedWithNoPrediction(PromoEntity promo, MatchEntity match);

    void showGTSThanksForParticipating();

    void showSelnoRixPostRatingPromo(RatingsEntity ratings, YourRatingEntity yourRating, MatchEntity match);

    void showSelnoRixPromo(RatingsEntity ratings, MatchEntity match, boolean isOpen, Sponsor sponsor);

    void showLoginRegisterDialog(String message);

    void showPrePromo(PromoEntity promo, MatchEntity match);

    /**
     * The prediction arrives as a kotlin Pair of two Integers, with isOpen passed alongside as a
     * separate flag.
     */
    void showPredictionPromo(boolean isOpen, PromoEntity promo, MatchEntity match, Pair<Integer, Integer> prediction);

    void showProgress();

    void showQuizClosedNoParticipation();

    void showQuizThanksForParticipating();

    void showRTGClosedWithNoRating(PromoEntity promo, MatchEntity match);

    void showRTGThanks();

    void showTheGameQuizOpenPromo(QuizEntity quiz);

    /**
     * The score arrives as two separate ints, so a result of 7 right out of 10 is passed as 7 and
     * 10.
     */
    void showYourQuizResultPromo(QuizEntity quiz, int correctAnswers, int totalQuestions);
}
