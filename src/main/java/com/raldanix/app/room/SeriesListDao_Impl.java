/*
 * Runs SeriesListDao's operations against a RoomDatabase. Inserts bind each item into one shared
 * INSERT OR REPLACE statement inside a transaction. Reads copy cursor rows into new SeriesListItem
 * objects column by column. getAll hands its query to the database's invalidation tracker, so the
 * returned LiveData reruns it whenever the SeriesListItem table changes, while loadAllByIds runs
 * once on the calling thread. Both read paths look up the column indexes once before the row loop
 * and turn SQL NULL into a null title or artwork.
 */
package com.raldanix.app.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SeriesListDao_Impl implements SeriesListDao {
  // Every query, transaction and the insertion adapter go through this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SeriesListItem> __insertionAdapterOfSeriesListItem;

  public SeriesListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is created once per instance; it compiles the SQL from createQuery and calls
    // bind once for each item it inserts.
    this.__insertionAdapterOfSeriesListItem = new EntityInsertionAdapter<SeriesListItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SeriesListItem` (`id`,`title`,`artwork`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesListItem value) {
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.artwork == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.artwork);
        }
      }
    };
  }

  @Override
  public void insertAll(final SeriesListItem... items) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole batch, so it is all or nothing. If the second of three
    // items throws, endTransaction runs without setTransactionSuccessful, and the first item is
    // rolled back too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeriesListItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SeriesListItem>> getAll() {
    final String _sql = "SELECT * FROM SeriesListItem";
    // The statement is acquired once and reused by every rerun of the callable below, so it is not
    // released when call returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means call is not wrapped in a transaction. The tracker runs call again each
    // time SeriesListItem is written while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SeriesListItem"}, false, new Callable<List<SeriesListItem>>() {
      @Override
      public List<SeriesListItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfArtwork = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork");
          // The cursor count presizes the list; an empty table yields an empty list, not null.
          final List<SeriesListItem> _result = new ArrayList<SeriesListItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SeriesListItem _item;
            _item = new SeriesListItem();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfArtwork)) {
              _item.artwork = null;
            } else {
              _item.artwork = _cursor.getString(_cursorIndexOfArtwork);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SeriesListItem> loadAllByIds(final int[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SeriesListItem WHERE id IN (");
    // The placeholder count equals the array length. For ids {4, 9}, the SQL ends in id IN (?,?)
    // and the values bind to positions 1 and 2. An empty array gives IN (), which SQLite accepts
    // and which matches no rows. A null array throws NullPointerException here.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously on the caller's thread. Without ORDER BY, rows come back in
    // SQLite's order rather than the order of ids, and an id given twice still returns its row
    // once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtwork = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork");
      final List<SeriesListItem> _result = new ArrayList<SeriesListItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesListItem _item_1;
        _item_1 = new SeriesListItem();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_1.title = null;
        } else {
          _item_1.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfArtwork)) {
          _item_1.artwork = null;
        } else {
          _item_1.artwork = _cursor.getString(_cursorIndexOfArtwork);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool after the cursor closes, whether mapping succeeded or
      // threw.
      _statement.release();
    }
  }
}
