/*
 * Draws a fixed question with all its texts and marks it used. getFixedQuestion reads
 * synchronously on the caller's thread. incrementUse is a suspend call whose UPDATE goes through
 * __preparedStmtOfIncrementUse, a statement created once in the constructor and shared by every
 * call. A caller that wants a question not to repeat passes the id of the question it received to
 * incrementUse. Until then, later reads may draw the same question again.
 */
package com.tormerex.geocanada.data.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tormerex.geocanada.data.entities.QuestionTest;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FixedQuestionDao_Impl implements FixedQuestionDao {
  private final RoomDatabase __db;

  // Holds the UPDATE for incrementUse. acquire hands out the compiled statement and release gives
  // it back, so the two must run as a pair.
  private final SharedSQLiteStatement __preparedStmtOfIncrementUse;

  public FixedQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfIncrementUse = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Adds one to uses for the row with the bound id. An id with no row changes nothing and
        // raises no error.
        final String _query = "UPDATE fixed_questions SET uses = uses + 1 WHERE id = ?";
        return _query;
      }
    };
  }

  // Five inner joins require the question text, the correct answer and all three wrong answers in
  // the language, so a question lacking any of them is never drawn. The hint uses a left join, so
  // a missing hint gives a null hint instead of dropping the question.
  @Override
  public QuestionTest getFixedQuestion(int level, String language) {
    // One random unused question of the level, with its texts (translations types 9..14) in the
    // language asked. Returns null when every question of the level has been used.
    final String _sql = "SELECT f.id, q.text, a.text, w1.text, w2.text, w3.text, f.photo, h.text FROM fixed_questions f INNER JOIN translations q on q.id=9 and q.id_local=f.id and q.language=? INNER JOIN translations a on a.id=10 and a.id_local=f.id and a.language=q.language INNER JOIN translations w1 on w1.id=11 and w1.id_local=f.id and w1.language=q.language INNER JOIN translations w2 on w2.id=12 and w2.id_local=f.id and w2.language=q.language INNER JOIN translations w3 on w3.id=13 and w3.id_local=f.id and w3.language=q.language LEFT JOIN translations h on h.id=14 and h.id_local=f.id and h.language=q.language WHERE f.level=? AND f.uses=0 ORDER BY random() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The language placeholder appears first in the SQL, in the first join, so it takes index 1
    // and level takes index 2. Swapping them would put the level where the language belongs.
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, level);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionTest _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpQuestion;
        if (_cursor.isNull(1)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(1);
        }
        final String _tmpCorrectAnswer;
        if (_cursor.isNull(2)) {
          _tmpCorrectAnswer = null;
        } else {
          _tmpCorrectAnswer = _cursor.getString(2);
        }
        final String _tmpIncorrectAnswer1;
        if (_cursor.isNull(3)) {
          _tmpIncorrectAnswer1 = null;
        } else {
          _tmpIncorrectAnswer1 = _cursor.getString(3);
        }
        final String _tmpIncorrectAnswer2;
        if (_cursor.isNull(4)) {
          _tmpIncorrectAnswer2 = null;
        } else {
          _tmpIncorrectAnswer2 = _cursor.getString(4);
        }
        final String _tmpIncorrectAnswer3;
        if (_cursor.isNull(5)) {
          _tmpIncorrectAnswer3 = null;
        } else {
          _tmpIncorrectAnswer3 = _cursor.getString(5);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(6)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(6);
        }
        final String _tmpHint;
        if (_cursor.isNull(7)) {
          _tmpHint = null;
        } else {
          _tmpHint = _cursor.getString(7);
        }
        // Columns map in SELECT order: id, question, correct answer, three wrong answers, photo,
        // hint.
        _result = new QuestionTest(_tmpId,_tmpQuestion,_tmpCorrectAnswer,_tmpIncorrectAnswer1,_tmpIncorrectAnswer2,_tmpIncorrectAnswer3,_tmpPhoto,_tmpHint);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // CoroutinesRoom.execute with true runs the Callable as a transaction task and resumes the
  // suspend caller with Unit once it returns.
  @Override
  public Object incrementUse(final int id, final Continuation<? super Unit> $completion) {
    // Once uses is above 0, getFixedQuestion never picks the question again.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementUse.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Without setTransactionSuccessful, endTransaction rolls the update back and uses
            // stays unchanged.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally, so the shared statement goes back even when the update
          // or the transaction throws.
          __preparedStmtOfIncrementUse.release(_stmt);
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
