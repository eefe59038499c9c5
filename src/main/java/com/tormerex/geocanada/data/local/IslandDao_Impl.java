/*
 * Supplies islands for questions: a single island drawn at random or by extreme area, and lists of
 * up to three islands for the other answers. The single pickers and the Less/More lists work as a
 * pair. The caller passes the chosen island's id as isl, and the lists compare every other
 * island's area with that island's area through a subquery. Inhabited islands (population above 0)
 * feed the area questions, while getIslandNoPopulated draws only uninhabited ones. Each method
 * builds QuestionModel from three columns and closes its cursor and statement before returning.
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

// Reads islands; every QuestionModel is (island id, its name in translations type 2, photo).
@SuppressWarnings({"unchecked", "deprecation"})
public final class IslandDao_Impl implements IslandDao {
  // The one database all queries use. The class keeps no cache, so every call reads current rows.
  private final RoomDatabase __db;

  public IslandDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Unlike getIslandPopulated, this query has no population filter and no regions join.
  // Uninhabited islands and islands without a regions row can both come back.
  @Override
  public QuestionModel getIsland(int userLevel, String language) {
    // One random island, of any region and level (the query has no level filter, so userLevel is
    // not bound). The name is the island's translation in the given language.
    final String _sql = "select i.id, t.text as name, i.photo from islands i inner join translations t on t.id=2 and t.id_local=i.id and t.language=? order by random() limit 1";
    // There is one placeholder, the language, so the statement is acquired with 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionModel _result;
      // An empty result gives null, for example when no island has a translation in the requested
      // language.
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
        // The name column is the translated text from the join, not a column of islands.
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

  // The inner joins also require a translation in the language, so an island lacking one cannot be
  // the answer even if it is the largest. When several islands share the largest area, the query
  // sets no order among them.
  @Override
  public QuestionModel getIslandByAreaDesc(String language) {
    // The inhabited island with the largest area. Uninhabited islands (population 0) take the place
    // of the old idRegion 14 rows and are excluded; the join drops islands whose id_region has no
    // regions row. Returns null when none qualifies.
    final String _sql = "select i.id, t.text as name, i.photo from islands i inner join regions r on r.id=i.id_region inner join translations t on t.id=2 and t.id_local=i.id and t.language=? where i.population>0 order by i.area desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query with false and null neither copies the cursor nor takes a cancellation signal.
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

  // Example: inhabited islands of area 40, 90 and 15, plus an uninhabited island of area 5, give
  // the island of area 15. Population 0 rows are filtered out before sorting.
  @Override
  public QuestionModel getIslandByAreaAsc(String language) {
    // Same filters as getIslandByAreaDesc, but the inhabited island with the smallest area.
    final String _sql = "select i.id, t.text as name, i.photo from islands i inner join regions r on r.id=i.id_region inner join translations t on t.id=2 and t.id_local=i.id and t.language=? where i.population>0 order by i.area asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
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

  // Fewer than three rows come back when fewer uninhabited islands have both a regions row and a
  // translation. The list is then shorter, not padded.
  @Override
  public List<QuestionModel> getIslandNoPopulated(String language) {
    // The complement of getIslandPopulated: up to 3 random uninhabited islands (population 0), used
    // as the wrong answers next to an inhabited one.
    final String _sql = "select i.id, t.text as name, i.photo from islands i inner join regions r on r.id=i.id_region inner join translations t on t.id=2 and t.id_local=i.id and t.language=? where i.population=0 order by random() limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list once. The loop then adds one QuestionModel per row, in the random
      // order the query produced.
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

  // Together with getIslandNoPopulated this yields one inhabited island and up to three
  // uninhabited ones. The two sets never overlap, since one query needs population 0 and the other
  // population above 0.
  @Override
  public QuestionModel getIslandPopulated(String language) {
    // One random inhabited island (population above 0) whose region exists.
    final String _sql = "select i.id, t.text as name, i.photo from islands i inner join regions r on r.id=i.id_region inner join translations t on t.id=2 and t.id_local=i.id and t.language=? where i.population>0 order by random() limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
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

  // Example: isl has area 500, and the other islands have areas 300 (population 10), 200
  // (population 0), 400 (population 3) and 700 (population 5). The result is the islands of area
  // 300 and 400 in random order: 200 is uninhabited and 700 is larger. This query has no regions
  // join, unlike the by-area pickers.
  @Override
  public List<QuestionModel> getIslandsLessAreaEasy(int isl, String language) {
    // Up to 3 random other inhabited islands with a strictly smaller area than isl. An unknown isl
    // makes the subquery null, so the list is empty.
    final String _sql = "select i.id, t.text as name, i.photo from islands i inner join translations t on t.id=2 and t.id_local=i.id and t.language=? where i.id!=? and i.population>0 and i.area<(select area from islands where id=?) order by random() limit 3";
    // There are three placeholders: the language, then isl twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    // isl goes to index 2 to skip the island itself and to index 3 for the area subquery, so both
    // must hold the same id.
    _statement.bindLong(_argIndex, isl);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isl);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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

  // Runs the same SQL text as getIslandsLessAreaEasy, so for the same isl both draw from the same
  // set of islands.
  @Override
  public List<QuestionModel> getIslandsLessAreaHard(int isl, String language) {
    // Same filters as getIslandsLessAreaEasy: keeps islands strictly smaller than isl.
    final String _sql = "select i.id, t.text as name, i.photo from islands i inner join translations t on t.id=2 and t.id_local=i.id and t.language=? where i.id!=? and i.population>0 and i.area<(select area from islands where id=?) order by random() limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isl);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isl);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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

  // Example with the same data as for getIslandsLessAreaEasy: isl of area 500 yields only the
  // island of area 700. If isl is the largest inhabited island, the list is empty.
  @Override
  public List<QuestionModel> getIslandsMoreAreaEasy(int isl, String language) {
    // Up to 3 random other inhabited islands strictly larger than isl. Equal areas are excluded by
    // every variant here.
    final String _sql = "select i.id, t.text as name, i.photo from islands i inner join translations t on t.id=2 and t.id_local=i.id and t.language=? where i.id!=? and i.population>0 and i.area>(select area from islands where id=?) order by random() limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isl);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isl);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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

  // The SQL is identical to getIslandsMoreAreaEasy, so the two differ only in name.
  @Override
  public List<QuestionModel> getIslandsMoreAreaHard(int isl, String language) {
    // Keeps islands strictly larger than isl. Fewer than 3 come back when not enough qualify.
    final String _sql = "select i.id, t.text as name, i.photo from islands i inner join translations t on t.id=2 and t.id_local=i.id and t.language=? where i.id!=? and i.population>0 and i.area>(select area from islands where id=?) order by random() limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isl);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isl);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // The cursor and statement are freed here even when a row fails to map, as in every method
      // of this class.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to a plain int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
