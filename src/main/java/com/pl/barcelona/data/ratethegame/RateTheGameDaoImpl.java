package com.pl.barcelona.data.ratethegame;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.o_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import r2.f_2;

/**
 * Room-backed access to the `Ratings` table. Every write runs inside its own transaction.
 */
public final class RateTheGameDaoImpl implements RateTheGameDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<YourRatingRoomEntity> __insertionAdapterOfYourRatingRoomEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllRatings;

    public RateTheGameDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfYourRatingRoomEntity = new EntityInsertionAdapter<YourRatingRoomEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a unique key is replaced rather than
                // rejected.
                return "INSERT OR REPLACE INTO `Ratings` (`matchId`,`rating`,`emoji`) VALUES (?,?,?)";
            }

            @Override
            public void bind(f_2 statement, YourRatingRoomEntity entity) {
                // Bind indices are 1-based and must follow the column order in the query above.
                statement.a0(1, entity.getMatchId());
                statement.a0(2, entity.getRating());
                // A null emoji is stored as SQL NULL, and getRating reads it back as null.
                if (entity.getEmoji() == null) {
                    statement.j0(3);
                } else {
                    statement.D(3, entity.getEmoji());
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
        return new io.reactivex.internal.operators.completable.c_2(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Nothing is written until the Completable is subscribed. If insert throws,
                // setTransactionSuccessful is skipped, so endTransaction rolls the write back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfYourRatingRoomEntity.insert(rating);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        }, 2);
    }

    @Override
    public Completable deleteAllRatings() {
        return new io.reactivex.internal.operators.completable.c_2(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement is released only after endTransaction, so the next acquire
                // never meets a statement still in use.
                final f_2 _stmt = __preparedStmtOfDeleteAllRatings.acquire();
                __db.beginTransaction();
                try {
                    // This clears every row in Ratings, for all matches.
                    _stmt.I();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllRatings.release(_stmt);
                }
            }
        }, 2);
    }

    @Override
    public o_2<YourRatingRoomEntity> getRating(final long matchId) {
        // The query is built once per getRating call and reused each time the callable runs again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, "SELECT * from Ratings WHERE matchId=?");
        int _argIndex = 1;
        _statement.a0(_argIndex, matchId);
        return RxRoom.a(__db, new String[] {"Ratings"}, new Callable<YourRatingRoomEntity>() {
            @Override
            public YourRatingRoomEntity call() throws Exception {
                final Cursor _cursor = e7.b_2.x(__db, _statement);
                try {
                    final int _cursorIndexOfMatchId = o4.u_2.k(_cursor, "matchId");
                    final int _cursorIndexOfRating = o4.u_2.k(_cursor, "rating");
                    final int _cursorIndexOfEmoji = o4.u_2.k(_cursor, "emoji");
                    final YourRatingRoomEntity _result;
                    // Only the first row is read. With no matching row the result is null.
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

            @Override
            public void finalize() {
                // The query object is released only when this callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * No type converters are needed because every column is a long, an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
