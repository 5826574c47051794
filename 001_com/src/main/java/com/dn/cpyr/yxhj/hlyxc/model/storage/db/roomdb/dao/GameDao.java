/*
 * Declares every SQL access to the GameEntity table: lookups by gameId or pkgName, lists filtered
 * by downLoadState ranges, a targeted update of download progress, and whole-entity insert, update
 * and delete. The lists are sorted newest-first or by a statistic. Many queries share the
 * inclusive range 103 to 203. A row with downLoadState 150 therefore appears in all of the
 * state-filtered queries, while a row at 101 appears, among those, only in getAllPlayGame and the
 * list form of getPopHisGame.
 */
package com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;

import java.util.List;

@Dao
public interface GameDao {

    @Query("SELECT * FROM GameEntity ")
    List<GameEntity> getAllGame();

    /**
     * Has no upper bound and no limit, unlike the getPopHisGame list, which stops at 300 and keeps
     * 8 rows.
     */
    @Query("SELECT  * FROM GameEntity where downLoadState>=101 order by time desc")
    List<GameEntity> getAllPlayGame();

    @Query("SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203 order by time desc  limit 10")
    List<GameEntity> getAllDownSucGame();

    @Query("SELECT  * FROM GameEntity where downLoadState>=101 and downLoadState<=300 order by time desc  limit 8")
    List<GameEntity> getPopHisGame();

    /**
     * This overload filters differently from the list form: a lower bound only, matched by gameId.
     * It returns null when no row qualifies.
     */
    @Query("SELECT  * FROM GameEntity where downLoadState>=103 and gameId=:gameId")
    GameEntity getPopHisGame(String gameId);

    /**
     * gameId is unique, so the ordering sorts at most one row.
     */
    @Query("SELECT  * FROM GameEntity where gameId=:gameId and  downLoadState>=103 and downLoadState<=203  order by time desc")
    GameEntity getDownSucGameForId(String gameId);

    //已下载游戏
    @Query("SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203 order by time desc")
    List<GameEntity> getDownSucGameForTime();
    //大小
    @Query("SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203 order by apkSize desc")
    List<GameEntity> getDownSucGameForSize();
    //游戏次数
    @Query("SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203 order by playNum desc")
    List<GameEntity> getDownSucGameForPlayNum();
    //游戏时长
    @Query("SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203 order by playTime desc")
    List<GameEntity> getDownSucGameForPlayTime();
    //金币收益
    @Query("SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203 order by playGold desc")
    List<GameEntity> getDownSucGameForPlayGold();

    @Query("SELECT * FROM GameEntity WHERE gameId= :gameId")
    GameEntity getGameForId(String gameId);

    /**
     * pkgName has no unique index, so when several rows share it only the first row read is
     * returned.
     */
    @Query("SELECT * FROM GameEntity WHERE pkgName= :pkgName")
    GameEntity getGameForPkgName(String pkgName);

    //更新断点
    @Query("UPDATE  GameEntity SET breakPosition=:position,apkSize=:appSize,downLoadState=:downLoadState  WHERE gameId= :gameId")
    void updateGameBreakPoint(String gameId, long position, long appSize, int downLoadState);

    /**
     * Rows are matched by the gid primary key; the result is how many rows changed, and 0 when
     * none exist.
     */
    @Update()
    int updateGame(GameEntity... gameEntity);

    /**
     * Uses the default abort strategy, so inserting a gameId that is already present throws
     * instead of replacing the row.
     */
    @Insert
    void insertGame(GameEntity gameEntity);

    /**
     * Only gid identifies the row to delete; the other field values are ignored.
     */
    @Delete
    void deleteGame(GameEntity gameEntity);
}
