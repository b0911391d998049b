/*
 * Stores and reads per-match ratings in the Ratings table through Room. The constructor prepares
 * an insert adapter and a shared delete statement once. insertRating and deleteAllRatings wrap
 * these in Completables, and each subscription runs its own transaction. getRating returns an
 * Observable that reads the row for one matchId and, through RxRoom, reads it again whenever the
 * Ratings table changes, so inserts and deletes made here refresh open getRating streams.
 */
package com.pl.barcelona.data.ratethegame;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RateTheGameDaoImpl implements RateTheGameDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<YourRatingRoomEntity> __insertionAdapterOfYourRatingRoomEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllRatings;

    public RateTheGameDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfYourRatingRoomEntity = new EntityInsertionAdapter<YourRatingRoomEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means an insert that collides on a unique or primary key overwrites
                // the stored row instead of failing.
                return "INSERT OR REPLACE INTO `Ratings` (`matchId`,`rating`,`emoji`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, YourRatingRoomEntity entity) {
                // Bind indices are 1-based and follow the column order in the query: 1 matchId, 2
                // rating, 3 emoji; a null emoji is stored as SQL NULL.
                statement.bindLong(1, entity.getMatchId());
                statement.bindLong(2, entity.getRating());
                if (entity.getEmoji() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEmoji());
                }
            }
        };
        this.__preparedStmtOfDeleteAllRatings = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from Ratings";
            }
        };
    }

    @Override
    public Completable insertRating(final YourRatingRoomEntity rating) {
        // Completable that runs the callable on subscription
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Nothing runs until subscription, and each subscription inserts again. If insert
                // throws, endTransaction runs without setTransactionSuccessful, so the change
                // rolls back and the exception reaches the subscriber as an error.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfYourRatingRoomEntity.insert(rating);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteAllRatings() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement is acquired per call and released in finally, after the
                // transaction ends, so it is returned for reuse even when the delete fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRatings.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllRatings.release(_stmt);
                }
            }
        });
    }

    @Override
    public Observable<YourRatingRoomEntity> getRating(final long matchId) {
        // The query is acquired and bound once per getRating call, not once per emission; the
        // trailing 1 is the argument count matching the single placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from Ratings WHERE matchId=?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, matchId);
        // RxRoom reruns this callable each time the Ratings table is invalidated, so subscribers
        // receive the current row after every change.
        return RxRoom.createObservable(__db, new String[] {"Ratings"}, new Callable<YourRatingRoomEntity>() {
            @Override
            public YourRatingRoomEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "emoji");
                    final YourRatingRoomEntity _result;
                    // Only the first row is read; with no matching row the callable yields null,
                    // which Room's Observable does not emit, so subscribers simply get nothing.
                    if (_cursor.moveToFirst()) {
                        final long _tmpMatchId;
                        _tmpMatchId = _cursor.getLong(_cursorIndexOfMatchId);
                        final int _tmpRating;
                        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                        final String _tmpEmoji;
                        if (_cursor.isNull(_cursorIndexOfEmoji)) {
                            _tmpEmoji = null;
                        } else {
                            _tmpEmoji = _cursor.getString(_cursorIndexOfEmoji);
                        }
                        _result = new YourRatingRoomEntity(_tmpMatchId, _tmpRating, _tmpEmoji);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when the callable is finalized, because it must
            // stay bound for every rerun.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * No converters are needed, since every column maps to a long, int or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
