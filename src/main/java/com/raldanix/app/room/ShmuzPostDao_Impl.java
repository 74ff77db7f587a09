/*
 * Carries out ShmuzPostDao against a RoomDatabase for rows holding BasePost's eight columns.
 * insertAll binds each post into one shared INSERT OR REPLACE statement within a single
 * transaction. getAllDesc passes a fixed, argument-free query to the invalidation tracker, so its
 * LiveData reruns it whenever ShmuzPost is written. loadAllByIds builds an IN list sized to its
 * array and runs once on the caller's thread. Both reads look up column indexes once before the
 * row loop and copy each row into a new ShmuzPost, turning SQL NULL strings into null fields.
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
public final class ShmuzPostDao_Impl implements ShmuzPostDao {
  // Every query, transaction and the insertion adapter go through this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShmuzPost> __insertionAdapterOfShmuzPost;

  public ShmuzPostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is created once; it compiles the SQL from createQuery and calls bind for each
    // post it inserts.
    this.__insertionAdapterOfShmuzPost = new EntityInsertionAdapter<ShmuzPost>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ShmuzPost` (`id`,`title`,`content`,`sequenceNum`,`audio`,`pdf`,`artwork`,`video`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShmuzPost value) {
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        stmt.bindLong(4, value.sequenceNum);
        if (value.audio == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.audio);
        }
        if (value.pdf == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.pdf);
        }
        if (value.artwork == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.artwork);
        }
        if (value.video == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.video);
        }
      }
    };
  }

  @Override
  public void insertAll(final ShmuzPost... posts) {
    __db.assertNotSuspendingTransaction();
    // The whole batch is one transaction. If the third of five posts throws,
    // setTransactionSuccessful is skipped, so endTransaction rolls back the first two as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShmuzPost.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ShmuzPost>> getAllDesc() {
    final String _sql = "SELECT * FROM ShmuzPost ORDER BY sequenceNum DESC";
    // The statement has no arguments and is kept for every rerun, so it is not released when call
    // returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker runs call again each time ShmuzPost is written while the LiveData is observed;
    // the false flag means no wrapping transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ShmuzPost"}, false, new Callable<List<ShmuzPost>>() {
      @Override
      public List<ShmuzPost> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSequenceNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNum");
          final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
          final int _cursorIndexOfPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf");
          final int _cursorIndexOfArtwork = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          // Rows arrive already sorted by the query: stored sequenceNum values 3, 7 and 5 come
          // back as 7, 5, 3. An empty table gives an empty list.
          final List<ShmuzPost> _result = new ArrayList<ShmuzPost>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShmuzPost _item;
            _item = new ShmuzPost();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _item.content = null;
            } else {
              _item.content = _cursor.getString(_cursorIndexOfContent);
            }
            // sequenceNum is read with getInt and no null check, unlike the string columns.
            _item.sequenceNum = _cursor.getInt(_cursorIndexOfSequenceNum);
            if (_cursor.isNull(_cursorIndexOfAudio)) {
              _item.audio = null;
            } else {
              _item.audio = _cursor.getString(_cursorIndexOfAudio);
            }
            if (_cursor.isNull(_cursorIndexOfPdf)) {
              _item.pdf = null;
            } else {
              _item.pdf = _cursor.getString(_cursorIndexOfPdf);
            }
            if (_cursor.isNull(_cursorIndexOfArtwork)) {
              _item.artwork = null;
            } else {
              _item.artwork = _cursor.getString(_cursorIndexOfArtwork);
            }
            if (_cursor.isNull(_cursorIndexOfVideo)) {
              _item.video = null;
            } else {
              _item.video = _cursor.getString(_cursorIndexOfVideo);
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
  public List<ShmuzPost> loadAllByIds(final int[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ShmuzPost WHERE id IN (");
    // The placeholder count equals the array length, so ids {1, 2, 3} give id IN (?,?,?). An empty
    // array gives IN (), which SQLite accepts and which matches nothing. A null array throws
    // NullPointerException here.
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
    // The query runs synchronously. Without ORDER BY, rows come in SQLite's order rather than the
    // order of ids, and a repeated id still yields its row once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfSequenceNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNum");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf");
      final int _cursorIndexOfArtwork = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      // The list is presized from the cursor count; no matches give an empty list.
      final List<ShmuzPost> _result = new ArrayList<ShmuzPost>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShmuzPost _item_1;
        _item_1 = new ShmuzPost();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item_1.title = null;
        } else {
          _item_1.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item_1.content = null;
        } else {
          _item_1.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item_1.sequenceNum = _cursor.getInt(_cursorIndexOfSequenceNum);
        if (_cursor.isNull(_cursorIndexOfAudio)) {
          _item_1.audio = null;
        } else {
          _item_1.audio = _cursor.getString(_cursorIndexOfAudio);
        }
        if (_cursor.isNull(_cursorIndexOfPdf)) {
          _item_1.pdf = null;
        } else {
          _item_1.pdf = _cursor.getString(_cursorIndexOfPdf);
        }
        if (_cursor.isNull(_cursorIndexOfArtwork)) {
          _item_1.artwork = null;
        } else {
          _item_1.artwork = _cursor.getString(_cursorIndexOfArtwork);
        }
        if (_cursor.isNull(_cursorIndexOfVideo)) {
          _item_1.video = null;
        } else {
          _item_1.video = _cursor.getString(_cursorIndexOfVideo);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor closes, on success or when mapping throws.
      _statement.release();
    }
  }
}
