/*
 * Supplies mountains and mountain ranges for questions. Each method returns a random or extreme
 * pick, or up to three others. The Less-height lists take the id of a picked mountain and compare
 * heights against it. getMountainFromMountainRange and getMountainNotMountainRange split mountains
 * by range id, and getMountainRangeNotMountainRange excludes the id of a range from
 * getMountainRangeFromMountain or getMountainRange. Where a level filter exists, it keeps
 * mountains whose level is at most the value passed. Every method binds its arguments, runs on the
 * calling thread and frees its cursor and statement in a finally block.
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

// Reads mountains and mountain_range; names come from translations type 3 (mountain) and 4 (range),
// photo from the row.
@SuppressWarnings({"unchecked", "deprecation"})
public final class MountainDao_Impl implements MountainDao {
  // This is the only state, and every query reads straight from this database.
  private final RoomDatabase __db;

  public MountainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Example: userLevel 2 admits levels 1 and 2 and excludes level 3. The inner join to
  // mountain_range also drops mountains whose range id has no row.
  @Override
  public QuestionModel getMountain(int userLevel, String language) {
    // One random mountain of a known range whose level is at most userLevel (the level column takes
    // the place of the old firstAscent cut-off, so a level 1 player still gets level 1 mountains).
    final String _sql = "select m.id, t.text as name, m.photo from mountains m inner join mountain_range mr on mr.id=m.id_mountain_range inner join translations t on t.id=3 and t.id_local=m.id and t.language=? where m.level<=? order by random() limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The language is bound first because its placeholder sits in the join, before the level in
    // the WHERE clause.
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userLevel);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionModel _result;
      // The result is null when no mountain qualifies, for example when userLevel is below every
      // mountain's level.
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

  // There is no level filter and no mountain_range join here, so the highest mountain is chosen
  // even if its level is above the player's. Ties in height have no defined order.
  @Override
  public QuestionModel getMountainByHeightDesc(String language) {
    // The highest mountain. Its right answer is itself and the wrong answers are lower mountains
    // (getMountainsLessHeightEasy), which a random pick could not always supply.
    final String _sql = "select m.id, t.text as name, m.photo from mountains m inner join translations t on t.id=3 and t.id_local=m.id and t.language=? order by m.height desc limit 1";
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

  // Binding order follows the SQL: language, then the range id, then the level.
  @Override
  public QuestionModel getMountainFromMountainRange(int mr, int level, String language) {
    // One random mountain of range mr with level at most the given level. Returns null when the
    // range has none.
    final String _sql = "select m.id, t.text as name, m.photo from mountains m inner join mountain_range mr on mr.id=m.id_mountain_range inner join translations t on t.id=3 and t.id_local=m.id and t.language=? where m.id_mountain_range=? and m.level<=? order by random() limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mr);
    _argIndex = 3;
    _statement.bindLong(_argIndex, level);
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

  // Without a mountain_range join, any mountain outside mr qualifies. A mountain whose range id is
  // null is left out, because a comparison with null is not true. Example: mr 4 at level 2 admits
  // a level 1 mountain of range 7 but not a level 3 one.
  @Override
  public List<QuestionModel> getMountainNotMountainRange(int mr, int level, String language) {
    // Up to 3 random mountains outside range mr, with level at most the given level.
    final String _sql = "select m.id, t.text as name, m.photo from mountains m inner join translations t on t.id=3 and t.id_local=m.id and t.language=? where m.id_mountain_range!=? and m.level<=? order by random() limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mr);
    _argIndex = 3;
    _statement.bindLong(_argIndex, level);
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

  // The mountain id goes in, but the returned id, name and photo are those of its range. The query
  // has no LIMIT, and moveToFirst reads only the first row found.
  @Override
  public QuestionModel getMountainRangeFromMountain(int mountain, String language) {
    // The range of the given mountain: id is the range's id, so the wrong answers can exclude it.
    // No row when the mountain does not exist.
    final String _sql = "select mr.id, t.text as name, mr.photo from mountains m inner join mountain_range mr on mr.id=m.id_mountain_range inner join translations t on t.id=4 and t.id_local=mr.id and t.language=? where m.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mountain);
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

  // A range without a translation in the language is never drawn. Only the language is bound, and
  // the level argument never reaches the SQL.
  @Override
  public QuestionModel getMountainRange(int level, String language) {
    // One random range. There is no level filter; every range has a level 1 mountain.
    final String _sql = "select mr.id, t.text as name, mr.photo from mountain_range mr inner join translations t on t.id=4 and t.id_local=mr.id and t.language=? order by random() limit 1";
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

  // Passing the id from getMountainRangeFromMountain as mr keeps that range out of the list. Fewer
  // than three ranges come back when few other ranges have a translation.
  @Override
  public List<QuestionModel> getMountainRangeNotMountainRange(int mr, String language) {
    // Ranges other than mr in random order, at most 3 (they are the three wrong answers).
    final String _sql = "select mr.id, t.text as name, mr.photo from mountain_range mr inner join translations t on t.id=4 and t.id_local=mr.id and t.language=? where mr.id!=? order by random() limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mr);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list before the loop, which adds the rows in the random order the query
      // produced.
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

  // Example: mount of height 3000, with others at 2500, 3200 and 2800, gives 2500 and 2800 in
  // random order. An unknown mount makes the subquery null, so no row compares true and the list
  // is empty.
  @Override
  public List<QuestionModel> getMountainsLessHeightHard(int mount, String language) {
    // Up to 3 random mountains strictly shorter than mount. There is no first-ascent column, so
    // every mountain is a candidate.
    final String _sql = "select m.id, t.text as name, m.photo from mountains m inner join translations t on t.id=3 and t.id_local=m.id and t.language=? where m.id!=? and m.height<(select height from mountains where id=?) order by random() limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    // mount is bound twice: index 2 skips the mountain itself and index 3 feeds the height
    // subquery.
    _statement.bindLong(_argIndex, mount);
    _argIndex = 3;
    _statement.bindLong(_argIndex, mount);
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

  // Uses exactly the SQL of getMountainsLessHeightHard, so both return the same kind of set for
  // the same mount.
  @Override
  public List<QuestionModel> getMountainsLessHeightEasy(int mount, String language) {
    // Same as above, but keeps mountains strictly lower than mount.
    final String _sql = "select m.id, t.text as name, m.photo from mountains m inner join translations t on t.id=3 and t.id_local=m.id and t.language=? where m.id!=? and m.height<(select height from mountains where id=?) order by random() limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, mount);
    _argIndex = 3;
    _statement.bindLong(_argIndex, mount);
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
      // The cursor is closed and the statement released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to a plain int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
