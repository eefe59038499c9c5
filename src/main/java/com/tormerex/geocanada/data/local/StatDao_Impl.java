/*
 * Implements StatDao on Room: getStats runs a blocking query and maps each cursor row to a Stat,
 * and insertStat suspends while one Stat is written inside a transaction. Both directions pass
 * dates through the same Converters instance and store completed as 1 or 0, so a row read back
 * matches the Stat that was written.
 */
package com.tormerex.geocanada.data.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tormerex.geocanada.data.entities.Converters;
import com.tormerex.geocanada.data.entities.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDao_Impl implements StatDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertStat call; bind fills the seven
  // placeholders in the column order of createQuery.
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  // Dates are stored as epoch milliseconds.
  private final Converters __converters = new Converters();

  public StatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `stats` (`id`,`date`,`answers`,`questions`,`total`,`level`,`completed`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Stat entity) {
        // A nonzero id is kept as the row's key, and under OR ABORT an id already in the table
        // makes the insert fail.
        statement.bindLong(1, entity.getId());
        final Long _tmp = __converters.dateToTimestamp(entity.getDate());
        // A date that the converter maps to null is stored as SQL NULL rather than as a number.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        statement.bindLong(3, entity.getAnswers());
        statement.bindLong(4, entity.getQuestions());
        statement.bindLong(5, entity.getTotal());
        statement.bindLong(6, entity.getLevel());
        // Stored as 1 or 0; getStats reads any nonzero value back as true.
        final int _tmp_1 = entity.getCompleted() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
      }
    };
  }

  @Override
  public List<Stat> getStats() {
    // Ascending by date, so these are the 10 oldest rows.
    final String _sql = "SELECT id, date, answers, questions, total, level, completed FROM stats ORDER BY date LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This query blocks the calling thread, and Room rejects it when it runs inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stat _item;
        final int _tmpId;
        // Column indexes follow the SELECT list: 0 id, 1 date, 2 answers, 3 questions, 4 total, 5
        // level, 6 completed.
        _tmpId = _cursor.getInt(0);
        final Date _tmpDate;
        final Long _tmp;
        // Checked first because getLong reads NULL as 0, which would turn a missing date into
        // epoch zero.
        if (_cursor.isNull(1)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(1);
        }
        _tmpDate = __converters.fromTimestamp(_tmp);
        final int _tmpAnswers;
        _tmpAnswers = _cursor.getInt(2);
        final int _tmpQuestions;
        _tmpQuestions = _cursor.getInt(3);
        final int _tmpTotal;
        _tmpTotal = _cursor.getInt(4);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(5);
        final boolean _tmpCompleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(6);
        _tmpCompleted = _tmp_1 != 0;
        _item = new Stat(_tmpId,_tmpDate,_tmpAnswers,_tmpQuestions,_tmpTotal,_tmpLevel,_tmpCompleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object insertStat(final Stat stat, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a transaction on Room's own dispatcher; the caller
    // suspends until it returns Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStat.insert(stat);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empty because this class creates its own Converters instead of taking one from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
