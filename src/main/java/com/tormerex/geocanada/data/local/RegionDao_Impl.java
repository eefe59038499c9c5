/*
 * Runs blocking read queries over regions and the tables linked to them (region_borders,
 * common_questions_data, towns, rivers, river_regions, mountains, islands), and returns regions as
 * QuestionModel(id, name, photo) to build quiz answers. Every query but the motto query
 * inner-joins translations on t.id=1, the region id and the requested language, so a region
 * without a text in that language never appears. The photo column is the map, flag or coat,
 * depending on the method. Single-row methods return null on an empty cursor, and list methods
 * return an empty list.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegionDao_Impl implements RegionDao {
  private final RoomDatabase __db;

  public RegionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Builds a list: each cursor row becomes a new QuestionModel, in the random order SQLite
  // produced.
  @Override
  public List<QuestionModel> getRegionsBorder(int reg, int limit, String language) {
    // Neighbours of reg, read through region_borders in both directions, so a pair stored only one
    // way still counts. reg itself never comes back. Random order, at most limit rows.
    final String _sql = "SELECT r.id, t.text as name, r.flag as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE r.id!=? AND r.id in (SELECT id_region_to FROM region_borders WHERE id_region_from=? UNION SELECT id_region_from FROM region_borders WHERE id_region_to=?) order by random() limit ?";
    // Five placeholders: language at 1, then reg three times (the exclusion at 2 and both sides of
    // the UNION at 3 and 4), and limit at 5. With reg=4 and rows (4,7) and (9,4), the UNION yields
    // {7, 9}. UNION also removes duplicates, so a pair stored both ways still returns 7 once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reg);
    _argIndex = 3;
    _statement.bindLong(_argIndex, reg);
    _argIndex = 4;
    _statement.bindLong(_argIndex, reg);
    _argIndex = 5;
    // SQLite reads a negative LIMIT as no upper bound, so limit=-1 returns every neighbour.
    // limit=0 returns an empty list.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // The second argument false means the database file is not copied before reading, and null
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The capacity comes from getCount, which forces SQLite to step through the whole result
      // before the loop starts.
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
      // Closing the cursor first and then releasing the statement returns the RoomSQLiteQuery to
      // Room's pool for the next acquire.
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike getRegionsBorder, the photo here is the region's map rather than its flag.
  @Override
  public List<QuestionModel> getRegionBorderUsa(boolean border, int limit, String language) {
    // The border column stores 1 or 0, so the Boolean is bound the same way.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE r.border=? order by random() limit ?";
    // Three placeholders, in this order: language, the border flag, limit. With border=true and
    // limit=3, up to 3 random rows whose border column equals 1 come back. A row holding any value
    // other than 0 or 1 matches neither choice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    final int _tmp = border ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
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

  // The bindings interleave the two ids: language, region, questionType, questionType, region.
  // Swapping any pair changes which rows the subqueries pick.
  @Override
  public List<QuestionModel> getRegionWithSameCommonData(int questionType, int region, String language) {
    // Wrong answers for "which region has this value": other regions that have a value for the
    // question but share none of region's values for it. At most 3, random.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE r.id!=? AND r.id in (SELECT id_region FROM common_questions_data WHERE id_question=?) AND r.id not in (SELECT c1.id_region FROM common_questions_data c1 INNER JOIN common_questions_data c2 on c2.id_question=c1.id_question and c2.name=c1.name WHERE c1.id_question=? AND c2.id_region=?) order by random() limit 3";
    // The last subquery self-joins common_questions_data. For question q and region p, it gathers
    // every region that has a row with the same id_question and name as one of p's rows, p
    // included. Example: rows (q, p, 'A'), (q, 5, 'A'), (q, 6, 'B') leave region 6 and drop region
    // 5. A NULL name never equals another NULL, so such rows exclude no one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, region);
    _argIndex = 3;
    _statement.bindLong(_argIndex, questionType);
    _argIndex = 4;
    _statement.bindLong(_argIndex, questionType);
    _argIndex = 5;
    _statement.bindLong(_argIndex, region);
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

  // Gives up to three wrong answers that match the border flag of the right answer, region,
  // without region itself.
  @Override
  public List<QuestionModel> getRegionBorderUsaNotRegion(int region, boolean border, String language) {
    // Excludes region itself. Returns at most 3 random matches.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE r.border=? AND r.id!=? order by random() limit 3";
    // Three bindings: language, border as 1 or 0, then region for the exclusion. The limit is
    // fixed at 3 in the SQL, so it takes no argument here, unlike getRegionBorderUsa.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    final int _tmp = border ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, region);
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

  // Distractors come from every translated region with no other filter, shown with their maps.
  @Override
  public List<QuestionModel> getRegionNotRegion(int reg, String language) {
    // Distractors: up to 3 random regions other than reg.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE r.id!=? order by random() limit 3";
    // Two arguments: language and the id to exclude. If reg matches no region, nothing is excluded
    // and up to 3 of all regions come back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reg);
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

  // Goes from one common_questions_data row to its owning region.
  @Override
  public QuestionModel getRegionFromCommonData(int question, String language) {
    // question is a common_questions_data row id. Returns the region that owns that row, or null.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM common_questions_data c INNER JOIN regions r on r.id=c.id_region INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE c.id=?";
    // The two inner joins also drop the result when the row's id_region matches no region, or when
    // that region has no text in language, and null is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, question);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionModel _result;
      // Only the first row is read; any further matches for c.id are ignored.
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

  // Looks up one region by id and returns its map as the photo.
  @Override
  public QuestionModel getRegionById(int reg, String language) {
    // Returns null when reg is not a region.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE r.id=?";
    // A region that exists but has no translation in language also yields null, because the join
    // removes it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reg);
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

  // Looks up a town's region through tw.id_region.
  @Override
  public QuestionModel getRegionOfTown(int town, String language) {
    // The region the town belongs to, or null for an unknown town.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM towns tw INNER JOIN regions r on r.id=tw.id_region INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE tw.id=?";
    // A town whose id_region matches no region gives null, the same result as an unknown town id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, town);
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

  // Picks one region at random; an empty cursor, with no region meeting the count, gives null.
  @Override
  public QuestionModel getRegionWithBorders(int borders, String language) {
    // borders is a count, not a region id: one random region that borders the USA and has at least
    // that many neighbours, so that getRegionsBorder and getRegionsNotBorder can both answer.
    final String _sql = "SELECT r.id, t.text as name, r.flag as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE r.border=1 AND (SELECT count(*) FROM regions n WHERE n.id!=r.id AND n.id in (SELECT id_region_to FROM region_borders WHERE id_region_from=r.id UNION SELECT id_region_from FROM region_borders WHERE id_region_to=r.id))>=? order by random() limit 1";
    // For each candidate r, the correlated subquery counts the distinct regions linked to r in
    // either direction of region_borders, not counting r. Example: borders=2 and rows (4,7),
    // (9,4), (4,9) give region 4 the set {7, 9}, so its count is 2 and it qualifies when its
    // border column is 1. borders of 0 or less keeps every such region.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, borders);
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

  // Uses the same selection as getRegionFlag and getRegionCoat, with the map as the photo.
  @Override
  public QuestionModel getRegion(String language) {
    // One random region, shown with its map.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? order by random() limit 1";
    // ORDER BY random() sorts the whole joined set before LIMIT 1 keeps one row. With no region
    // translated into language, the method returns null.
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

  // Starts from river_regions and joins each linked region, with its flag as the photo.
  @Override
  public List<QuestionModel> getRegionsFromRiver(int r, String language) {
    // Regions the river r crosses, up to 3 in random order.
    final String _sql = "SELECT r.id, t.text as name, r.flag as photo FROM river_regions rr INNER JOIN regions r on r.id=rr.id_region INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE rr.id_river=? order by random() limit 3";
    // A river linked to fewer than 3 regions returns that many entries, and an unknown river
    // returns an empty list. Nothing removes duplicates, so two river_regions rows for the same
    // pair return that region twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, r);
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

  // The complement of getRegionsBorder, shown with flags, apart from excluding reg itself.
  @Override
  public List<QuestionModel> getRegionsNotBorder(int reg, int limit, String language) {
    // Regions other than reg that are not its neighbours in either direction of region_borders.
    // Each region comes at most once. Random order, at most limit rows.
    final String _sql = "SELECT r.id, t.text as name, r.flag as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE r.id!=? AND r.id not in (SELECT id_region_to FROM region_borders WHERE id_region_from=? UNION SELECT id_region_from FROM region_borders WHERE id_region_to=?) order by random() limit ?";
    // The bindings mirror getRegionsBorder: language, reg three times, then limit. Example: reg=4
    // with neighbours {7, 9} among regions 1 to 10 leaves candidates {1, 2, 3, 5, 6, 8, 10}. If
    // the UNION held a NULL id, NOT IN would match nothing and the list would be empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, reg);
    _argIndex = 3;
    _statement.bindLong(_argIndex, reg);
    _argIndex = 4;
    _statement.bindLong(_argIndex, reg);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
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

  // Gives a single wrong answer for a river question, as a region with its map.
  @Override
  public QuestionModel getRegionNotRiver(int r, String language) {
    // One random region that the river r does not cross.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE r.id not in (SELECT id_region FROM river_regions WHERE id_river=?) order by random() limit 1";
    // No r.id exclusion applies here: any translated region without a river_regions row for r
    // qualifies. An unknown river leaves the subquery empty, so every translated region is a
    // candidate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, r);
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

  // Shows each region with its flag.
  @Override
  public List<QuestionModel> getRegionsWithCoast(boolean coast, int limit, String language) {
    // Regions whose coast equals the Boolean, bound as 1 or 0. Random order, at most limit rows.
    final String _sql = "SELECT r.id, t.text as name, r.flag as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE r.coast=? order by random() limit ?";
    // Three arguments: language, coast as 1 or 0, and limit. With coast=false and limit=2, two
    // random rows whose coast is 0 come back, or fewer if there are fewer.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    final int _tmp = coast ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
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

  // Returns null when no translated region passes both town checks.
  @Override
  public QuestionModel getRegionWithTowns(String language) {
    // A random region with enough towns for the town questions: at least 3 of rank 2 to 5 and one
    // of rank 5 to 10, the ranges ShowQuestionViewModel asks for.
    final String _sql = "SELECT r.id, t.text as name, r.flag as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE r.id in (SELECT id_region FROM towns WHERE rank between 2 and 5 GROUP BY id_region HAVING count(*)>=3) AND r.id in (SELECT id_region FROM towns WHERE rank between 5 and 10) order by random() limit 1";
    // BETWEEN includes both ends, and both checks must hold. Ranks 2, 3, 4 and 8 pass. Ranks 2, 3
    // and 8 fail, because only two towns fall in 2 to 5. A town of rank 5 counts toward both
    // checks, so ranks 2, 3 and 5 also pass.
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

  // Gives distractors for a larger-area question, closest in size and so hardest to tell apart.
  @Override
  public List<QuestionModel> getRegionsMoreAreaHard(int region, String language) {
    // r2 is the given region. Up to 3 regions with a strictly larger area, the closest first.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? INNER JOIN regions r2 on r2.id!=r.id WHERE r.id!=? AND r2.id=? AND r.area>r2.area order by r.area-r2.area ASC limit 3";
    // The self-join pairs each candidate r with the reference row r2, fixed by r2.id=?, and both
    // placeholders after language get region. Example: reference area 100 and others 90, 101, 105,
    // 120, 300 give 101, 105, 120. An unknown region matches no r2, so the list is empty. A NULL
    // area on either side fails the comparison and drops the row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, region);
    _argIndex = 3;
    _statement.bindLong(_argIndex, region);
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

  // The mirror of getRegionsMoreAreaHard for smaller areas.
  @Override
  public List<QuestionModel> getRegionsLessAreaHard(int region, String language) {
    // Up to 3 regions with a strictly smaller area than the given one, the closest first.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? INNER JOIN regions r2 on r2.id!=r.id WHERE r.id!=? AND r2.id=? AND r.area<r2.area order by r2.area-r.area ASC limit 3";
    // r2.area-r.area is positive for every kept row, so ascending order puts the nearest smaller
    // area first. Example: reference 100 and others 10, 60, 95, 99, 150 give 99, 95, 60. Regions
    // tied at 100 are left out.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, region);
    _argIndex = 3;
    _statement.bindLong(_argIndex, region);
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

  // The filter matches the closest-first variant, but the sampling is random.
  @Override
  public List<QuestionModel> getRegionsMoreAreaEasy(int region, String language) {
    // Up to 3 random regions with a strictly larger area than the given one.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? INNER JOIN regions r2 on r2.id!=r.id WHERE r.id!=? AND r2.id=? AND r.area>r2.area order by random() limit 3";
    // ORDER BY random() picks any three larger regions, so the distractors can be far apart.
    // Example: a reference of 100 with larger areas 101, 105, 120, 300 may return 300, 101, 120.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, region);
    _argIndex = 3;
    _statement.bindLong(_argIndex, region);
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

  // The easy counterpart of getRegionsLessAreaHard.
  @Override
  public List<QuestionModel> getRegionsLessAreaEasy(int region, String language) {
    // Up to 3 random regions with a strictly smaller area than the given one.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? INNER JOIN regions r2 on r2.id!=r.id WHERE r.id!=? AND r2.id=? AND r.area<r2.area order by random() limit 3";
    // Arguments: language, region for the r.id exclusion, and region again for r2. If region has
    // the smallest area, no row passes and the list is empty; with only two smaller regions, both
    // come back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, region);
    _argIndex = 3;
    _statement.bindLong(_argIndex, region);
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

  // Returns null only when no region has a text in language.
  @Override
  public QuestionModel getRegionByAreaAsc(String language) {
    // The region with the smallest area.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? order by r.area ASC limit 1";
    // LIMIT 1 keeps the first of any regions tied at the minimum, and the SQL fixes no order among
    // them. SQLite sorts NULL before every number in ascending order, so a NULL area would be
    // picked first.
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

  // Gives distractors for a more-populous question, ranked by how close they are.
  @Override
  public List<QuestionModel> getRegionsMorePopulationHard(int region, String language) {
    // Up to 3 regions strictly more populous than the given one, the closest first. Ties are
    // excluded.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? INNER JOIN regions r2 on r2.id!=r.id WHERE r.id!=? AND r2.id=? AND r.population>r2.population order by r.population-r2.population ASC limit 3";
    // Example: a reference population of 1,000 with others 900, 1,050, 1,200, 5,000 gives 1,050,
    // 1,200, 5,000. An unknown region matches no r2, and the most populous region has no larger
    // one, so both give an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, region);
    _argIndex = 3;
    _statement.bindLong(_argIndex, region);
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

  // The counterpart of getRegionByAreaAsc.
  @Override
  public QuestionModel getRegionByAreaDesc(String language) {
    // The region with the largest area.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? order by r.area DESC limit 1";
    // In descending order SQLite puts NULL last, so a region with a NULL area is chosen only when
    // every translated region has one. A tie at the maximum goes to whichever row SQLite returns
    // first.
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

  // Gives distractors for a less-populous question.
  @Override
  public List<QuestionModel> getRegionsLessPopulationHard(int region, String language) {
    // Up to 3 regions strictly less populous than the given one, the closest first.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? INNER JOIN regions r2 on r2.id!=r.id WHERE r.id!=? AND r2.id=? AND r.population<r2.population order by r2.population-r.population ASC limit 3";
    // Example: a reference of 1,000 with others 100, 600, 950, 999, 2,000 gives 999, 950, 600. For
    // the least populous region no row passes and the list is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, region);
    _argIndex = 3;
    _statement.bindLong(_argIndex, region);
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

  // The random counterpart of getRegionsLessPopulationHard.
  @Override
  public List<QuestionModel> getRegionsLessPopulationEasy(int region, String language) {
    // Up to 3 random regions strictly less populous than the given one.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? INNER JOIN regions r2 on r2.id!=r.id WHERE r.id!=? AND r2.id=? AND r.population<r2.population order by random() limit 3";
    // It samples the same set the closest-first variant ranks. With fewer than three smaller
    // regions, all of them come back in random order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, region);
    _argIndex = 3;
    _statement.bindLong(_argIndex, region);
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

  // Only regions translated into language are compared.
  @Override
  public QuestionModel getRegionByPopulationAsc(String language) {
    // The least populous region. population is NOT NULL, so no null sorts first.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? order by r.population ASC limit 1";
    // A tie at the minimum leaves the choice to SQLite's row order, because no second sort key is
    // given.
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

  // The random counterpart of getRegionsMorePopulationHard.
  @Override
  public List<QuestionModel> getRegionsMorePopulationEasy(int region, String language) {
    // Up to 3 random regions strictly more populous than the given one.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? INNER JOIN regions r2 on r2.id!=r.id WHERE r.id!=? AND r2.id=? AND r.population>r2.population order by random() limit 3";
    // The argument order matches the other comparison queries: language, then region twice (the
    // candidate exclusion and the reference row). For the most populous region the result is
    // empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, region);
    _argIndex = 3;
    _statement.bindLong(_argIndex, region);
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

  // Together with getRegionByPopulationAsc, gives the two extremes of population.
  @Override
  public QuestionModel getRegionByPopulationDesc(String language) {
    // The most populous region.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? order by r.population DESC limit 1";
    // Only translated regions count, and a tie at the top goes to whichever row SQLite returns
    // first.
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

  // The SQL does not touch the mountains table; it selects as getRegionNotRegion does.
  @Override
  public List<QuestionModel> getRegionMountains(int r, String language) {
    // Wrong answers for the region of a mountain: up to 3 random regions other than r.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE r.id!=? order by random() limit 3";
    // The parameter r is bound to the r.id!= placeholder. The alias r inside the SQL is the
    // regions table, not this argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, r);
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

  // Finds the correct answer that getRegionMountains supplies distractors for.
  @Override
  public QuestionModel getMountainWithRegion(int m, String language) {
    // The region of mountain m (mountains.region), or null for an unknown mountain.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM mountains m INNER JOIN regions r on r.id=m.region INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE m.id=?";
    // mountains.region is joined to regions.id. A mountain whose region matches no row, or whose
    // region has no text in language, yields null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, m);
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

  // Returns the map of one qualifying region, or null when none qualifies.
  @Override
  public QuestionModel getRegionWithRiver(String language) {
    // A random region crossed by at least one river, with at least 3 rivers that do not cross it
    // left for the wrong answers.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE r.id in (SELECT id_region FROM river_regions) AND (SELECT count(*) FROM rivers WHERE id not in (SELECT id_river FROM river_regions WHERE id_region=r.id))>=3 order by random() limit 1";
    // Example: with 10 rivers of which 4 cross r, 6 remain, so r qualifies. If 8 cross r, only 2
    // remain and r is skipped. A region with no river_regions row fails the first test before the
    // count matters.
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

  // The photo is the region's map.
  @Override
  public QuestionModel getRegionWithCapital(String language) {
    // A random region that has a capital town.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE r.id in (SELECT id_region FROM towns WHERE capital=1) order by random() limit 1";
    // capital is compared with 1, so only rows storing exactly 1 count. A region with several
    // capital towns still appears once, because IN only tests membership.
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

  // The returned region has at least one row for questionType, so getRegionWithSameCommonData with
  // the same questionType has a value to compare against.
  @Override
  public QuestionModel getRegionWithCommonData(int questionType, String language) {
    // A random region that has a common_questions_data row for this question (commonId).
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE r.id in (SELECT id_region FROM common_questions_data WHERE id_question=?) order by random() limit 1";
    // Two arguments: language, then questionType bound to id_question. Null comes back when no
    // translated region has a row for it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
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

  // Same selection as getRegion, with r.flag as the photo.
  @Override
  public QuestionModel getRegionFlag(String language) {
    // A random region, shown with its flag.
    final String _sql = "SELECT r.id, t.text as name, r.flag as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? order by random() limit 1";
    // One argument only. The random order and the translation join match getRegion.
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

  // No translations join applies, so a region lacking a text in the current language can still be
  // chosen.
  @Override
  public QuestionModel getRegionMotto(String language) {
    // A random region with a motto. The name is the motto itself, which has one text for every
    // language, so language is not bound.
    final String _sql = "SELECT r.id, r.motto as name, r.map as photo FROM regions r WHERE r.motto is not null AND r.motto!='' order by random() limit 1";
    // With zero arguments, acquire is called with 0 and nothing is bound. Both NULL and empty
    // mottos are filtered out, so a returned name is never null or empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // Same selection as getRegion, with r.coat as the photo.
  @Override
  public QuestionModel getRegionCoat(String language) {
    // A random region, shown with its coat of arms.
    final String _sql = "SELECT r.id, t.text as name, r.coat as photo FROM regions r INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? order by random() limit 1";
    // A region without a coat value still qualifies, and its photo then comes back null.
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

  // Goes from an island to its region through islands.id_region.
  @Override
  public QuestionModel getRegionFromIsland(int island, String language) {
    // The region of the island, or null when the island has no region.
    final String _sql = "SELECT r.id, t.text as name, r.map as photo FROM islands i INNER JOIN regions r on r.id=i.id_region INNER JOIN translations t on t.id=1 and t.id_local=r.id and t.language=? WHERE i.id=?";
    // An unknown island id, and an island whose id_region is NULL or matches no region, both
    // return null, because the inner joins drop the row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, island);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
