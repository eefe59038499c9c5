/*
 * Reads and updates the parameters table, where each row pairs a string id with an optional date.
 * getParameter runs a blocking single-row query, binds the id and turns the stored long back into
 * a Date through the shared Converters instance. updateParameter hands a Callable to
 * CoroutinesRoom.execute, which runs the prebuilt update adapter inside a transaction and resumes
 * the caller's continuation. Both methods use the RoomDatabase passed to the constructor, and the
 * adapter is built once there so its UPDATE statement can be reused for every call.
 */
package com.tormerex.geocanada.data.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tormerex.geocanada.data.entities.Converters;
import com.tormerex.geocanada.data.entities.Parameter;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParameterDao_Impl implements ParameterDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<Parameter> __updateAdapterOfParameter;

  // Dates are stored as epoch milliseconds.
  private final Converters __converters = new Converters();

  public ParameterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfParameter = new EntityDeletionOrUpdateAdapter<Parameter>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops this statement on a constraint conflict. The id appears twice, as
        // the new value and as the WHERE key, so bind puts the same id at index 1 and index 3.
        return "UPDATE OR ABORT `parameters` SET `id` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Parameter entity) {
        statement.bindString(1, entity.getId());
        // A null Date converts to a null Long, and that must go through bindNull because bindLong
        // only takes a primitive long.
        final Long _tmp = __converters.dateToTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        statement.bindString(3, entity.getId());
      }
    };
  }

  @Override
  public Date getParameter(String id) {
    // Returns null when no row has this id, and also when its date is NULL.
    final String _sql = "SELECT date FROM parameters WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Room checks here that no suspending transaction is in progress before this blocking query
    // runs on the current thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Date _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = __converters.fromTimestamp(_tmp);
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
  public Object updateParameter(final Parameter parameter,
      final Continuation<? super Unit> $completion) {
    // Updates the row with the parameter's id; nothing happens when there is none.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction sits in finally. If handle throws, setTransactionSuccessful is never
        // reached, so the update rolls back and the exception reaches the coroutine.
        __db.beginTransaction();
        try {
          __updateAdapterOfParameter.handle(parameter);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
