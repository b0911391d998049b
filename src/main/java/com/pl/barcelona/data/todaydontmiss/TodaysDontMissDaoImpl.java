/*
 * Implements the DAO on Room. Writes go through an insertion adapter whose statement binds the
 * entity id, and reads map each row of TodaysDontMiss to an entity. The write runs inside a
 * transaction only when the Completable is subscribed, not when it is created. The read is wrapped
 * by RxRoom, so the Flowable queries again whenever the TodaysDontMiss table changes.
 */
package com.pl.barcelona.data.todaydontmiss;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;


public final class TodaysDontMissDaoImpl implements TodaysDontMissDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TodaysDontMissEntity> __insertionAdapterOfTodaysDontMissEntity;

  public TodaysDontMissDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTodaysDontMissEntity = new EntityInsertionAdapter<TodaysDontMissEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a duplicate id overwrite the existing row instead of failing, so
        // marking the same item seen twice is harmless.
        return "INSERT OR REPLACE INTO `TodaysDontMiss` (`id`) VALUES (?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final TodaysDontMissEntity value) {
        // Index 1 is the single ? placeholder, and the id is bound as a long.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Completable hasSeenTodaysDontMissItem(final TodaysDontMissEntity todaysDontMiss) {
    // fromCallable defers the insert until subscription, and an exception from the insert reaches
    // the subscriber as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTodaysDontMissEntity.insert(todaysDontMiss);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction sits in finally, so it rolls back when setTransactionSuccessful was not
          // reached, for example when insert throws.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<TodaysDontMissEntity>> getSeenTodaysDontMissItems() {
    final String _sql = "SELECT * from TodaysDontMiss";
    // Zero bind arguments, since the query has no placeholders; the statement is released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // These are the tables Room observes, and a change to TodaysDontMiss triggers a new query.
    final String[] _tableNames = new String[]{"TodaysDontMiss"};
    final Callable<List<TodaysDontMissEntity>> _callable = new Callable<List<TodaysDontMissEntity>>() {
      @Override
      public List<TodaysDontMissEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Resolving the column index once before the loop avoids a lookup per row, and it throws
          // if the id column is absent.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<TodaysDontMissEntity> _result = new ArrayList<TodaysDontMissEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TodaysDontMissEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new TodaysDontMissEntity(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releasing the query object returns it to Room's pool once the callable is garbage
        // collected.
        _statement.release();
      }
    };
    // The query runs on the database's query executor for every emission of the table observer
    return RxRoom.createFlowable(__db, false, _tableNames, _callable);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since the only column is a long id.
    return Collections.emptyList();
  }
}
