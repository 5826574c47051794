/*
 * Supplies the concrete database behind AppDataBase. On first open it creates the GameEntity table
 * and its unique gameId index; when a file already exists it checks the schema, after migrating if
 * needed. It also wires change tracking for that table and hands out a single GameDao.
 * createOpenHelper installs a delegate whose hooks the open helper calls in order: create or
 * migrate, validate, then open. The identity string inserted into room_master_table is the same
 * one passed to RoomOpenHelper, so a freshly created file matches on its next open.
 */
package com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.dao.GameDao;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.dao.GameDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // volatile, so a DAO published by one thread is seen fully built by the unsynchronized first
  // check in gameDao.
  private volatile GameDao _gameDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // This 3 must agree with the version in the @Database annotation; a file at a lower version
    // goes through the registered migrations first.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Text columns are nullable and numeric columns are NOT NULL, exactly as the expected map
        // in onValidateSchema requires.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameEntity` (`gid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` TEXT, `appType` TEXT, `appDownUrl` TEXT, `iconUrl` TEXT, `pkgName` TEXT, `appName` TEXT, `appDesc` TEXT, `abbreviatedName` TEXT, `appFilePath` TEXT, `downLoadState` INTEGER NOT NULL, `installFailNum` INTEGER NOT NULL, `startFailNum` INTEGER NOT NULL, `breakPosition` INTEGER NOT NULL, `apkSize` INTEGER NOT NULL, `time` INTEGER NOT NULL, `appVerName` TEXT, `appVerCode` INTEGER NOT NULL, `playNum` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, `playGold` INTEGER NOT NULL, `installDesktop` INTEGER NOT NULL, `needPlugin` INTEGER NOT NULL)");
        // A second row with the same non-null gameId is rejected, while SQLite still allows
        // several rows whose gameId is NULL.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_GameEntity_gameId` ON `GameEntity` (`gameId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27ffe1fa405a169a017841751b98d855')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the only table, then tells every registered callback that a destructive migration
        // discarded data.
        _db.execSQL("DROP TABLE IF EXISTS `GameEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and change tracking is started before user callbacks run, so those
        // callbacks can already query through the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step; it removes FTS sync triggers, and this schema creates no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each entry gives the column name, declared type, not-null flag and primary-key position
        // (gid is 1, the rest 0). Keys are names, so column order in the file is irrelevant:
        // migration 1→2 adds playGold before playTime and still matches. Types compare by
        // affinity, so playTime added as BIGINT resolves to INTEGER and equals the expected
        // "INTEGER".
        final HashMap<String, TableInfo.Column> _columnsGameEntity = new HashMap<String, TableInfo.Column>(23);
        _columnsGameEntity.put("gid", new TableInfo.Column("gid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("gameId", new TableInfo.Column("gameId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("appType", new TableInfo.Column("appType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("appDownUrl", new TableInfo.Column("appDownUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("appDesc", new TableInfo.Column("appDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("abbreviatedName", new TableInfo.Column("abbreviatedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("appFilePath", new TableInfo.Column("appFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("downLoadState", new TableInfo.Column("downLoadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("installFailNum", new TableInfo.Column("installFailNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("startFailNum", new TableInfo.Column("startFailNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("breakPosition", new TableInfo.Column("breakPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("apkSize", new TableInfo.Column("apkSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("appVerName", new TableInfo.Column("appVerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("appVerCode", new TableInfo.Column("appVerCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("playNum", new TableInfo.Column("playNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("playTime", new TableInfo.Column("playTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("playGold", new TableInfo.Column("playGold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("installDesktop", new TableInfo.Column("installDesktop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("needPlugin", new TableInfo.Column("needPlugin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameEntity = new HashSet<TableInfo.Index>(1);
        _indicesGameEntity.add(new TableInfo.Index("index_GameEntity_gameId", true, Arrays.asList("gameId")));
        final TableInfo _infoGameEntity = new TableInfo("GameEntity", _columnsGameEntity, _foreignKeysGameEntity, _indicesGameEntity);
        final TableInfo _existingGameEntity = TableInfo.read(_db, "GameEntity");
        // Any difference in columns, foreign keys or indices fails the open; the message prints
        // the expected and found tables one after the other.
        if (! _infoGameEntity.equals(_existingGameEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GameEntity(com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity).\n"
                  + " Expected:\n" + _infoGameEntity + "\n"
                  + " Found:\n" + _existingGameEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "27ffe1fa405a169a017841751b98d855", "075254e1d822d921ccc286e4d5587b94");
    // The file name comes from the configuration, which here is the name given in
    // AppDataBase.getInstance.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only GameEntity is observed; the maps are empty because there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GameEntity");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, even though the builder allows main-thread queries for
    // the DAO.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GameEntity`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction must end first, because the checkpoint and VACUUM below run outside it.
      // VACUUM is skipped when the caller still holds an outer transaction, since SQLite cannot
      // vacuum inside one. The FULL checkpoint moves write-ahead log content into the main file
      // before it is compacted.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GameDao gameDao() {
    // The fast path skips locking once the DAO exists, and the second null check under the lock
    // stops two threads from each creating one.
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }
}
