/*
 * Stores watchlist entries in the Watchlist table of a Room database and reads them back as
 * WatchlistEntity objects. The writes (add, delete, deleteAll) are Completables whose SQL runs
 * only on subscription, each in its own transaction that commits only if the statement completes.
 * The reads (getAll, contains, count, getIfInWatchlist) are Observables built with RxRoom, which
 * runs their query again whenever the Watchlist table changes, so a write made through this class
 * makes every live read emit again. The insert binding and the row mapping share one pair of
 * converters, which turn dates into longs and tag lists into strings, so both directions must
 * agree on those encodings.
 */
package com.pl.barcelona.data.watchlist;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.pl.barcelona.data.common.DateTimeConverter;
import com.pl.barcelona.data.common.StringListConverter;


import io.reactivex.Completable;
import io.reactivex.Observable;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WatchlistDaoImpl implements WatchlistDao {
  // Every statement and transaction in this class runs against this database, and the Observables
  // get their table-change notifications from it.
  private final RoomDatabase __db;

  // Binds each WatchlistEntity to the insert statement and is reused across add calls.
  private final EntityInsertionAdapter<WatchlistEntity> __insertionAdapterOfWatchlistEntity;

  // The same instance converts dates to longs on insert and back again on read, so date_published,
  // publish_from and timestamp go both ways through one encoding.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Packs the tags list into one text column on insert and unpacks it on read.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Compiled statement for deleteAll, acquired and released around each run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WatchlistDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, an entity that clashes with a stored row on a unique or primary key
    // replaces that row instead of failing, so adding an entry again overwrites it.
    this.__insertionAdapterOfWatchlistEntity = new EntityInsertionAdapter<WatchlistEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Watchlist` (`id`,`playlist_id`,`title`,`subtitle`,`tag`,`thumbnail_url`,`media_id`,`duration_sec`,`date_published`,`publish_from`,`views`,`description`,`category`,`is_barca_fans`,`is_premium`,`is_new_episode`,`is_live`,`tags`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchlistEntity value) {
        // Indices are 1-based and follow the column order in createQuery; reordering one side
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPlaylistId());
        // Each nullable text field is stored as SQL NULL when absent, so the read side's isNull
        // checks can return null for it again.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubTitle());
        }
        if (value.getTag() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTag());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumbnailUrl());
        }
        if (value.getMediaId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMediaId());
        }
        stmt.bindLong(8, value.getDurationSec());
        // Dates are stored as the long from DateTimeConverter.toLong, and the read paths rebuild
        // them with toDateTime.
        stmt.bindLong(9, __dateTimeConverter.toLong(value.getDatePublished()));
        stmt.bindLong(10, __dateTimeConverter.toLong(value.getPublishFrom()));
        stmt.bindLong(11, value.getViews());
        if (value.getDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescription());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategory());
        }
        // Booleans are stored as 1 or 0; on read, any nonzero value maps back to true.
        stmt.bindLong(14, value.isBarcaFans() ? 1L : 0L);
        stmt.bindLong(15, value.isPremium() ? 1L : 0L);
        stmt.bindLong(16, value.isNewEpisode() ? 1L : 0L);
        stmt.bindLong(17, value.isLive() ? 1L : 0L);
        // If the converter returns null for the tag list, column 18 gets NULL.
        final String _tmp = __stringListConverter.toString(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
        // getAll sorts on this stored long, largest first.
        stmt.bindLong(19, __dateTimeConverter.toLong(value.getTimestamp()));
      }
    };
    // Lets deleteAll reuse a compiled statement across runs instead of compiling the SQL each
    // time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from Watchlist";
        return _query;
      }
    };
  }

  // Returns an empty list because both converters are created as fields of this class, not
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable add(final WatchlistEntity... watchlist) {
    // fromCallable defers the insert until subscription, and each new subscription inserts the
    // entries again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All entities passed in one call are inserted in a single transaction. If any insert
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back the whole
        // batch: when the third of three entries fails, none are stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWatchlistEntity.insert(watchlist);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction sits in finally so the transaction is closed on both the success and
          // the failure path.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Observable<Integer> contains(final long id) {
    // EXISTS yields one row holding 1 when an entry with this id is stored and 0 otherwise, so the
    // stream emits 1 or 0.
    final String _sql = "SELECT EXISTS (SELECT * from Watchlist WHERE id=?)";
    // The query is taken from Room's pool with room for one argument and bound here, once, when
    // contains is called; every later run reuses that binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // RxRoom runs the callable again whenever the Watchlist table is invalidated, so the value
    // tracks later adds and deletes of this id.
    return RxRoom.createObservable(__db, new String[]{"Watchlist"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Reads the first column of the first row; a missing row or a NULL value gives null.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading throws.
          _cursor.close();
        }
      }

      // The pooled statement goes back to Room's pool only when the garbage collector finalizes
      // this callable, not when a subscriber disposes.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<Integer> count() {
    // COUNT(*) with no grouping always returns exactly one row, so each emission is the number of
    // stored entries: 0 for an empty table, and a new value after every change.
    final String _sql = "SELECT COUNT(*) FROM Watchlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, new String[]{"Watchlist"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable delete(final long[] id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Unlike getIfInWatchlist, the SQL is built inside the callable, so the id array is read
        // at subscription time, not when delete is called.
        final StringBuilder _stringBuilder = new StringBuilder("DELETE from Watchlist WHERE id IN (");
        final int _inputSize = id.length;
        // Adds one placeholder per id. For ids {4, 9} the SQL becomes DELETE from Watchlist WHERE
        // id IN (?,?), with 4 bound at index 1 and 9 at index 2.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // A new statement is compiled on each run because the number of placeholders depends on
        // the array length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (long _item : id) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        // The delete runs in its own transaction and commits only if execute returns normally.
        __db.beginTransaction();
        try {
          _stmt.execute();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Takes the shared compiled statement; the release in finally hands it back even if
        // execute throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.execute();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // The statement is released after the transaction has ended, on both success and
          // failure.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<WatchlistEntity>> getAll() {
    // Rows are sorted by the stored timestamp value, largest first, and the whole list is emitted
    // again after each change to the table.
    final String _sql = "SELECT * from Watchlist ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, new String[]{"Watchlist"}, new Callable<List<WatchlistEntity>>() {
      @Override
      public List<WatchlistEntity> call() throws Exception {
        // Each run builds a complete new list rather than patching the previous one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; getColumnIndexOrThrow throws
          // when a column is missing, so a table without one of these names fails the read instead
          // of mapping the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfDurationSec = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_sec");
          final int _cursorIndexOfDatePublished = CursorUtil.getColumnIndexOrThrow(_cursor, "date_published");
          final int _cursorIndexOfPublishFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_from");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfBarcaFans = CursorUtil.getColumnIndexOrThrow(_cursor, "is_barca_fans");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
          final int _cursorIndexOfNewEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_episode");
          final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_live");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<WatchlistEntity> _result = new ArrayList<WatchlistEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WatchlistEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
            final String _tmpTitle;
            // Text columns are null-checked so that a NULL written by bind comes back as null.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpMediaId;
            if (_cursor.isNull(_cursorIndexOfMediaId)) {
              _tmpMediaId = null;
            } else {
              _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
            }
            final long _tmpDurationSec;
            _tmpDurationSec = _cursor.getLong(_cursorIndexOfDurationSec);
            // Dates are read as longs and turned back into DateTime values by the same converter
            // used on insert.
            final org.joda.time.DateTime _tmpDatePublished;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDatePublished);
            _tmpDatePublished = __dateTimeConverter.toDateTime(_tmp);
            final org.joda.time.DateTime _tmpPublishFrom;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfPublishFrom);
            _tmpPublishFrom = __dateTimeConverter.toDateTime(_tmp_1);
            final int _tmpViews;
            _tmpViews = _cursor.getInt(_cursorIndexOfViews);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final boolean _tmpIsBarcaFans;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBarcaFans);
            // Any nonzero integer becomes true, which matches the 1 or 0 written by bind.
            _tmpIsBarcaFans = _tmp_2 != 0;
            final boolean _tmpIsPremium;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPremium);
            _tmpIsPremium = _tmp_3 != 0;
            final boolean _tmpIsNewEpisode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfNewEpisode);
            _tmpIsNewEpisode = _tmp_4 != 0;
            final boolean _tmpIsLive;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfLive);
            _tmpIsLive = _tmp_5 != 0;
            final List<String> _tmpTags;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTags);
            }
            // The tags string, which may be null, goes to the converter unchanged; toList decides
            // what a null becomes.
            _tmpTags = __stringListConverter.toList(_tmp_6);
            final org.joda.time.DateTime _tmpTimestamp;
            final long _tmp_7;
            _tmp_7 = _cursor.getLong(_cursorIndexOfTimestamp);
            _tmpTimestamp = __dateTimeConverter.toDateTime(_tmp_7);
            // The arguments must follow WatchlistEntity's constructor order, which here matches
            // the insert column order.
            _item = new WatchlistEntity(_tmpId,_tmpPlaylistId,_tmpTitle,_tmpSubTitle,_tmpTag,_tmpThumbnailUrl,_tmpMediaId,_tmpDurationSec,_tmpDatePublished,_tmpPublishFrom,_tmpViews,_tmpDescription,_tmpCategory,_tmpIsBarcaFans,_tmpIsPremium,_tmpIsNewEpisode,_tmpIsLive,_tmpTags,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in contains, the pooled statement is returned to the pool only when this callable is
      // finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<WatchlistEntity>> getIfInWatchlist(final long[] id) {
    // Builds the IN list when the method is called. For ids {3, 7, 7} the SQL gets three
    // placeholders, and the duplicate 7 still returns that row only once, because IN only tests
    // membership.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * from Watchlist WHERE id IN (");
    final int _inputSize = id.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids because this query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound now, once; changing the array later does not alter what the query matches.
    for (long _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Queries the same id set again whenever Watchlist changes, so entries added or removed later
    // appear in or drop out of the next emission.
    return RxRoom.createObservable(__db, new String[]{"Watchlist"}, new Callable<List<WatchlistEntity>>() {
      @Override
      public List<WatchlistEntity> call() throws Exception {
        // There is no ORDER BY, so rows come back in SQLite's order, not in the order the ids were
        // given.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfDurationSec = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_sec");
          final int _cursorIndexOfDatePublished = CursorUtil.getColumnIndexOrThrow(_cursor, "date_published");
          final int _cursorIndexOfPublishFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_from");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfBarcaFans = CursorUtil.getColumnIndexOrThrow(_cursor, "is_barca_fans");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "is_premium");
          final int _cursorIndexOfNewEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_episode");
          final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_live");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<WatchlistEntity> _result = new ArrayList<WatchlistEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WatchlistEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getLong(_cursorIndexOfPlaylistId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubTitle;
            if (_cursor.isNull(_cursorIndexOfSubTitle)) {
              _tmpSubTitle = null;
            } else {
              _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpMediaId;
            if (_cursor.isNull(_cursorIndexOfMediaId)) {
              _tmpMediaId = null;
            } else {
              _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
            }
            final long _tmpDurationSec;
            _tmpDurationSec = _cursor.getLong(_cursorIndexOfDurationSec);
            final org.joda.time.DateTime _tmpDatePublished;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfDatePublished);
            _tmpDatePublished = __dateTimeConverter.toDateTime(_tmp);
            final org.joda.time.DateTime _tmpPublishFrom;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfPublishFrom);
            _tmpPublishFrom = __dateTimeConverter.toDateTime(_tmp_1);
            final int _tmpViews;
            _tmpViews = _cursor.getInt(_cursorIndexOfViews);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final boolean _tmpIsBarcaFans;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBarcaFans);
            _tmpIsBarcaFans = _tmp_2 != 0;
            final boolean _tmpIsPremium;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPremium);
            _tmpIsPremium = _tmp_3 != 0;
            final boolean _tmpIsNewEpisode;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfNewEpisode);
            _tmpIsNewEpisode = _tmp_4 != 0;
            final boolean _tmpIsLive;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfLive);
            _tmpIsLive = _tmp_5 != 0;
            final List<String> _tmpTags;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __stringListConverter.toList(_tmp_6);
            final org.joda.time.DateTime _tmpTimestamp;
            final long _tmp_7;
            _tmp_7 = _cursor.getLong(_cursorIndexOfTimestamp);
            _tmpTimestamp = __dateTimeConverter.toDateTime(_tmp_7);
            _item_1 = new WatchlistEntity(_tmpId,_tmpPlaylistId,_tmpTitle,_tmpSubTitle,_tmpTag,_tmpThumbnailUrl,_tmpMediaId,_tmpDurationSec,_tmpDatePublished,_tmpPublishFrom,_tmpViews,_tmpDescription,_tmpCategory,_tmpIsBarcaFans,_tmpIsPremium,_tmpIsNewEpisode,_tmpIsLive,_tmpTags,_tmpTimestamp);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
