/*
 * Stores and reads GameEntity rows in one SQLite table through the RoomDatabase passed to the
 * constructor. The constructor builds four reusable write statements: an insert, a delete by gid,
 * a full-row update by gid, and a three-column update keyed by gameId. The write methods use these
 * statements inside a transaction on the same database. Each read method borrows a pooled
 * RoomSQLiteQuery, runs it through DBUtil.query, looks up every column index by name, and copies
 * each row into a new GameEntity through its setters. It then closes the cursor and releases the
 * query in a finally block. Every method first calls assertNotSuspendingTransaction, so none may
 * run inside a suspending transaction.
 */
package com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements GameDao with one SQL text per method. Reads return either a list, which is empty when
 * nothing matches and is never null, or a single entity that is null when nothing matches. Writes
 * return nothing, except updateGame, which returns how many rows changed.
 */
public final class GameDao_Impl implements GameDao {
  /**
   * Shared by all three adapters, the prepared statement and every read. Each transaction in this
   * class begins and ends on this object, and each read cursor comes from it.
   */
  private final RoomDatabase __db;

  /**
   * Reused by insertGame. Its bind method fills all 23 columns in the order the INSERT text lists
   * them.
   */
  private final EntityInsertionAdapter<GameEntity> __insertionAdapterOfGameEntity;

  /**
   * Reused by deleteGame. Only the entity's gid reaches the SQL, so rows are matched on gid alone.
   */
  private final EntityDeletionOrUpdateAdapter<GameEntity> __deletionAdapterOfGameEntity;

  /**
   * Reused by updateGame. It rewrites all 23 columns of the row whose gid equals the entity's gid.
   */
  private final EntityDeletionOrUpdateAdapter<GameEntity> __updateAdapterOfGameEntity;

  /**
   * Reused by updateGameBreakPoint. It is compiled once and must be acquired and released around
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGameBreakPoint;

  /**
   * Creates the four statement holders once, so later calls reuse their SQL instead of building it
   * again. The adapters only keep a reference to __db here; no statement runs until a DAO method
   * is called.
   */
  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter. createQuery supplies the SQL, and bind fills its 23
    // placeholders from one GameEntity.
    this.__insertionAdapterOfGameEntity = new EntityInsertionAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a gid of 0 into NULL. For an integer primary key, SQLite then picks
        // the key itself, while a nonzero gid is stored as given. With OR ABORT, a constraint
        // clash such as a duplicate gid throws and undoes only this statement.
        return "INSERT OR ABORT INTO `GameEntity` (`gid`,`gameId`,`appType`,`appDownUrl`,`iconUrl`,`pkgName`,`appName`,`appDesc`,`abbreviatedName`,`appFilePath`,`downLoadState`,`installFailNum`,`startFailNum`,`breakPosition`,`apkSize`,`time`,`appVerName`,`appVerCode`,`playNum`,`playTime`,`playGold`,`installDesktop`,`needPlugin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions are 1-based and must follow the column order in the INSERT text above.
      // Moving a column in one place without the other would store values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        // Position 1 feeds nullif, so a new entity that still has gid 0 gets a key chosen by the
        // database.
        stmt.bindLong(1, value.getGid());
        // Every String column follows this pattern, because bindString does not take null. A null
        // field is stored as SQL NULL through bindNull and reads back as null through getString.
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameId());
        }
        // Position 3 follows the same null-to-NULL rule as position 2.
        if (value.getAppType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppType());
        }
        // Position 4 follows the same null rule.
        if (value.getAppDownUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppDownUrl());
        }
        // Position 5 follows the same null rule.
        if (value.getIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUrl());
        }
        // Position 6 holds pkgName. getGameForPkgName later looks rows up by this column.
        if (value.getPkgName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPkgName());
        }
        // Position 7 follows the same null rule.
        if (value.getAppName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppName());
        }
        // Position 8 follows the same null rule.
        if (value.getAppDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppDesc());
        }
        // Position 9 follows the same null rule.
        if (value.getAbbreviatedName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAbbreviatedName());
        }
        // Position 10 is the last string in the first run of text columns. Positions 11 to 16
        // after it are numeric.
        if (value.getAppFilePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAppFilePath());
        }
        // Numeric columns go through bindLong. Values that the read methods later take with getInt
        // are widened here and read back unchanged as long as they fit in an int.
        stmt.bindLong(11, value.getDownLoadState());
        stmt.bindLong(12, value.getInstallFailNum());
        stmt.bindLong(13, value.getStartFailNum());
        // breakPosition, apkSize and time at positions 14 to 16 are the columns
        // updateGameBreakPoint and the ordering queries work with. breakPosition and apkSize are
        // also rewritten there by gameId.
        stmt.bindLong(14, value.getBreakPosition());
        stmt.bindLong(15, value.getApkSize());
        stmt.bindLong(16, value.getTime());
        // appVerName is the only string among the later columns, at position 17, so it needs the
        // null check again.
        if (value.getAppVerName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAppVerName());
        }
        // Positions 18 to 23 are numeric again. playTime, playNum and playGold are the sort keys
        // of three of the list queries below.
        stmt.bindLong(18, value.getAppVerCode());
        stmt.bindLong(19, value.getPlayNum());
        stmt.bindLong(20, value.getPlayTime());
        stmt.bindLong(21, value.getPlayGold());
        stmt.bindLong(22, value.getInstallDesktop());
        // Position 23 is the last placeholder. The VALUES list has exactly 23 question marks, so
        // adding a column means changing the INSERT text, this method and the update adapter
        // together.
        stmt.bindLong(23, value.getNeedPlugin());
      }
    };
    // Deletion adapter. It binds one parameter only, so any other fields of the entity passed in
    // are ignored.
    this.__deletionAdapterOfGameEntity = new EntityDeletionOrUpdateAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on gid only. An entity whose gid has no row deletes nothing and raises no error.
        return "DELETE FROM `GameEntity` WHERE `gid` = ?";
      }

      // Binds just the key. An entity that was inserted with gid 0 and never reread still has 0
      // here, so it matches only a row whose gid is 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        stmt.bindLong(1, value.getGid());
      }
    };
    // Update adapter. Its 24 parameters are the 23 column values followed by the gid used to find
    // the row.
    this.__updateAdapterOfGameEntity = new EntityDeletionOrUpdateAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // Writes every column, gid included, of the row whose gid matches. OR ABORT makes a
        // constraint clash throw and undo only this statement. A gid with no matching row changes
        // nothing and adds 0 to the count that updateGame returns.
        return "UPDATE OR ABORT `GameEntity` SET `gid` = ?,`gameId` = ?,`appType` = ?,`appDownUrl` = ?,`iconUrl` = ?,`pkgName` = ?,`appName` = ?,`appDesc` = ?,`abbreviatedName` = ?,`appFilePath` = ?,`downLoadState` = ?,`installFailNum` = ?,`startFailNum` = ?,`breakPosition` = ?,`apkSize` = ?,`time` = ?,`appVerName` = ?,`appVerCode` = ?,`playNum` = ?,`playTime` = ?,`playGold` = ?,`installDesktop` = ?,`needPlugin` = ? WHERE `gid` = ?";
      }

      // Positions 1 to 23 repeat the insertion bind exactly, so the two methods must change
      // together when the schema changes.
      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        // The new value written to gid comes from the same getter as the WHERE value at position
        // 24. As a result, this path never changes a row's gid.
        stmt.bindLong(1, value.getGid());
        // Same null-to-NULL handling as the insert bind, for gameId at position 2.
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameId());
        }
        // Position 3, with the same null rule.
        if (value.getAppType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppType());
        }
        // Position 4, with the same null rule.
        if (value.getAppDownUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppDownUrl());
        }
        // Position 5, with the same null rule.
        if (value.getIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUrl());
        }
        // Position 6. Changing pkgName here changes which row getGameForPkgName finds.
        if (value.getPkgName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPkgName());
        }
        // Position 7, with the same null rule.
        if (value.getAppName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppName());
        }
        // Position 8, with the same null rule.
        if (value.getAppDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppDesc());
        }
        // Position 9, with the same null rule.
        if (value.getAbbreviatedName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAbbreviatedName());
        }
        // Position 10, the last of the first run of text columns.
        if (value.getAppFilePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAppFilePath());
        }
        // Numeric positions 11 to 16. A full update overwrites the download state and break
        // position even if updateGameBreakPoint changed them after this entity was loaded.
        stmt.bindLong(11, value.getDownLoadState());
        stmt.bindLong(12, value.getInstallFailNum());
        stmt.bindLong(13, value.getStartFailNum());
        stmt.bindLong(14, value.getBreakPosition());
        stmt.bindLong(15, value.getApkSize());
        stmt.bindLong(16, value.getTime());
        // Position 17, appVerName, the only nullable string in the later columns.
        if (value.getAppVerName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAppVerName());
        }
        // Numeric positions 18 to 23, bound the same way as in the insert.
        stmt.bindLong(18, value.getAppVerCode());
        stmt.bindLong(19, value.getPlayNum());
        stmt.bindLong(20, value.getPlayTime());
        stmt.bindLong(21, value.getPlayGold());
        stmt.bindLong(22, value.getInstallDesktop());
        stmt.bindLong(23, value.getNeedPlugin());
        // The WHERE placeholder. It takes the entity's gid, so an entity with gid 0 only matches a
        // row stored with gid 0.
        stmt.bindLong(24, value.getGid());
      }
    };
    // Shared statement for the partial update. Unlike the entity adapters, it is bound by hand in
    // updateGameBreakPoint from four loose arguments.
    this.__preparedStmtOfUpdateGameBreakPoint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only three columns, and finds rows by gameId rather than gid, so every row
        // sharing that gameId is updated. The placeholders, in order, are breakPosition, apkSize,
        // downLoadState, then gameId.
        final String _query = "UPDATE  GameEntity SET breakPosition=?,apkSize=?,downLoadState=?  WHERE gameId= ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity inside its own transaction. If the insert throws, the success mark is never
   * set, so endTransaction rolls back and the exception reaches the caller.
   */
  @Override
  public void insertGame(final GameEntity gameEntity) {
    // Rejects the call when a suspending transaction is active on this database. The same guard
    // opens every method below.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the INSERT OR ABORT from the adapter. The key the database assigns is not written
      // back into gameEntity, so its gid keeps whatever value it had before the call.
      __insertionAdapterOfGameEntity.insert(gameEntity);
      // Marking success before endTransaction is what makes the insert commit. Without this line
      // the row would be rolled back even with no error.
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction closes on both success and failure. It commits only when
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose gid matches the entity's gid, inside a transaction. The number of
   * deleted rows that handle reports is dropped, so the caller cannot tell whether a row existed.
   */
  @Override
  public void deleteGame(final GameEntity gameEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds only gid and runs the DELETE once for this entity.
      __deletionAdapterOfGameEntity.handle(gameEntity);
      // Reached only if the delete did not throw, so a failed delete is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each entity by its gid in one transaction and returns the number of rows changed. For
   * example, with three entities whose gids 4, 7 and 9 exist except 7, the result is 2. An empty
   * array returns 0. If any update throws, none of them commit.
   */
  @Override
  public int updateGame(final GameEntity... gameEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Starts at 0 so that an empty argument list returns 0.
      int _total = 0;
      // handleMultiple binds and runs the UPDATE once per entity, in array order, and sums the row
      // counts.
      _total += __updateAdapterOfGameEntity.handleMultiple(gameEntity);
      // Marked only after every entity has been updated, so a throw partway through rolls back the
      // earlier ones too.
      __db.setTransactionSuccessful();
      // The return value is computed before endTransaction runs in finally. The commit still
      // happens before the caller receives the count.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the break position, size and download state of every row with this gameId, without
   * loading or rewriting the rest of each row. No count is returned, so an unknown gameId simply
   * changes nothing.
   */
  @Override
  public void updateGameBreakPoint(final String gameId, final long breakPosition,
      final long apkSize, final int downState) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if it is already in use. It
    // must be paired with release in the finally below, or the shared copy stays marked as busy.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGameBreakPoint.acquire();
    // Binding happens before the transaction opens. The index must track the placeholder order of
    // the SQL text: breakPosition, apkSize, downLoadState, gameId.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, breakPosition);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, apkSize);
    _argIndex = 3;
    // downState is an int widened to long for binding. Its column is the one every list query
    // below filters on.
    _stmt.bindLong(_argIndex, downState);
    _argIndex = 4;
    // A null gameId is bound as SQL NULL. Because gameId = NULL is never true in SQL, that call
    // updates no rows.
    if (gameId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gameId);
    }
    // The transaction wraps only the execute step. The statement stays acquired from the binding
    // above through the finally.
    __db.beginTransaction();
    try {
      // Returns the affected row count, which is dropped here. A gameId shared by two rows updates
      // both.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits if the success mark was set, otherwise rolls back.
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement is handed back
      // even when execution throws.
      __preparedStmtOfUpdateGameBreakPoint.release(_stmt);
    }
  }

  /**
   * Returns every row of the table. The query has no ORDER BY, so the list order is whatever
   * SQLite produces. An empty table gives an empty list, not null.
   */
  @Override
  public List<GameEntity> getAllGame() {
    // Plain SQL with no placeholders, so the query below is acquired with zero arguments.
    final String _sql = "SELECT * FROM GameEntity ";
    // RoomSQLiteQuery.acquire takes a query object from a shared pool. The release call in finally
    // returns it, and skipping that call would keep it out of the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db. false means the cursor is used as returned rather than copied first,
    // and null means no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name, which throws IllegalArgumentException if a column
      // is missing. The table must therefore have all 23 columns before any row is read.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      // The list's starting capacity is set to the cursor's row count, so it does not grow while
      // rows are added.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one. The loop
      // ends when the rows run out, and runs zero times for an empty table.
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        // Each row gets its own GameEntity. Changing one returned item does not affect the others.
        _item = new GameEntity();
        // gid is read with getInt even though it was bound with bindLong. Returned entities carry
        // the key the database assigned, which deleteGame and updateGame then match on.
        _item.setGid(_cursor.getInt(_cursorIndexOfGid));
        // getString returns null for a NULL column, so text fields stored as NULL come back as
        // null.
        _item.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        // Integer columns are read with getInt. A NULL in one of these columns normally comes back
        // as 0 from an SQLite cursor.
        _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        // breakPosition, apkSize and time are read with getLong, the same type they were bound
        // with.
        _item.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        // Appended in cursor order, so the list keeps the SQL ordering, or its absence.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query frees the result set before the query object
      // returns to the pool. Both happen even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose downLoadState is 101 or more, largest time first. For states 100, 101,
   * 250 and 400, the rows with 101, 250 and 400 are returned. There is no upper bound and no
   * limit.
   */
  @Override
  public List<GameEntity> getAllPlayGame() {
    // The filter is a single lower bound. The time sort decides the list order, and rows with
    // equal time come back in no set order.
    final String _sql = "SELECT  * FROM GameEntity where downLoadState>=101 order by time desc";
    // Zero arguments because the thresholds are written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same direct, uncancellable cursor as getAllGame.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookup by name throws if a column is missing, exactly as in getAllGame.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      // Capacity is the number of matching rows, not the table size.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      // Walks the rows in time-descending order and appends each one as it is read.
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        // A new entity per row, filled from every column.
        _item = new GameEntity();
        _item.setGid(_cursor.getInt(_cursorIndexOfGid));
        _item.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        // Appending in cursor order keeps the newest-first ordering.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released, as in every read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most 8 rows whose downLoadState is between 101 and 300 inclusive, largest time
   * first. The single-argument overload of the same name below uses a different state filter.
   */
  @Override
  public List<GameEntity> getPopHisGame() {
    // Both bounds are inclusive. For example, with ten rows in range whose times are 1 to 10, this
    // returns the rows with times 10 down to 3. With fewer than eight matches, all of them are
    // returned.
    final String _sql = "SELECT  * FROM GameEntity where downLoadState>=101 and downLoadState<=300 order by time desc  limit 8";
    // No placeholders, since the range and the limit are written into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor holds at most eight rows because of LIMIT.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 23 name lookups as the other reads. Any missing column throws before rows are
      // read.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      // Capacity is between 0 and 8 here.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      // Reads each of the limited rows in order.
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        _item = new GameEntity();
        _item.setGid(_cursor.getInt(_cursorIndexOfGid));
        _item.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _result.add(_item);
      }
      // Returns the possibly empty list, in time order.
      return _result;
    } finally {
      // Runs even if a getter throws, so the pooled query always goes back.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most 10 rows whose downLoadState is between 103 and 203 inclusive, newest time
   * first. States 101, 102 and 204 to 300 are left out here, though getAllPlayGame and
   * getPopHisGame include them.
   */
  @Override
  public List<GameEntity> getAllDownSucGame() {
    // With fourteen matching rows, only the ten with the largest time values are returned. Rows
    // with equal time have no set order, so which of them fall inside the limit can vary.
    final String _sql = "SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203 order by time desc  limit 10";
    // The query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is capped at ten rows by LIMIT.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same column lookups. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      // Capacity is between 0 and 10.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      // Copies the capped rows in time order.
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        _item = new GameEntity();
        _item.setGid(_cursor.getInt(_cursorIndexOfGid));
        _item.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _result.add(_item);
      }
      // An empty list when no row is in the 103 to 203 range.
      return _result;
    } finally {
      // The cursor is closed before the query is released, as elsewhere.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same 103 to 203 filter and time ordering as getAllDownSucGame, but with no LIMIT, so every
   * matching row is returned.
   */
  @Override
  public List<GameEntity> getDownSucGameForTime() {
    // Dropping the limit is the only difference from getAllDownSucGame's SQL.
    final String _sql = "SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203  order by time desc";
    // The query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor can hold every matching row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Lookups by column name, unaffected by the order of columns in the table.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      // Capacity matches the full match count.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      // Copies each matching row in time order.
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        _item = new GameEntity();
        _item.setGid(_cursor.getInt(_cursorIndexOfGid));
        _item.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _result.add(_item);
      }
      // A non-null list of all matching rows.
      return _result;
    } finally {
      // Cleanup in finally, so the query is returned even after an error.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same 103 to 203 filter, ordered by playTime from largest to smallest, with no limit. For
   * playTime values 50, 900 and 120, the order is 900, 120, 50. Equal playTime values come back in
   * no set order.
   */
  @Override
  public List<GameEntity> getDownSucGameForPlayTime() {
    // Only the ORDER BY column differs from getDownSucGameForTime.
    final String _sql = "SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203  order by playTime desc";
    // The query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is already sorted by playTime.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same by-name index lookups as every other read.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      // Capacity is the number of matching rows.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      // Appends in playTime order.
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        _item = new GameEntity();
        _item.setGid(_cursor.getInt(_cursorIndexOfGid));
        _item.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _result.add(_item);
      }
      // A non-null list, empty when nothing is in range.
      return _result;
    } finally {
      // The cursor is always closed and the query always released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same 103 to 203 filter, ordered by playNum descending, with no limit. Ties in playNum come
   * back in no set order.
   */
  @Override
  public List<GameEntity> getDownSucGameForPlayNum() {
    // Only the sort column differs from the sibling queries.
    final String _sql = "SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203  order by playNum desc";
    // The query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is already sorted by playNum.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here, before any row is built.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      // Capacity is the match count.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      // Copies rows in playNum order.
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        _item = new GameEntity();
        _item.setGid(_cursor.getInt(_cursorIndexOfGid));
        _item.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _result.add(_item);
      }
      // The list keeps the database's ordering.
      return _result;
    } finally {
      // Resources are freed in finally.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same 103 to 203 filter, ordered by playGold descending, with no limit. Ties come back in no
   * set order.
   */
  @Override
  public List<GameEntity> getDownSucGameForPlayGold() {
    // Only the sort column differs from the sibling queries.
    final String _sql = "SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203  order by playGold desc";
    // The query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is already sorted by playGold.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name-based lookups, as in the other reads.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      // Capacity is the match count.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      // Copies rows in playGold order.
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        _item = new GameEntity();
        _item.setGid(_cursor.getInt(_cursorIndexOfGid));
        _item.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _result.add(_item);
      }
      // A non-null list of matching rows.
      return _result;
    } finally {
      // Cleanup always runs.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same 103 to 203 filter, ordered by apkSize descending, so the largest stored size comes first.
   * apkSize is one of the columns updateGameBreakPoint rewrites.
   */
  @Override
  public List<GameEntity> getDownSucGameForSize() {
    // Because apkSize can change through updateGameBreakPoint, repeated calls may return rows in a
    // different order.
    final String _sql = "SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203  order by apkSize desc";
    // The query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is already sorted by apkSize.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same column index lookups.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      // Capacity is the match count.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      // Copies rows in apkSize order.
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        _item = new GameEntity();
        _item.setGid(_cursor.getInt(_cursorIndexOfGid));
        _item.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _result.add(_item);
      }
      // A non-null list.
      return _result;
    } finally {
      // Cleanup in finally.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row with this gameId and a downLoadState of 103 or more, or null if there is none.
   * Unlike the list overload of the same name, this filter has no upper bound and starts at 103,
   * so a row at state 102 is skipped here but listed there.
   */
  @Override
  public GameEntity getPopHisGame(final String gameId) {
    // Only the gameId is a placeholder. The state threshold is written into the SQL text.
    final String _sql = "SELECT  * FROM GameEntity where downLoadState>=103 and gameId=?";
    // One argument slot to match the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gameId binds NULL, which never equals any value in SQL, so the method then returns
    // null.
    if (gameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameId);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs with the bound gameId.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups throw if a column is missing, even when no row matches.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final GameEntity _result;
      // Only the first row is used. The query has no ORDER BY, so if several rows share the
      // gameId, which one is returned is not fixed.
      if(_cursor.moveToFirst()) {
        // Built only when a row exists. The setters copy every column, as in the list reads.
        _result = new GameEntity();
        _result.setGid(_cursor.getInt(_cursorIndexOfGid));
        _result.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _result.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _result.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _result.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _result.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _result.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _result.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _result.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _result.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _result.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _result.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _result.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _result.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _result.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _result.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _result.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _result.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _result.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _result.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _result.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
      } else {
        // No matching row means a null result rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released in finally, whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row with this gameId, whatever its download state, or null when there is none.
   * Compare getPopHisGame(String) and getDownSucGameForId, which add state filters.
   */
  @Override
  public GameEntity getGameForId(final String gameId) {
    // No state condition, so rows at any downLoadState match.
    final String _sql = "SELECT * FROM GameEntity WHERE gameId= ?";
    // One argument slot for gameId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gameId binds NULL and matches no row, so the result is null.
    if (gameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor holds every row with this gameId.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same column index lookups.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final GameEntity _result;
      // The first row wins when several share the gameId, and with no ORDER BY which one comes
      // first is not fixed.
      if(_cursor.moveToFirst()) {
        // Filled from all 23 columns.
        _result = new GameEntity();
        _result.setGid(_cursor.getInt(_cursorIndexOfGid));
        _result.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _result.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _result.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _result.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _result.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _result.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _result.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _result.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _result.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _result.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _result.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _result.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _result.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _result.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _result.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _result.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _result.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _result.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _result.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _result.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
      } else {
        // Null when no row has this gameId.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup always runs.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row whose pkgName matches, or null. This is the only lookup keyed on pkgName
   * rather than gameId or gid.
   */
  @Override
  public GameEntity getGameForPkgName(final String pkgName) {
    // Matches pkgName exactly with no state filter.
    final String _sql = "SELECT * FROM GameEntity WHERE pkgName= ?";
    // One argument slot for pkgName.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pkgName binds NULL and matches nothing. A row stored with a null pkgName cannot be
    // found this way either.
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor holds every row with this pkgName.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same by-name index lookups.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final GameEntity _result;
      // Only the first matching row is returned, and with no ORDER BY which one is first is not
      // fixed.
      if(_cursor.moveToFirst()) {
        // Filled from all 23 columns.
        _result = new GameEntity();
        _result.setGid(_cursor.getInt(_cursorIndexOfGid));
        _result.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _result.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _result.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _result.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _result.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _result.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _result.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _result.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _result.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _result.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _result.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _result.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _result.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _result.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _result.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _result.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _result.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _result.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _result.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _result.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
      } else {
        // Null when no row has this pkgName.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with this gameId whose downLoadState is between 103 and 203 inclusive, or
   * null. When several qualify, ORDER BY time desc makes the one with the largest time the result.
   */
  @Override
  public GameEntity getDownSucGameForId(final String gameId) {
    // The one parameter is gameId. For matching rows with time 5 and 9, the row with time 9 comes
    // first and is the one returned.
    final String _sql = "SELECT  * FROM GameEntity where gameId=? and  downLoadState>=103 and downLoadState<=203  order by time desc";
    // One argument slot for gameId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gameId binds NULL and matches no row, so the result is null.
    if (gameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor holds the qualifying rows in time order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same column lookups as every other read.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final GameEntity _result;
      // moveToFirst picks the newest qualifying row because of the ORDER BY.
      if(_cursor.moveToFirst()) {
        // Filled from all 23 columns.
        _result = new GameEntity();
        _result.setGid(_cursor.getInt(_cursorIndexOfGid));
        _result.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _result.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _result.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _result.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _result.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _result.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _result.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _result.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _result.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _result.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _result.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _result.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _result.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _result.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _result.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _result.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _result.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _result.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _result.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _result.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
      } else {
        // Null when the gameId is absent or its state is outside 103 to 203.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned, as in every read.
      _cursor.close();
      _statement.release();
    }
  }
}
