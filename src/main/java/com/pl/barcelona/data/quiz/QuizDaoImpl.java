/*
 * Implements QuizDao on Room for the QuizResults table. The constructor prepares two reusable
 * statements: an insert adapter whose seven placeholders follow the column order quizId,
 * questionId, question, answerId, answer, isCorrect, answerImageUrl, and a delete-all statement.
 * Writes run inside a transaction when a Completable is subscribed. Reads bind the quiz id at call
 * time and map each cursor row back into a QuizResultAndAnswersRoomEntity. The boolean isCorrect
 * is stored as 1 or 0 and read back as true for any nonzero value.
 */
package com.pl.barcelona.data.quiz;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class QuizDaoImpl implements QuizDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<QuizResultAndAnswersRoomEntity> __insertionAdapterOfQuizResultAndAnswersRoomEntity;
   private final SharedSQLiteStatement __deleteAllQuestionsAndAnswersStatement;

   public QuizDaoImpl(final RoomDatabase db) {
      this.__db = db;
      // Insert adapter shared by every insertQuestionAndAnswer call. Its query and binder are
      // fixed for the lifetime of this DAO.
      this.__insertionAdapterOfQuizResultAndAnswersRoomEntity = new EntityInsertionAdapter<QuizResultAndAnswersRoomEntity>(db) {
         @Override
         public String createQuery() {
            // OR REPLACE makes a row that clashes on a key or unique constraint overwrite the old
            // row instead of failing, so re-saving an answer does not raise an error.
            return "INSERT OR REPLACE INTO `QuizResults` (`quizId`,`questionId`,`question`,`answerId`,`answer`,`isCorrect`,`answerImageUrl`) VALUES (?,?,?,?,?,?,?)";
         }

         // Placeholder indexes start at 1 and must line up with the column list above. Nullable
         // strings are bound with bindNull, because binding a null string directly is rejected.
         // For example, an entity with question null and isCorrect true binds slot 3 to NULL and
         // slot 6 to 1.
         public void bind(final SupportSQLiteStatement stmt, final QuizResultAndAnswersRoomEntity value) {
            stmt.bindLong(1, value.getQuizId());
            stmt.bindLong(2, value.getQuestionId());
            if (value.getQuestion() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getQuestion());
            }

            stmt.bindLong(4, value.getAnswerId());
            if (value.getAnswer() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getAnswer());
            }

            // SQLite has no boolean type, so true is stored as 1 and false as 0, which the reader
            // decodes with a nonzero test.
            final int _tmp = value.isCorrect() ? 1 : 0;
            stmt.bindLong(6, (long)_tmp);
            if (value.getAnswerImageUrl() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getAnswerImageUrl());
            }
         }
      };
      // Reusable DELETE statement. Room hands it out through acquire and takes it back through
      // release.
      this.__deleteAllQuestionsAndAnswersStatement = new SharedSQLiteStatement(db) {
         @Override
         public String createQuery() {
            return "DELETE from QuizResults";
         }
      };
   }

   @Override
   public Completable insertQuestionAndAnswer(final QuizResultAndAnswersRoomEntity entity) {
      // fromCallable defers the insert until subscription, and each new subscriber runs it again.
      return Completable.fromCallable(new Callable<Void>() {
         public Void call() throws Exception {
            // The transaction wraps the insert so it commits as a unit. Without
            // setTransactionSuccessful before endTransaction, the insert would be rolled back.
            QuizDaoImpl.this.__db.beginTransaction();

            try {
               QuizDaoImpl.this.__insertionAdapterOfQuizResultAndAnswersRoomEntity.insert(entity);
               QuizDaoImpl.this.__db.setTransactionSuccessful();
            } finally {
               // endTransaction in finally closes the transaction even if insert throws. The
               // exception then propagates and the Completable errors.
               QuizDaoImpl.this.__db.endTransaction();
            }

            return null;
         }
      });
   }

   @Override
   public Completable deleteAllQuestionsAndAnswers() {
      // Like the insert, nothing is deleted until the Completable is subscribed.
      return Completable.fromCallable(new Callable<Void>() {
         public Void call() throws Exception {
            // The shared statement is acquired before the transaction begins and released in
            // finally, so it is returned for reuse whether the delete succeeds or throws.
            SupportSQLiteStatement _stmt = QuizDaoImpl.this.__deleteAllQuestionsAndAnswersStatement.acquire();
            QuizDaoImpl.this.__db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               QuizDaoImpl.this.__db.setTransactionSuccessful();
            } finally {
               QuizDaoImpl.this.__db.endTransaction();
               QuizDaoImpl.this.__deleteAllQuestionsAndAnswersStatement.release(_stmt);
            }

            return null;
         }
      });
   }

   @Override
   public Single<List<QuizResultAndAnswersRoomEntity>> getQuestionsAndAnswer(final long id) {
      // The query object is acquired and the id bound when this method is called, not when the
      // Single is subscribed. The id is therefore fixed for every subscription.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from QuizResults WHERE quizId=?", 1);
      _statement.bindLong(1, id);
      // createSingle runs the callable on each subscription and emits the list. If the callable
      // throws, the Single errors.
      return RxRoom.createSingle(new Callable<List<QuizResultAndAnswersRoomEntity>>() {
         public List<QuizResultAndAnswersRoomEntity> call() throws Exception {
            // false asks Room not to copy the cursor into memory first, so rows are read straight
            // from the live cursor.
            Cursor _cursor = DBUtil.query(QuizDaoImpl.this.__db, _statement, false, null);

            List<QuizResultAndAnswersRoomEntity> resultList;
            try {
               // Column indexes are looked up by name once per query. getColumnIndexOrThrow raises
               // an error if a column is missing rather than reading the wrong slot.
               int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizId");
               int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
               int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
               int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
               int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
               int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrect");
               int _cursorIndexOfAnswerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "answerImageUrl");
               // Sized to the row count up front. A quiz id with no rows yields an empty list, not
               // null.
               List<QuizResultAndAnswersRoomEntity> _result = new ArrayList<>(_cursor.getCount());

               while(true) {
                  if (!_cursor.moveToNext()) {
                     resultList = _result;
                     break;
                  }

                  // Each row is rebuilt in constructor order. Nullable text columns are checked
                  // with isNull, so stored NULLs come back as Java null.
                  long _tmpQuizId = _cursor.getLong(_cursorIndexOfQuizId);
                  long _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
                  String _tmpQuestion;
                  if (_cursor.isNull(_cursorIndexOfQuestion)) {
                     _tmpQuestion = null;
                  } else {
                     _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                  }

                  long _tmpAnswerId = _cursor.getLong(_cursorIndexOfAnswerId);
                  String _tmpAnswer;
                  if (_cursor.isNull(_cursorIndexOfAnswer)) {
                     _tmpAnswer = null;
                  } else {
                     _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                  }

                  boolean _tmpIsCorrect;
                  // Any nonzero stored value counts as correct: 1 gives true and 0 gives false.
                  if (_cursor.getInt(_cursorIndexOfIsCorrect) != 0) {
                     _tmpIsCorrect = true;
                  } else {
                     _tmpIsCorrect = false;
                  }

                  String _tmpAnswerImageUrl;
                  if (_cursor.isNull(_cursorIndexOfAnswerImageUrl)) {
                     _tmpAnswerImageUrl = null;
                  } else {
                     _tmpAnswerImageUrl = _cursor.getString(_cursorIndexOfAnswerImageUrl);
                  }

                  _result.add(new QuizResultAndAnswersRoomEntity(_tmpQuizId, _tmpQuestionId, _tmpQuestion, _tmpAnswerId, _tmpAnswer, _tmpIsCorrect, _tmpAnswerImageUrl));
               }
            } finally {
               // The cursor is closed in finally so it is released even if mapping a row throws.
               _cursor.close();
            }

            return resultList;
         }

         // The acquired query is returned to Room's pool only when the callable is finalised, so
         // it stays held as long as the Single can still be subscribed.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * The table uses only primitive and String columns, so no type converters are needed and the
    * list is empty.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.<Class<?>>emptyList();
   }
}
