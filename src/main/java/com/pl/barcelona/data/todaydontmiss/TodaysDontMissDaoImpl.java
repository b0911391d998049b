package com.pl.barcelona.data.todaydontmiss;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import cursors.ComposeNodeFactory;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.E_2;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.t_2;
import io.reactivex.internal.operators.flowable.z_2;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import rx.MaybeFunction;
import sqlite.SqlStatement;
import app.clips.util.ClipHelpers;

/**
 * Reads and writes the `TodaysDontMiss` table, which stores only an `id` for each seen item.
 */
public final class TodaysDontMissDaoImpl implements TodaysDontMissDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TodaysDontMissEntity> __insertionAdapterOfTodaysDontMissEntity;

  public TodaysDontMissDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTodaysDontMissEntity = new EntityInsertionAdapter<TodaysDontMissEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a uniqueness conflict on `id` into a row replacement rather than a
        // failed insert, so marking one item seen twice still completes.
        return "INSERT OR REPLACE INTO `TodaysDontMiss` (`id`) VALUES (?)";
      }

      @Override
      public void bind(final SqlStatement stmt, final TodaysDontMissEntity value) {
        // Index 1 is the only placeholder in the insert statement.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Completable hasSeenTodaysDontMissItem(final TodaysDontMissEntity todaysDontMiss) {
    return new io.reactivex.internal.operators.completable.c_2(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // endTransaction commits only if setTransactionSuccessful was reached, so an exception
        // thrown by the insert rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTodaysDontMissEntity.insert(todaysDontMiss);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    }, 2);
  }

  @Override
  public Flowable<List<TodaysDontMissEntity>> getSeenTodaysDontMissItems() {
    final String _sql = "SELECT * from TodaysDontMiss";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(0, _sql);
    // Changes to the tables listed here trigger a re-query. A query that reads more tables must
    // list them too, or it will not re-emit when they change.
    final String[] _tableNames = new String[]{"TodaysDontMiss"};
    final Callable<List<TodaysDontMissEntity>> _callable = new Callable<List<TodaysDontMissEntity>>() {
      @Override
      public List<TodaysDontMissEntity> call() throws Exception {
        final Cursor _cursor = ClipHelpers.queryCursor(__db, _statement);
        try {
          final int _cursorIndexOfId = ComposeNodeFactory.requireColumnIndex(_cursor, "id");
          // The list is pre-sized from the row count. An empty table yields an empty list, never
          // null.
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
          // The cursor is closed even if reading a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The same statement is reused for every re-query, so it is released only when the
        // callable itself is finalized.
        _statement.release();
      }
    };
    // The query runs on the database's query executor for every emission of the table observer
    final Executor _queryExecutor = __db.getQueryExecutor();
    final Scheduler _defaultScheduler = Schedulers.a;
    final ExecutorScheduler _scheduler = new ExecutorScheduler(_queryExecutor);
    final MaybeFromCallable _maybe = new MaybeFromCallable(_callable);
    final androidx.room.r _onSubscribe = new androidx.room.r(_tableNames, __db);
    // If table changes arrive faster than queries complete, only the newest pending notification
    // is kept.
    final BackpressureStrategy _strategy = BackpressureStrategy.LATEST;
    final int _bufferSize = Flowable.BUFFER_SIZE;
    ObjectHelper.requireNonNull(_strategy, "mode is null");
    final E_2 _subscribed = new FlowableCreate(_onSubscribe, _strategy).i(_scheduler);
    final t_2 _observed = new z_2(_subscribed, _scheduler, 1).e(_scheduler);
    final MaybeFunction _mapper = new MaybeFunction(_maybe);
    ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
    return new t_2(_observed, _mapper);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
