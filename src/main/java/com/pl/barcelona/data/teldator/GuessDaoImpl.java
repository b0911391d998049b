/*
 * Implements GuessDao on a Room database for the Guesses table, whose rows hold a match id and
 * home and away score predictions. The constructor prepares an insert adapter and a reusable
 * delete statement. insertGuess and deleteAllGuesses wrap these in Completables that run inside a
 * transaction only when subscribed. getGuess binds a query and returns an Observable that Room
 * reruns when the table changes.
 */
package com.pl.barcelona.data.teldator;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GuessDaoImpl implements GuessDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<MatchPrediction> insertionAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    public GuessDaoImpl(RoomDatabase database) {
        this.db = database;
        // Compiles the insert once and binds each entity passed to insert; the three bind calls
        // follow the column order in the query.
        this.insertionAdapter = new EntityInsertionAdapter<MatchPrediction>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that breaks a uniqueness constraint replace the stored
                // row rather than fail the insert.
                return "INSERT OR REPLACE INTO `Guesses` (`matchId`,`home_team_prediction`,`away_team_prediction`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MatchPrediction value) {
                // Placeholders are numbered from 1, in the order matchId, home, away.
                stmt.bindLong(1, value.getMatchId());
                stmt.bindLong(2, value.getHomeTeamPrediction());
                stmt.bindLong(3, value.getAwayTeamPrediction());
            }
        };
        // A SharedSQLiteStatement compiles its query once and lends the statement out through
        // acquire and release.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from Guesses";
                return _query;
            }
        };
    }

    @Override
    public Completable insertGuess(final MatchPrediction rating) {
        // fromCallable defers the insert until subscription, and each new subscription inserts
        // again; an exception from the insert reaches the subscriber as onError.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                db.beginTransaction();
                try {
                    insertionAdapter.insert(rating);
                    db.setTransactionSuccessful();
                } finally {
                    // endTransaction commits only when setTransactionSuccessful ran; when insert
                    // throws, the write is rolled back.
                    db.endTransaction();
                }
                return null;
            }
        });
    }

    @Override
    public Completable deleteAllGuesses() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Acquired before the transaction begins and released in the finally block after
                // it ends, so the shared statement is returned even when the delete fails.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        });
    }

    @Override
    public Observable<MatchPrediction> getGuess(final long matchId) {
        final String _sql = "SELECT * from Guesses WHERE matchId=?";
        // A pooled query with room for one argument, bound once; the same bound query is reused on
        // every rerun of the observable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, matchId);
        // Room observes the Guesses table and reruns the callable when that table is invalidated,
        // so a later insert or delete triggers a new read.
        return RxRoom.createObservable(db, new String[]{"Guesses"}, new Callable<MatchPrediction>() {
            @Override
            public MatchPrediction call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are looked up by name; a missing column throws instead of
                    // reading a wrong index.
                    final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
                    final int _cursorIndexOfHomeTeamPrediction = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_prediction");
                    final int _cursorIndexOfAwayTeamPrediction = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_prediction");
                    final MatchPrediction _result;
                    // Only the first row is read. With no row the lookup fails, as Room's Single
                    // queries do (RxRoom's observable drops a null and emits nothing); the
                    // repository reads the failure as no guess.
                    if (_cursor.moveToFirst()) {
                        final long _tmpMatchId;
                        _tmpMatchId = _cursor.getLong(_cursorIndexOfMatchId);
                        final int _tmpHomeTeamPrediction;
                        _tmpHomeTeamPrediction = _cursor.getInt(_cursorIndexOfHomeTeamPrediction);
                        final int _tmpAwayTeamPrediction;
                        _tmpAwayTeamPrediction = _cursor.getInt(_cursorIndexOfAwayTeamPrediction);
                        _result = new MatchPrediction(_tmpMatchId, _tmpHomeTeamPrediction, _tmpAwayTeamPrediction);
                    } else {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closes the cursor on both the return path and the throw path.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query only when the callable is garbage-collected, since
                // every rerun needs the bound statement.
                _statement.release();
            }
        });
    }

    // An empty list: this DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
