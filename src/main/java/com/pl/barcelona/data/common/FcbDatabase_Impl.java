/*
 * Builds the SQLite open helper whose callback creates the tables and Room's master table, drops
 * them for a reset, and accepts any existing schema. onOpen hands the opened database to Room and
 * then starts invalidation tracking on it. Each DAO accessor creates its implementation once,
 * lazily, and returns that same instance afterwards. clearAllTables empties every listed table in
 * one transaction, then checkpoints and compacts the file.
 */
package com.pl.barcelona.data.common;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pl.barcelona.data.quiz.QuizDao;
import com.pl.barcelona.data.quiz.QuizDaoImpl;
import com.pl.barcelona.data.ratethegame.RateTheGameDao;
import com.pl.barcelona.data.ratethegame.RateTheGameDaoImpl;
import com.pl.barcelona.data.teldator.GuessDao;
import com.pl.barcelona.data.teldator.GuessDaoImpl;
import com.pl.barcelona.data.todaydontmiss.TodaysDontMissDao;
import com.pl.barcelona.data.todaydontmiss.TodaysDontMissDaoImpl;
import com.pl.barcelona.data.watchlist.WatchlistDao;
import com.pl.barcelona.data.watchlist.WatchlistDaoImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Room implementation of FcbDatabase (Room.databaseBuilder finds it by name): the schema of its
 * five tables, as the DAOs read and write them, and one DAO instance of each kind.
 */
public final class FcbDatabase_Impl extends FcbDatabase {
  /**
   * This schema version goes to the RoomOpenHelper delegate, which compares it with the version
   * stored in the file to decide between creating and migrating.
   */
  private static final int VERSION = 1;

  /**
   * Written into room_master_table on create and passed as both identity hashes, so the open check
   * compares the stored value with this string.
   */
  private static final String IDENTITY_HASH = "fcb-db-schema-1";

  /**
   * The single table list that dropAllTables, the invalidation tracker and clearAllTables all
   * iterate; a new table must be added here as well as to createAllTables.
   */
  private static final String[] TABLES = {"Watchlist", "QuizResults", "Ratings", "Guesses", "TodaysDontMiss"};

  /**
   * Volatile, so a DAO published inside the synchronized block is seen fully built by threads that
   * read it without the lock.
   */
  private volatile WatchlistDao _watchlistDao;

  private volatile QuizDao _quizDao;

  private volatile RateTheGameDao _rateTheGameDao;

  private volatile GuessDao _guessDao;

  private volatile TodaysDontMissDao _todaysDontMissDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Keyed by id; the is_* flags are INTEGER columns because SQLite has no boolean type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Watchlist` (`id` INTEGER NOT NULL, `playlist_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `tag` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `media_id` TEXT NOT NULL, `duration_sec` INTEGER NOT NULL, `date_published` INTEGER NOT NULL, `publish_from` INTEGER NOT NULL, `views` INTEGER NOT NULL, `description` TEXT NOT NULL, `category` TEXT NOT NULL, `is_barca_fans` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, `is_new_episode` INTEGER NOT NULL, `is_live` INTEGER NOT NULL, `tags` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The composite key allows at most one row per question of each quiz.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuizResults` (`quizId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `question` TEXT NOT NULL, `answerId` INTEGER NOT NULL, `answer` TEXT NOT NULL, `isCorrect` INTEGER NOT NULL, `answerImageUrl` TEXT NOT NULL, PRIMARY KEY(`quizId`, `questionId`))");
        // One rating per match; emoji is the only nullable column among the five tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Ratings` (`matchId` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `emoji` TEXT, PRIMARY KEY(`matchId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Guesses` (`matchId` INTEGER NOT NULL, `home_team_prediction` INTEGER NOT NULL, `away_team_prediction` INTEGER NOT NULL, PRIMARY KEY(`matchId`))");
        // Stores only ids, one row each.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TodaysDontMiss` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the fixed slot for the identity hash; INSERT OR REPLACE keeps it a single row
        // when the statement runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Drops only the listed tables, so room_master_table survives.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Room's database reference is set before the tracker is initialised on the same
        // connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Always reports valid, so no column check runs and a file whose tables differ from the
        // statements above still opens.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name and the helper factory both come from the builder's configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty shadow-table and view maps, so only the listed tables are observed for changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even if a DELETE throws; without setTransactionSuccessful the
      // deletes roll back.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file before VACUUM, and the
      // returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation needs, for Room to check
    // against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(WatchlistDao.class, WatchlistDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(QuizDao.class, QuizDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RateTheGameDao.class, RateTheGameDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GuessDao.class, GuessDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TodaysDontMissDao.class, TodaysDontMissDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WatchlistDao watchlistDao() {
    // Double-checked locking: an unlocked fast path, then a recheck under the database's monitor
    // so two threads cannot both build the DAO.
    if (_watchlistDao == null) {
      synchronized (this) {
        if (_watchlistDao == null) {
          _watchlistDao = new WatchlistDaoImpl(this);
        }
      }
    }
    return _watchlistDao;
  }

  @Override
  public QuizDao quizDao() {
    // Same lazy single-instance pattern as watchlistDao.
    if (_quizDao == null) {
      synchronized (this) {
        if (_quizDao == null) {
          _quizDao = new QuizDaoImpl(this);
        }
      }
    }
    return _quizDao;
  }

  @Override
  public RateTheGameDao rateTheGameDao() {
    if (_rateTheGameDao == null) {
      synchronized (this) {
        if (_rateTheGameDao == null) {
          _rateTheGameDao = new RateTheGameDaoImpl(this);
        }
      }
    }
    return _rateTheGameDao;
  }

  /**
   * Returns the GuessDao, which works on the Guesses table.
   */
  @Override
  public GuessDao teldaTorDao() {
    if (_guessDao == null) {
      synchronized (this) {
        if (_guessDao == null) {
          _guessDao = new GuessDaoImpl(this);
        }
      }
    }
    return _guessDao;
  }

  @Override
  public TodaysDontMissDao todaysDontMissDao() {
    if (_todaysDontMissDao == null) {
      synchronized (this) {
        if (_todaysDontMissDao == null) {
          _todaysDontMissDao = new TodaysDontMissDaoImpl(this);
        }
      }
    }
    return _todaysDontMissDao;
  }
}
