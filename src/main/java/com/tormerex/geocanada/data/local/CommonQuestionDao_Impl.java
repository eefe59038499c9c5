/*
 * Reads values of common questions from common_questions_data. getCommonDataFromRegion returns a
 * region's own value. getCommonDataFromAnotherRegion returns up to three other values that never
 * equal it, and getCommonData picks a random value when no region is fixed. Each method acquires a
 * pooled RoomSQLiteQuery, binds its arguments by 1-based position and runs it on the calling
 * thread. It then maps columns 0 to 2 into QuestionModel and, in a finally block, closes the
 * cursor and releases the statement.
 */
package com.tormerex.geocanada.data.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.tormerex.geocanada.data.entities.QuestionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows are common_questions_data values (id = the row's id, name = the value, no photo). The
 * values have one language, so no query takes one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonQuestionDao_Impl implements CommonQuestionDao {
  // The database every query runs against. The class holds no other state, so one instance can
  // serve any number of calls.
  private final RoomDatabase __db;

  public CommonQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public QuestionModel getCommonDataFromRegion(int region, int question) {
    // The value of this common question for the region, or null when the region has none.
    final String _sql = "SELECT c.id, c.name, null as photo FROM common_questions_data c WHERE c.id_region=? AND c.id_question=? LIMIT 1";
    // The second argument is the number of ? placeholders, and it must match the bind calls that
    // follow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, region);
    _argIndex = 2;
    _statement.bindLong(_argIndex, question);
    // Room throws here if the call is made inside a suspending transaction, because this method
    // blocks the thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionModel _result;
      // No matching row gives null rather than an exception, for example when a region has no
      // value for this question.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpPhoto;
        // The SQL selects null as photo, so this branch always yields a null photo for these rows.
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _result = new QuestionModel(_tmpId,_tmpName,_tmpPhoto);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Example for one question where the region's value is X and other regions hold rows id 5 Y, 7
  // X, 9 Y and 11 Z. Row 7 is dropped because it equals X, and row 9 because row 5 already carries
  // Y, so the result is [5 Y, 11 Z].
  @Override
  public List<QuestionModel> getCommonDataFromAnotherRegion(int questionType, int region) {
    // Up to 3 values of other regions, in table order, that differ from the region's own value.
    // A value that repeats comes back once, from its first row.
    final String _sql = "SELECT c.id, c.name, null as photo FROM common_questions_data c WHERE c.id_question=? AND c.id_region!=? AND c.name NOT IN (SELECT o.name FROM common_questions_data o WHERE o.id_question=c.id_question AND o.id_region=?) AND NOT EXISTS (SELECT 1 FROM common_questions_data d WHERE d.id_question=c.id_question AND d.name=c.name AND d.id<c.id) ORDER BY c.id LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionType);
    _argIndex = 2;
    // region is bound twice: once to skip the region's own rows and once for the subquery that
    // reads the region's value.
    _statement.bindLong(_argIndex, region);
    _argIndex = 3;
    _statement.bindLong(_argIndex, region);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front. With LIMIT 3 it holds at most three items and may be
      // empty.
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _item = new QuestionModel(_tmpId,_tmpName,_tmpPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuestionModel getCommonData(int questionType) {
    // One random value of this common question, or null when it has none.
    final String _sql = "SELECT c.id, c.name, null as photo FROM common_questions_data c WHERE c.id_question=? ORDER BY random() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionModel _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _result = new QuestionModel(_tmpId,_tmpName,_tmpPhoto);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the queries read only integer and text columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
