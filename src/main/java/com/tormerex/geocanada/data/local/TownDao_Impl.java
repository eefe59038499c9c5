/*
 * Answers quiz-style lookups against a SQLite `towns` table, sometimes joined with `regions` or
 * with itself, and maps every result row to a `QuestionModel` built from three columns: id, name
 * and photo. Each query method follows the same order. It acquires a pooled `RoomSQLiteQuery`
 * sized to its placeholders, binds the int arguments in placeholder order, and asserts it is not
 * in a suspending transaction. It then runs the statement through `DBUtil.query` on the shared
 * `RoomDatabase` and reads the cursor. Single-result methods return null when no row matches, and
 * list methods return a list that may be empty. The database handle passed to the constructor is
 * the only shared state.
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
public final class TownDao_Impl implements TownDao {
  // Database that every query runs against; it is assigned once in the constructor and never
  // changed.
  private final RoomDatabase __db;

  public TownDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Binds the region id and keeps towns flagged `capital=1`. The inner join also requires a
  // matching `regions` row, so a town whose region row is missing cannot be returned. The photo
  // column is the town's own photo. When no capital is flagged for the region, the method returns
  // null.
  @Override
  public QuestionModel getCapital(int region) {
    // Only the first row is read: the region's capital town.
    final String _sql = "SELECT towns.id, towns.town as name, towns.photo FROM towns INNER JOIN regions r on r.id=towns.id_region WHERE towns.id_region= ? AND towns.capital=1";
    // The second argument is the number of `?` placeholders in the SQL; it must match, or binding
    // index 1 would fall outside the statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes are 1-based, and the int region id is widened to a long for SQLite.
    _statement.bindLong(_argIndex, region);
    // Fails fast if called inside a suspending transaction, where this blocking read is not
    // allowed; the same check precedes every query below.
    __db.assertNotSuspendingTransaction();
    // `false` asks for no cursor copy and `null` passes no cancellation signal, so the query runs
    // to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionModel _result;
      // On an empty result `moveToFirst` returns false and the method returns null instead of
      // reading columns.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // Column positions follow the SELECT list: 0 is id, 1 is the name alias and 2 is photo;
        // reordering the SQL columns would silently swap these fields.
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        // A SQL NULL name is carried through as a Java null, so callers must allow a
        // `QuestionModel` without a name.
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        // Constructor arguments are passed in the order id, name, photo, matching the column order
        // read above.
        _result = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Picks up to three random towns of the given region with `rank=1`, excluding the id passed as
  // `townCapital`. The filters sit in the inner join's ON clause, where they restrict rows just as
  // a WHERE clause would. Photo is the literal null, so every returned item has a null photo. For
  // example, if a region has five rank-1 towns including the excluded one, three of the other four
  // come back in random order. If only two remain, the list has two items.
  @Override
  public List<QuestionModel> getTownNotCapital(int region, int townCapital) {
    final String _sql = "SELECT towns.id,towns.town as name, null as photo FROM towns INNER JOIN regions on regions.id=towns.id_region and regions.id=? and towns.id!=? and towns.rank=1 order by random() LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, region);
    // Placeholder order is region first, then the excluded town id; swapping the binds would
    // filter on the wrong ids.
    _argIndex = 2;
    _statement.bindLong(_argIndex, townCapital);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // `getCount` presizes the list to the exact row count, which is at most three here because
      // of `LIMIT 3`.
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _item = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the given town twice: once to exclude it and once, through the subquery, to find its
  // region. It returns up to three random towns of that region whose rank is at most `rank`, each
  // with a null photo. For example, town 12 in region 3 with rank 2 yields towns of region 3 with
  // rank 1 or 2, other than 12. An unknown town id makes the subquery empty, so the list is empty.
  @Override
  public List<QuestionModel> getTownNotCapitalOthers(int town, int rank) {
    final String _sql = "SELECT towns.id,towns.town as name, null as photo FROM towns WHERE towns.id!=? AND towns.id_region in (SELECT id_region FROM towns  WHERE id=?) and towns.rank<=? order by random() LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, town);
    _argIndex = 2;
    // The same town id fills the second placeholder, the one inside the region subquery.
    _statement.bindLong(_argIndex, town);
    _argIndex = 3;
    _statement.bindLong(_argIndex, rank);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _item = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Chooses one random town whose rank lies in the inclusive range `startRank` to `endRank`. The
  // photo column is the region's `map`, not a town photo. For example, 1 and 2 match ranks 1 and
  // 2. A start greater than the end matches nothing, so the method returns null.
  @Override
  public QuestionModel getTownByRank(int startRank, int endRank) {
    final String _sql = "SELECT towns.id, towns.town as name, r.map as photo FROM towns INNER JOIN regions r on r.id=towns.id_region WHERE rank between ? and ? order by random() limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // `startRank` must be bound to the first placeholder of `between`; reversing the two binds
    // empties the range whenever the values differ.
    _statement.bindLong(_argIndex, startRank);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endRank);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionModel _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _result = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns random towns from the given region with rank in the inclusive range, up to `limit`
  // rows, each carrying the region map as its photo. A limit of 0 gives an empty list. In SQLite a
  // negative LIMIT means no upper bound, so every matching town is returned.
  @Override
  public List<QuestionModel> getTownsFromRegion(int region, int startRank, int endRank, int limit) {
    final String _sql = "SELECT towns.id, towns.town as name, r.map as photo FROM towns INNER JOIN regions r on r.id=towns.id_region WHERE r.id=? AND rank between ? and ? order by random() limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, region);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startRank);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endRank);
    _argIndex = 4;
    // `limit` is bound as a value like the other arguments, so callers choose the list size at run
    // time.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _item = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Mirrors `getTownsFromRegion` but keeps towns from every other region, using `r.id!=?`. Each
  // item's photo is the map of the candidate town's own region.
  @Override
  public List<QuestionModel> getTownsNotRegion(int region, int startRank, int endRank, int limit) {
    final String _sql = "SELECT towns.id, towns.town as name, r.map as photo FROM towns INNER JOIN regions r on r.id=towns.id_region WHERE r.id!=? AND rank between ? and ? order by random() limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, region);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startRank);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endRank);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _item = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Chooses one random town that has a photo. The WHERE clause guarantees the photo field is
  // non-null, and the method returns null only when no town has a photo.
  @Override
  public QuestionModel getTownFlag() {
    final String _sql = "SELECT towns.id, town as name, photo FROM towns WHERE photo is not null  ORDER BY random() LIMIT 1";
    // Zero placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionModel _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _result = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to `limit` random towns that have a photo, excluding the given town id. An id that
  // matches no town excludes nothing.
  @Override
  public List<QuestionModel> getTownNotTown(int town, int limit) {
    final String _sql = "SELECT id, town as name,  photo from towns  WHERE towns.id!=? and photo is not null ORDER BY random() LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, town);
    _argIndex = 2;
    // The limit goes to the second placeholder; the town id stays first, in the WHERE clause.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _item = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The subquery collects the ids of the 14 towns with the largest non-null area, and the outer
  // query picks one of those at random. For example, with 30 towns having an area, the result is
  // one of the top 14. With fewer than 14, any town with an area can come back. Towns with equal
  // area at the cutoff are ordered arbitrarily by SQLite. Returns null when no town has an area.
  @Override
  public QuestionModel getTownByAreaDesc() {
    final String _sql = "select towns.id, town as name, photo from towns  where area is not null and towns.id in (select id from towns where area is not null order by  area DESC limit 14 ) order by random() limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionModel _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _result = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same two-step pick as `getTownByAreaDesc`, but the subquery keeps the 14 smallest non-null
  // areas, so the result is one of the smallest towns.
  @Override
  public QuestionModel getTownByAreaAsc() {
    final String _sql = "select towns.id, town as name, photo from towns  where area is not null and towns.id in (select id from towns where area is not null order by  area ASC limit 14 ) order by random() limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionModel _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _result = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Picks one town at random from the 14 with the highest non-null population. The outer query
  // repeats the null filter, and the result is null only when no town has a population.
  @Override
  public QuestionModel getTownByPopulationDesc() {
    final String _sql = "select towns.id, town as name, photo from towns  where population is not null and towns.id in (select id from towns where population is not null order by  population DESC limit 14 ) order by random() limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionModel _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _result = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as `getTownByPopulationDesc`, but the pool is the 14 towns with the lowest non-null
  // population.
  @Override
  public QuestionModel getTownByPopulationAsc() {
    final String _sql = "select towns.id, town as name, photo from towns  where population is not null and towns.id in (select id from towns where population is not null order by  population ASC limit 14 ) order by random() limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionModel _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _result = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionModel> getTownsLessAreaEasy(int idTown) {
    // Self-join where t2 is the town with the bound id and towns are the candidates. Returns up to
    // three random towns whose area is strictly smaller than the reference area. The list is empty
    // if the id is unknown or that town has no area.
    final String _sql = "select towns.id, towns.town as name,towns.photo as photo from towns  inner join towns t2 on t2.id!=towns.id where towns.id!=? and t2.id=?  and towns.area is not null and t2.area is not null and towns.area<t2.area  order by random() limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idTown);
    // Both placeholders take the same id: the first keeps the reference out of the candidates, the
    // second selects the reference row `t2`.
    _argIndex = 2;
    _statement.bindLong(_argIndex, idTown);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // At most three rows can arrive, so this list never holds more than three items.
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _item = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to three towns with a strictly larger area than the reference, ordered by how
  // little larger they are rather than at random. For example, if the reference area is 100 and
  // candidates have 101, 105, 120 and 300, the result is 101, 105, 120. Towns with an area equal
  // to the reference are excluded. The same input gives the same towns, except among equal
  // differences.
  @Override
  public List<QuestionModel> getTownsMoreAreaHard(int id) {
    final String _sql = "select towns.id, towns.town as name,towns.photo as photo from towns  inner join towns t2 on t2.id!=towns.id where towns.id!=? and t2.id=?  and towns.area is not null and t2.area is not null and towns.area>t2.area  order by towns.area-t2.area ASC limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // The id is bound twice because the SQL uses it both to exclude the candidate and to select
    // `t2`.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _item = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to three towns with a strictly smaller area than the reference, nearest first,
  // ordered by `t2.area - towns.area` ascending. For example, if the reference area is 100 and
  // candidates have 10, 50, 90 and 99, the result is 99, 90, 50. An id with no area, or one that
  // matches no town, gives an empty list.
  @Override
  public List<QuestionModel> getTownsLessAreaHard(int idTown) {
    final String _sql = "select towns.id, towns.town as name,towns.photo as photo from towns  inner join towns t2 on t2.id!=towns.id where towns.id!=? and t2.id=?  and towns.area is not null and t2.area is not null and t2.area>towns.area  order by t2.area-towns.area ASC limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idTown);
    _argIndex = 2;
    // Second placeholder: selects the reference town `t2` whose area the candidates are compared
    // with.
    _statement.bindLong(_argIndex, idTown);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _item = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionModel> getTownsMoreAreaEasy(int id) {
    // Returns up to three random towns with a strictly larger area than the reference town. The
    // list is empty when the reference has no area.
    final String _sql = "select towns.id, towns.town as name,towns.photo as photo from towns  inner join towns t2 on t2.id!=towns.id where towns.id!=? and t2.id=?  and towns.area is not null and t2.area is not null and towns.area>t2.area  order by random() limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both placeholders receive this id; the easy variant differs from `getTownsMoreAreaHard` only
    // by ordering at random instead of by area difference.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _item = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to three towns whose population is strictly below the reference town's, closest
  // first. For example, if the reference population is 1000 and candidates have 200, 900 and 990,
  // the result is 990, 900, 200. Equal populations are excluded, and a reference without a
  // population gives an empty list.
  @Override
  public List<QuestionModel> getTownsLessPopulationHard(int id) {
    final String _sql = "select towns.id, towns.town as name,towns.photo as photo from towns  inner join towns t2 on t2.id!=towns.id where towns.id!=? and t2.id=?  and towns.population is not null and t2.population is not null and t2.population>towns.population  order by  t2.population -towns.population  ASC limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // Same id again; the second placeholder is `t2.id`, which fixes the reference population.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _item = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like `getTownsLessPopulationHard`, but the three smaller-population towns are chosen at
  // random, so they may be far below the reference.
  @Override
  public List<QuestionModel> getTownsLessPopulationEasy(int idTown) {
    final String _sql = "select towns.id, towns.town as name,towns.photo as photo from towns  inner join towns t2 on t2.id!=towns.id where towns.id!=? and t2.id=?  and towns.population is not null and t2.population is not null and t2.population>towns.population  order by random() limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idTown);
    _argIndex = 2;
    // Both binds use `idTown`: the first excludes it from the candidates, the second selects it as
    // `t2`.
    _statement.bindLong(_argIndex, idTown);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _item = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to three towns whose population is strictly above the reference, ordered by the
  // smallest excess first. For example, if the reference is 1000 and candidates have 1010, 1500
  // and 5000, the result is 1010, 1500, 5000. Fewer qualifying towns give a shorter list.
  @Override
  public List<QuestionModel> getTownsMorePopulationHard(int id) {
    final String _sql = "select towns.id, towns.town as name,towns.photo as photo from towns  inner join towns t2 on t2.id!=towns.id where towns.id!=? and t2.id=?  and towns.population is not null and t2.population is not null and t2.population<towns.population  order by towns.population-t2.population ASC limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // The second placeholder selects the reference row `t2`; the first keeps that same town out of
    // the candidates.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _item = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Random counterpart of `getTownsMorePopulationHard`: any three towns with a strictly larger
  // population, in no particular order.
  @Override
  public List<QuestionModel> getTownsMorePopulationEasy(int idTown) {
    final String _sql = "select towns.id, towns.town as name,towns.photo as photo from towns  inner join towns t2 on t2.id!=towns.id where towns.id!=? and t2.id=?  and towns.population is not null and t2.population is not null and t2.population<towns.population  order by random() limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idTown);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idTown);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity comes from the cursor's row count, at most three given `limit 3`.
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpTown;
        if (_cursor.isNull(1)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(1);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(2)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(2);
        }
        _item = new QuestionModel(_tmpId,_tmpTown,_tmpPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converter classes; `Collections.emptyList` returns a
  // shared immutable empty list, so callers must not add to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
