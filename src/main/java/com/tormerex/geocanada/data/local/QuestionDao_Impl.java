/*
 * Reads question metadata from the questions table with blocking queries on the shared
 * RoomDatabase. getHint turns an integer column into a boolean. getQuestionsLevel builds its SQL
 * at call time, because its IN list needs one placeholder per category, then joins each question's
 * translated text and copies every row into a QuestionModel. Each query takes a pooled
 * RoomSQLiteQuery and releases it together with the cursor in a finally block.
 */
package com.tormerex.geocanada.data.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.tormerex.geocanada.data.entities.QuestionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDao_Impl implements QuestionDao {
  private final RoomDatabase __db;

  public QuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public boolean getHint(int id) {
    // An unknown question type has no hint.
    final String _sql = "SELECT hint FROM questions WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound with bindLong, which widens it with no loss.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // The flag is stored as an integer, and any nonzero value reads as true, so 1 gives true
        // and 0 gives false.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionModel> getQuestionsLevel(int level, List<Integer> categories,
      String language) {
    // Up to 4 random question types of the level in the given categories. The name is the
    // question's text (translations type 8) in the language asked.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT questions.id, t.text as name, questions.photo FROM questions INNER JOIN translations t on t.id=8 and t.id_local=questions.id and t.language=? WHERE questions.level=? AND questions.category IN (");
    // With categories [3, 5, 7], appendPlaceholders writes "?,?,?" and _argCount is 2 + 3 = 5:
    // language at 1, level at 2, categories at 3 to 5. An empty list leaves "IN ()", which SQLite
    // accepts and which matches no rows, so the result is empty.
    final int _inputSize = categories.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY random() LIMIT 4");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, level);
    _argIndex = 3;
    for (Integer _item : categories) {
      // A null element is bound as SQL NULL. NULL never equals a category in IN, so it adds no
      // matches but still uses one placeholder.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized from the cursor's row count, which the LIMIT caps at 4.
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionModel _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpName;
        // Column 0 is read as a plain int. The translated name and the photo may be NULL and are
        // passed on as null.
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
        _item_1 = new QuestionModel(_tmpId,_tmpName,_tmpPhoto);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
