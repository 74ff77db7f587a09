/*
 * Implements AppDatabase for Room: createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops and validates the five tables, and the resulting helper is what Room opens. The
 * invalidation tracker watches the same five tables so observable queries refresh after writes.
 * clearAllTables empties every table in one transaction, then checkpoints and vacuums. Each DAO
 * getter lazily builds its implementation once with double-checked locking, passing in this
 * database instance.
 */
package com.raldanix.app.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile so the unsynchronized first read in its getter sees a fully built
  // instance once another thread has assigned it under the lock.
  private volatile PostDao _postDao;

  private volatile SeriesListDao _seriesListDao;

  private volatile SeriesPostDao _seriesPostDao;

  private volatile ShmuzPostDao _shmuzPostDao;

  private volatile ParshaPostDao _parshaPostDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 given to the delegate must match the @Database version; RoomOpenHelper calls
    // createAllTables on a fresh file, runs migrations or the destructive fallback on an older
    // one, then calls validateMigration to check the result.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags follow the entity fields: int fields become INTEGER NOT
        // NULL, String fields nullable TEXT, and id is the primary key; validateMigration expects
        // exactly these.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Post` (`id` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `sequenceNum` INTEGER NOT NULL, `audio` TEXT, `pdf` TEXT, `artwork` TEXT, `video` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SeriesListItem` (`id` INTEGER NOT NULL, `title` TEXT, `artwork` TEXT, PRIMARY KEY(`id`))");
        // SeriesPost is the only table with parentId, an extra INTEGER NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SeriesPost` (`id` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `sequenceNum` INTEGER NOT NULL, `audio` TEXT, `pdf` TEXT, `artwork` TEXT, `video` TEXT, `parentId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShmuzPost` (`id` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `sequenceNum` INTEGER NOT NULL, `audio` TEXT, `pdf` TEXT, `artwork` TEXT, `video` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ParshaPost` (`id` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `sequenceNum` INTEGER NOT NULL, `audio` TEXT, `pdf` TEXT, `artwork` TEXT, `video` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps one row, id 42, holding the schema identity value; INSERT OR
        // REPLACE overwrites it, and on later opens RoomOpenHelper compares it with the identity
        // passed below to detect a schema mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5397b8f56c4dffd325c1b88cde52a02b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the five entity tables and leaves room_master_table, whose row
        // createAllTables then replaces.
        _db.execSQL("DROP TABLE IF EXISTS `Post`");
        _db.execSQL("DROP TABLE IF EXISTS `SeriesListItem`");
        _db.execSQL("DROP TABLE IF EXISTS `SeriesPost`");
        _db.execSQL("DROP TABLE IF EXISTS `ShmuzPost`");
        _db.execSQL("DROP TABLE IF EXISTS `ParshaPost`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the RoomDatabase.Callback objects registered on the builder and may be
        // null when none were added, hence the check; each is notified once when the file is first
        // created.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the open database before notifying callbacks lets them and the invalidation
        // tracker use it; internalInitInvalidationTracker sets up tracking for the tables listed
        // in createInvalidationTracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each block builds the expected TableInfo, where Column arguments are name, SQL type,
        // not-null flag and primary key position (1 for id, 0 otherwise), then compares it with
        // TableInfo.read of the live table.
        final HashMap<String, TableInfo.Column> _columnsPost = new HashMap<String, TableInfo.Column>(8);
        _columnsPost.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPost.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsPost.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsPost.put("sequenceNum", new TableInfo.Column("sequenceNum", "INTEGER", true, 0));
        _columnsPost.put("audio", new TableInfo.Column("audio", "TEXT", false, 0));
        _columnsPost.put("pdf", new TableInfo.Column("pdf", "TEXT", false, 0));
        _columnsPost.put("artwork", new TableInfo.Column("artwork", "TEXT", false, 0));
        _columnsPost.put("video", new TableInfo.Column("video", "TEXT", false, 0));
        // No foreign keys or indices are declared, so the expected sets are empty to match
        // entities that declare none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPost = new TableInfo("Post", _columnsPost, _foreignKeysPost, _indicesPost);
        final TableInfo _existingPost = TableInfo.read(_db, "Post");
        // A mismatch, such as a missing column or a changed NOT NULL flag after a migration,
        // throws IllegalStateException listing the expected and found schemas, so a bad upgrade
        // fails at open rather than at the first query.
        if (! _infoPost.equals(_existingPost)) {
          throw new IllegalStateException("Migration didn't properly handle Post(com.raldanix.app.room.Post).\n"
                  + " Expected:\n" + _infoPost + "\n"
                  + " Found:\n" + _existingPost);
        }
        // SeriesListItem is checked the same way with its three columns: id, title and artwork.
        final HashMap<String, TableInfo.Column> _columnsSeriesListItem = new HashMap<String, TableInfo.Column>(3);
        _columnsSeriesListItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSeriesListItem.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSeriesListItem.put("artwork", new TableInfo.Column("artwork", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesListItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeriesListItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeriesListItem = new TableInfo("SeriesListItem", _columnsSeriesListItem, _foreignKeysSeriesListItem, _indicesSeriesListItem);
        final TableInfo _existingSeriesListItem = TableInfo.read(_db, "SeriesListItem");
        if (! _infoSeriesListItem.equals(_existingSeriesListItem)) {
          throw new IllegalStateException("Migration didn't properly handle SeriesListItem(com.raldanix.app.room.SeriesListItem).\n"
                  + " Expected:\n" + _infoSeriesListItem + "\n"
                  + " Found:\n" + _existingSeriesListItem);
        }
        // SeriesPost expects nine columns, the eight shared post columns plus NOT NULL parentId.
        final HashMap<String, TableInfo.Column> _columnsSeriesPost = new HashMap<String, TableInfo.Column>(9);
        _columnsSeriesPost.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSeriesPost.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSeriesPost.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsSeriesPost.put("sequenceNum", new TableInfo.Column("sequenceNum", "INTEGER", true, 0));
        _columnsSeriesPost.put("audio", new TableInfo.Column("audio", "TEXT", false, 0));
        _columnsSeriesPost.put("pdf", new TableInfo.Column("pdf", "TEXT", false, 0));
        _columnsSeriesPost.put("artwork", new TableInfo.Column("artwork", "TEXT", false, 0));
        _columnsSeriesPost.put("video", new TableInfo.Column("video", "TEXT", false, 0));
        _columnsSeriesPost.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeriesPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeriesPost = new TableInfo("SeriesPost", _columnsSeriesPost, _foreignKeysSeriesPost, _indicesSeriesPost);
        final TableInfo _existingSeriesPost = TableInfo.read(_db, "SeriesPost");
        if (! _infoSeriesPost.equals(_existingSeriesPost)) {
          throw new IllegalStateException("Migration didn't properly handle SeriesPost(com.raldanix.app.room.SeriesPost).\n"
                  + " Expected:\n" + _infoSeriesPost + "\n"
                  + " Found:\n" + _existingSeriesPost);
        }
        // ShmuzPost and ParshaPost below repeat the eight-column Post layout.
        final HashMap<String, TableInfo.Column> _columnsShmuzPost = new HashMap<String, TableInfo.Column>(8);
        _columnsShmuzPost.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsShmuzPost.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsShmuzPost.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsShmuzPost.put("sequenceNum", new TableInfo.Column("sequenceNum", "INTEGER", true, 0));
        _columnsShmuzPost.put("audio", new TableInfo.Column("audio", "TEXT", false, 0));
        _columnsShmuzPost.put("pdf", new TableInfo.Column("pdf", "TEXT", false, 0));
        _columnsShmuzPost.put("artwork", new TableInfo.Column("artwork", "TEXT", false, 0));
        _columnsShmuzPost.put("video", new TableInfo.Column("video", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShmuzPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShmuzPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShmuzPost = new TableInfo("ShmuzPost", _columnsShmuzPost, _foreignKeysShmuzPost, _indicesShmuzPost);
        final TableInfo _existingShmuzPost = TableInfo.read(_db, "ShmuzPost");
        if (! _infoShmuzPost.equals(_existingShmuzPost)) {
          throw new IllegalStateException("Migration didn't properly handle ShmuzPost(com.raldanix.app.room.ShmuzPost).\n"
                  + " Expected:\n" + _infoShmuzPost + "\n"
                  + " Found:\n" + _existingShmuzPost);
        }
        final HashMap<String, TableInfo.Column> _columnsParshaPost = new HashMap<String, TableInfo.Column>(8);
        _columnsParshaPost.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsParshaPost.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsParshaPost.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsParshaPost.put("sequenceNum", new TableInfo.Column("sequenceNum", "INTEGER", true, 0));
        _columnsParshaPost.put("audio", new TableInfo.Column("audio", "TEXT", false, 0));
        _columnsParshaPost.put("pdf", new TableInfo.Column("pdf", "TEXT", false, 0));
        _columnsParshaPost.put("artwork", new TableInfo.Column("artwork", "TEXT", false, 0));
        _columnsParshaPost.put("video", new TableInfo.Column("video", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParshaPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParshaPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParshaPost = new TableInfo("ParshaPost", _columnsParshaPost, _foreignKeysParshaPost, _indicesParshaPost);
        final TableInfo _existingParshaPost = TableInfo.read(_db, "ParshaPost");
        if (! _infoParshaPost.equals(_existingParshaPost)) {
          throw new IllegalStateException("Migration didn't properly handle ParshaPost(com.raldanix.app.room.ParshaPost).\n"
                  + " Expected:\n" + _infoParshaPost + "\n"
                  + " Found:\n" + _existingParshaPost);
        }
      }
    }, "5397b8f56c4dffd325c1b88cde52a02b", "0960fb8594ba4b36ef5b74e4782bc712");
    // The helper takes the database name and context from the builder's configuration and routes
    // open, create and upgrade events to the RoomOpenHelper callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the builder chooses the SQLite implementation,
    // not this method.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Table names here must match those created above; writes to any of them invalidate LiveData
    // queries that read it, such as ParshaPostDao.getAll.
    return new InvalidationTracker(this, "Post", "SeriesListItem", "SeriesPost", "ShmuzPost", "ParshaPost");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes, checkpoint and vacuum below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes run in one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Post`");
      _db.execSQL("DELETE FROM `SeriesListItem`");
      _db.execSQL("DELETE FROM `SeriesPost`");
      _db.execSQL("DELETE FROM `ShmuzPost`");
      _db.execSQL("DELETE FROM `ParshaPost`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a delete throws; when setTransactionSuccessful has not run, it
      // rolls back.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file so VACUUM can then shrink it;
      // the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PostDao postDao() {
    // The first check without locking returns the cached DAO cheaply; only early callers enter the
    // synchronized block, where the null check repeats so two racing threads build one
    // PostDao_Impl. The other four getters follow the same pattern.
    if (_postDao != null) {
      return _postDao;
    } else {
      synchronized(this) {
        if(_postDao == null) {
          _postDao = new PostDao_Impl(this);
        }
        return _postDao;
      }
    }
  }

  @Override
  public SeriesListDao seriesListDao() {
    if (_seriesListDao != null) {
      return _seriesListDao;
    } else {
      synchronized(this) {
        if(_seriesListDao == null) {
          _seriesListDao = new SeriesListDao_Impl(this);
        }
        return _seriesListDao;
      }
    }
  }

  @Override
  public SeriesPostDao seriesPostDao() {
    if (_seriesPostDao != null) {
      return _seriesPostDao;
    } else {
      synchronized(this) {
        if(_seriesPostDao == null) {
          _seriesPostDao = new SeriesPostDao_Impl(this);
        }
        return _seriesPostDao;
      }
    }
  }

  @Override
  public ShmuzPostDao shmuzPostDao() {
    if (_shmuzPostDao != null) {
      return _shmuzPostDao;
    } else {
      synchronized(this) {
        if(_shmuzPostDao == null) {
          _shmuzPostDao = new ShmuzPostDao_Impl(this);
        }
        return _shmuzPostDao;
      }
    }
  }

  // Last of the five getters; each DAO instance receives this database and is reused from then on.
  @Override
  public ParshaPostDao parshaPostDao() {
    if (_parshaPostDao != null) {
      return _parshaPostDao;
    } else {
      synchronized(this) {
        if(_parshaPostDao == null) {
          _parshaPostDao = new ParshaPostDao_Impl(this);
        }
        return _parshaPostDao;
      }
    }
  }
}
