/*
 * Abstract Room database that exposes five DAO accessors, for watchlist, quiz, rate-the-game,
 * guess and today's-don't-miss data; teldaTorDao is the accessor that returns the GuessDao, and
 * callers reach each DAO through these methods.
 */
package com.pl.barcelona.data.common;

import androidx.room.RoomDatabase;

import com.pl.barcelona.data.teldator.GuessDao;
import com.pl.barcelona.data.quiz.QuizDao;
import com.pl.barcelona.data.ratethegame.RateTheGameDao;
import com.pl.barcelona.data.todaydontmiss.TodaysDontMissDao;
import com.pl.barcelona.data.watchlist.WatchlistDao;

public abstract class FcbDatabase extends RoomDatabase {
  public abstract WatchlistDao watchlistDao();

  public abstract QuizDao quizDao();

  public abstract RateTheGameDao rateTheGameDao();

  public abstract GuessDao teldaTorDao();

  public abstract TodaysDontMissDao todaysDontMissDao();
}
