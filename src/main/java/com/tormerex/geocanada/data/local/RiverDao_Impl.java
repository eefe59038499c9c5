/*
 * Answers river quiz questions by running fixed SQLite queries over the rivers, river_regions and
 * translations tables through the RoomDatabase it is given, turning each row into a QuestionModel
 * of id, name and photo. Single-answer methods read only the first row and return null when there
 * is none. List methods collect every row up to their LIMIT and return an empty list rather than
 * null. Each method follows the same order: acquire a pooled statement sized to its placeholder
 * count, bind arguments by 1-based position in SQL order, assert that no suspending transaction is
 * active, query, then close the cursor and release the statement in finally. Several methods pair
 * up: one picks a correct item, and a partner picks up to three items whose SQL rules out that
 * item or its text.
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

// Reads rivers and river_regions; names come from translations type 5 (river), 6 (source) and 7
// (mouth). rivers has no photo column, so every row carries the drawable name 'river'.
@SuppressWarnings({"unchecked", "deprecation"})
public final class RiverDao_Impl implements RiverDao {
  // Database handle set once by the constructor and used by every query; the class keeps no other
  // state, so calls do not depend on each other or on their order.
  private final RoomDatabase __db;

  public RiverDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public QuestionModel getSource(int river, String language) {
    // id is the river's id and name is the place where it rises (translation type 6). Null when the
    // river or its source text does not exist.
    final String _sql = "select r.id, t.text as name, 'river' as photo from rivers r inner join translations t on t.id=6 and t.id_local=r.id and t.language=? where r.id=?";
    // acquire takes a statement from Room's shared pool sized for two arguments, which must match
    // the two ? placeholders in the SQL; release in the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in the order they appear, so the language in the join
    // clause comes before the river id in the where clause; swapping the two binds would compare
    // the id with the language column.
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, river);
    // Room throws here when this blocking query is called inside a suspending transaction, so the
    // call fails early rather than running outside that transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory and null means no cancellation
    // signal, so the cursor stays open on the database until it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionModel _result;
      // The where clause matches one river id, so only the first row is read; an unknown id or a
      // missing type-6 text in this language leaves no row.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpName;
        // name is null when the translation text itself is NULL; the inner join keeps such rows
        // because it matches only on id, id_local and language.
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpPhoto;
        // Column 2 is the literal 'river' from the select list, so every returned model carries
        // that string as its photo.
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
      // Both steps run even when reading a column throws; the cursor is closed before the
      // statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Example: if river has length 1000 and the others have 1200, 800 and 500, only 800 and 500 pass
  // r.length<1000, so two items come back. When river is the longest, every other named river can
  // qualify; when its id is unknown, the subquery yields NULL, the comparison is never true and
  // the list is empty.
  @Override
  public List<QuestionModel> getRiverLengthOthers(int river, String language) {
    // Up to 3 random other rivers strictly shorter than river, the wrong answers next to the
    // longest one.
    final String _sql = "select r.id, t.text as name, 'river' as photo from rivers r inner join translations t on t.id=5 and t.id_local=r.id and t.language=? where r.id!=? and r.length<(select length from rivers where id=?) order by random() limit 3";
    // Three arguments: the language, then the river id twice, once for r.id!=? and once for the
    // length subquery.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, river);
    _argIndex = 3;
    // The same id is bound again because these placeholders are positional, so each ? needs its
    // own bind even when the value repeats.
    _statement.bindLong(_argIndex, river);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front; LIMIT 3 keeps it between 0 and 3 items.
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits every row in the random order
      // SQLite chose.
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

  // Rivers without a type-5 text in the language are dropped by the inner join, so the result is
  // the longest river that has a name in that language; when two rivers share the top length,
  // either may come back. Null only when no river has a name in the language.
  @Override
  public QuestionModel getRiverLength(String language) {
    // The longest river.
    final String _sql = "select r.id, t.text as name, 'river' as photo from rivers r inner join translations t on t.id=5 and t.id_local=r.id and t.language=? order by r.length desc limit 1";
    // Only the language fills a placeholder; the ordering needs no argument.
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

  // The left join keeps a river that has no river_regions rows, and count(rr.id_region) skips the
  // NULL that the join then supplies, so the name is "0". Example: a river linked to regions 2, 5
  // and 8 gives the name "3".
  @Override
  public QuestionModel getNumberRegions(int r) {
    // name is the number of regions the river crosses, as a decimal string (the caller parses it
    // with toInt). Language is not involved. No row when the river does not exist.
    final String _sql = "select r.id, cast(count(rr.id_region) as text) as name, 'river' as photo from rivers r left join river_regions rr on rr.id_river=r.id where r.id=? group by r.id";
    // One argument, the river id, since this query never touches translations.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, r);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionModel _result;
      // group by r.id with a single id gives at most one row, read here.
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

  // Same shape as getSource, but with translation type 7; getMouthNotMouth compares against this
  // same text when it keeps the correct mouth out of its wrong answers.
  @Override
  public QuestionModel getMouth(int river, String language) {
    // id is the river's id and name is where it ends (translation type 7: a sea, a lake or a
    // river).
    final String _sql = "select r.id, t.text as name, 'river' as photo from rivers r inner join translations t on t.id=7 and t.id_local=r.id and t.language=? where r.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, river);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionModel _result;
      // No row, and so a null result, when the river is unknown or has no type-7 text in this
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

  // random() is drawn afresh on each call, so two calls may return the same river.
  @Override
  public QuestionModel getRiver(int level, String language) {
    // One random river. The query has no level filter.
    final String _sql = "select r.id, t.text as name, 'river' as photo from rivers r inner join translations t on t.id=5 and t.id_local=r.id and t.language=? order by random() limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionModel _result;
      // Null only when no river has a type-5 text in the language.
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

  // A river counts as flowing into river when its tributary column equals river's id. Example:
  // with rivers 11, 12 and 13 pointing at river 4 and tributaries 2, two of the three come back in
  // random order; with tributaries 5, all three come back.
  @Override
  public List<QuestionModel> getTributaryFromRiver(int river, int tributaries, String language) {
    // Random rivers that flow into river, at most tributaries of them.
    final String _sql = "select r.id, t.text as name, 'river' as photo from rivers r inner join translations t on t.id=5 and t.id_local=r.id and t.language=? where r.tributary=? order by random() limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, river);
    _argIndex = 3;
    // tributaries becomes the LIMIT; in SQLite a limit of 0 returns no rows and a negative limit
    // returns every match.
    _statement.bindLong(_argIndex, tributaries);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Children without a type-5 text in the language are dropped by the join, so the list can be
      // shorter than tributaries even when enough children exist.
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
  public List<QuestionModel> getTributaryNotRiver(int river, int tributaries, int level, String language) {
    // Up to 3 random rivers other than river that do not flow into it, each with its own id.
    final String _sql = "select r.id, t.text as name, 'river' as photo from rivers r inner join translations t on t.id=5 and t.id_local=r.id and t.language=? where r.id!=? and (r.tributary is null or r.tributary!=?) order by random() limit 3";
    // Three placeholders: the language, then the river id for r.id!=? and again for the tributary
    // test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, river);
    _argIndex = 3;
    // The explicit is null test is needed because NULL!=river is unknown rather than true in SQL,
    // so without it every river that flows into no river would drop out of the candidates.
    _statement.bindLong(_argIndex, river);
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

  // The self-join reads river's row as r and its parent as p, and both id and name come from p, so
  // the result describes the parent, not river. Example: if river 12 has tributary 4, the row is
  // river 4 with its type-5 name. A NULL tributary matches no p row, so the result is also null
  // when p has no name in the language.
  @Override
  public QuestionModel getRiverFromTributary(int river, String language) {
    // The river that river flows into. Null when it flows into a sea or a lake.
    final String _sql = "select p.id, t.text as name, 'river' as photo from rivers r inner join rivers p on p.id=r.tributary inner join translations t on t.id=5 and t.id_local=p.id and t.language=? where r.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, river);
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

  // Only rivers whose tributary column is set are drawn, and the returned id and name are the
  // child's own. Null when no such river has a type-5 text in the language.
  @Override
  public QuestionModel getRandomTributary(String language) {
    // One random river that flows into another river, so that getRiverFromTributary has an answer.
    final String _sql = "select r.id, t.text as name, 'river' as photo from rivers r inner join translations t on t.id=5 and t.id_local=r.id and t.language=? where r.tributary is not null order by random() limit 1";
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

  // The in-subquery only tests membership, so a river listed several times for region r is still
  // one candidate. Null when region r has no river with a type-5 name in the language.
  @Override
  public QuestionModel getRiverFromRegion(int r, String language) {
    // One random river that crosses region r.
    final String _sql = "select r.id, t.text as name, 'river' as photo from rivers r inner join translations t on t.id=5 and t.id_local=r.id and t.language=? where r.id in (select id_river from river_regions where id_region=?) order by random() limit 1";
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

  // Example: river 1 crosses regions 2 and 3, river 2 crosses only 3, and river 5 has no
  // river_regions rows. For r=2 only river 2 qualifies, because river 1 touches region 2 and river
  // 5 fails the first in-test. A river crossing r is left out even when it also crosses other
  // regions.
  @Override
  public List<QuestionModel> getRiverNotRegion(int r, String language) {
    // Up to 3 random rivers that cross some region but not region r.
    final String _sql = "select r.id, t.text as name, 'river' as photo from rivers r inner join translations t on t.id=5 and t.id_local=r.id and t.language=? where r.id in (select id_river from river_regions) and r.id not in (select id_river from river_regions where id_region=?) order by random() limit 3";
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

  // The o join fetches river's own mouth text in the same language for every candidate row; when
  // river has none, the inner join leaves no rows. Example: river 4 ends in A, rivers 6 and 9 end
  // in B, and river 7 ends in A. River 7 is removed by t.text!=o.text, while 6 and 9 fold into one
  // group B with id 6, so one item comes back.
  @Override
  public List<QuestionModel> getMouthNotMouth(int river, String language) {
    // Up to 3 mouths of other rivers whose text differs from the mouth of river, each text once (id
    // is the lowest river id with it). Empty when river has no mouth.
    final String _sql = "select min(r.id) as id, t.text as name, 'river' as photo from rivers r inner join translations t on t.id=7 and t.id_local=r.id and t.language=? inner join translations o on o.id=7 and o.id_local=? and o.language=t.language where r.id!=? and t.text!=o.text group by t.text order by random() limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, river);
    _argIndex = 3;
    // Position 2 ties o to river and position 3 excludes river itself; both take the same id.
    _statement.bindLong(_argIndex, river);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<QuestionModel> _result = new ArrayList<QuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionModel _item;
        final int _tmpId;
        // id is the smallest river id in the group, so a given mouth text always comes back with
        // the same id.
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

  // Only the id ties these picks to river, so they may share its length, mouth or regions. Fewer
  // than 3 come back only when fewer other rivers have a name in the language.
  @Override
  public List<QuestionModel> getOtherRivers(int river, String language) {
    // Up to 3 random rivers other than river.
    final String _sql = "select r.id, t.text as name, 'river' as photo from rivers r inner join translations t on t.id=5 and t.id_local=r.id and t.language=? where r.id!=? order by random() limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, river);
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

  // The o join only filters: its text is not selected, and name is the river's type-5 text.
  // Because the mouth must exist in the same language, getMouth with this id and language finds a
  // row.
  @Override
  public QuestionModel getRiverWithMouth(int level, String language) {
    // One random river that has a mouth text in the language. No level filter.
    final String _sql = "select r.id, t.text as name, 'river' as photo from rivers r inner join translations t on t.id=5 and t.id_local=r.id and t.language=? inner join translations o on o.id=7 and o.id_local=r.id and o.language=t.language order by random() limit 1";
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

  // The correlated subquery counts, for each river, the rows that name it as their tributary,
  // whether or not those children have a name in the language. Example: tributaries 2 accepts a
  // river with 3 children and rejects one with 1; with 0 or less, every named river passes.
  @Override
  public QuestionModel getRiverWithTributary(int level, int tributaries, String language) {
    // One random river into which at least tributaries rivers flow. No level filter.
    final String _sql = "select r.id, t.text as name, 'river' as photo from rivers r inner join translations t on t.id=5 and t.id_local=r.id and t.language=? where (select count(*) from rivers c where c.tributary=r.id)>=? order by random() limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    // tributaries is bound as the lower bound for that count; the level argument fills no
    // placeholder.
    _statement.bindLong(_argIndex, tributaries);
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

  // count(*) counts every river_regions row of the river, so a region listed twice for it counts
  // twice. Example: regions 3 accepts a river with rows for 4 regions and rejects one with rows
  // for 2; with 0 or less, every named river passes.
  @Override
  public QuestionModel getRiverWithRegions(int level, int regions, String language) {
    // One random river that crosses at least regions regions. No level filter.
    final String _sql = "select r.id, t.text as name, 'river' as photo from rivers r inner join translations t on t.id=5 and t.id_local=r.id and t.language=? where (select count(*) from river_regions rr where rr.id_river=r.id)>=? order by random() limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, regions);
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

  // Same pattern as getMouthNotMouth, on translation type 6: the o join supplies river's source
  // text, rivers sharing that text drop out, and duplicate texts fold into one item carrying the
  // lowest id. Example: for river 2 with source A, rivers 5 and 8 with B and river 9 with C give
  // at most the items B (id 5) and C (id 9).
  @Override
  public List<QuestionModel> getSourceNotSource(int river, String language) {
    // Up to 3 sources of other rivers whose text differs from the source of river, each text once.
    // Empty when river has no source.
    final String _sql = "select min(r.id) as id, t.text as name, 'river' as photo from rivers r inner join translations t on t.id=6 and t.id_local=r.id and t.language=? inner join translations o on o.id=6 and o.id_local=? and o.language=t.language where r.id!=? and t.text!=o.text group by t.text order by random() limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, language);
    _argIndex = 2;
    // The river id fills both position 2, which ties o to river's own source, and position 3,
    // which keeps river out of the candidates.
    _statement.bindLong(_argIndex, river);
    _argIndex = 3;
    _statement.bindLong(_argIndex, river);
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

  // No type converters are needed, because every column maps to a plain int or String.
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns a shared immutable list, so callers cannot add entries to it.
    return Collections.emptyList();
  }
}
