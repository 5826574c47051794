/*
 * Wraps the game DAO from AppDataBase, which stores download state, play counts, play time and
 * gold for each game. Asynchronous methods run the DAO call on ThreadPoolManager's big pool and
 * hand the result to callbackToMain, which posts it to the main looper of the DataCenter context.
 * The synchronous methods block the calling thread. updateGameState(String,int) and
 * updateGamePlayNum build on getGameForId(String). Most updates stamp the entity's time with the
 * current clock before writing.
 */
package com.dn.cpyr.yxhj.hlyxc.model.storage.db;

import android.os.Handler;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.AppDataBase;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;

import java.util.List;

import app.core.ThreadPoolManager;

public class DBManager {

    /**
     * 切换回主线程并且回调callback
     *
     * @param data
     * @param callback
     */
    private static void callbackToMain(Object data, DBcallback callback) {
        // Builds a new Handler on the main looper each time, then runs the callback on the main
        // thread. A null callback is skipped, so callers of the async queries may pass null.
        new Handler(DataCenter.getInstance().getContext()
                .getMainLooper())
                .post(() -> {
                    if (callback != null) {
                        callback.callBack(data);
                    }
                });
    }


    /**
     * 查询热门游戏是否存在
     *
     * @param gameId
     * @return
     */
    public static boolean getPopHisGame(String gameId) {
        // Blocks the caller and returns true only when the DAO finds a row for this id.
        GameEntity gameEntity = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getPopHisGame(gameId);
        return gameEntity != null;
    }

    /**
     * 查询热门游戏列表
     *
     * @param callback
     */
    public static void getPopHisGame(DBcallback callback) {
        // Logs a timestamp and the thread name before and after the query, which measures how long
        // the query takes on the pool thread.
        ThreadPoolManager.getmBigPool()
                .execute(() -> {
                    LogUtils.e("查询1-->" + System.currentTimeMillis() + " 线程:" + Thread.currentThread().getName());
                    List<GameEntity> list = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getPopHisGame();
                    LogUtils.e("查询2-->" + System.currentTimeMillis() + " 线程:" + Thread.currentThread().getName());
                    callbackToMain(list, callback);
                });
    }

    /**
     * 根据id在数据库中查询游戏
     *
     * @param gameID
     * @param callback
     */
    public static void getGameForId(String gameID, DBcallback<GameEntity> callback) {
        // A missing row still reaches the callback, as null, on the main thread.
        ThreadPoolManager.getmBigPool()
                .execute(() -> {
                    GameEntity entity = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getGameForId(gameID);
                    callbackToMain(entity, callback);
                });
    }

    /**
     * 根据id在数据库中查询游戏 阻塞式
     *
     * @param gameID
     */
    public static GameEntity getGameForId(String gameID) {
        // Blocks the calling thread. The two synchronous update methods below use it to load the
        // current row before changing it.
        return AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getGameForId(gameID);
    }

    /**
     * 根据packagename在数据库中查询游戏
     *
     * @param packagename
     * @param callback
     */
    public static void getGameForPackage(String packagename, DBcallback callback) {
        ThreadPoolManager.getmBigPool()
                .execute(() -> {
                    GameEntity entity = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getGameForPkgName(packagename);
                    callbackToMain(entity, callback);
                });
    }

    /**
     * 更新游戏
     */
    public static void updateGame(GameEntity entity) {
        // The time is set on the caller's thread, but the same entity object is written later on a
        // pool thread. Any changes the caller makes after this call may or may not be saved.
        entity.setTime(System.currentTimeMillis());
        ThreadPoolManager.getmBigPool()
                .execute(() -> AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().updateGame(entity));
    }

    /**
     * 更新游戏的下载状态
     * 安装失败(201)或启动失败(202)超过3次后重置为状态100
     *
     * @param gameID
     * @param state
     */
    public static GameEntity updateGameState(String gameID, int state) {

        // Returns null when no row exists or when any step throws. Otherwise it returns the entity
        // with the new values.
        GameEntity entity = getGameForId(gameID);
        if (entity == null) {
            return null;
        }

        try {

            // State 203 clears the start-failure count, and 200 clears the install-failure count
            // and the resume position, before the new state is stored.
            if (state == 203) {
                entity.setStartFailNum(0);
            }

            if (state == 200) {
                entity.setInstallFailNum(0);
                entity.setBreakPosition(0);
            }

            // The requested state is stored first, and the 201 and 202 branches below may then
            // replace it with 100.
            entity.setDownLoadState(state);
            entity.setTime(System.currentTimeMillis());

            // Each 201 adds one to the install-failure count until it reaches 3. For example,
            // counts 0, 1 and 2 become 1, 2 and 3, and the state stays 201. The next 201 finds 3,
            // clears the count and the resume position, and stores state 100 instead.
            if (state == 201) {
                int num = entity.getInstallFailNum();
                if (num < 3) {
                    entity.setInstallFailNum(num + 1);
                } else {
                    entity.setInstallFailNum(0);
                    entity.setBreakPosition(0);
                    entity.setDownLoadState(100);
                }
            }

            // Same counting for start failures: the fourth 202 in a row, counted since the last
            // reset, resets the count and position and stores 100.
            if (state == 202) {
                int num = entity.getStartFailNum();
                if (num < 3) {
                    entity.setStartFailNum(num + 1);
                } else {
                    entity.setStartFailNum(0);
                    entity.setBreakPosition(0);
                    entity.setDownLoadState(100);
                }
            }
            // The int from updateGame is not checked. The entity is returned whether or not a row
            // changed.
            int updateGame = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().updateGame(entity);
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;


    }

    /**
     * 更新游戏的下载状态和安装包路径
     *
     * @param gameID
     * @param state
     */
    public static void updateGameState(String gameID, int state, String appPath, DBcallback callback) {
        // Runs on the pool. If no row exists, it returns without calling the callback. Otherwise
        // the callback gets the int from updateGame directly on the pool thread, not through
        // callbackToMain.
        ThreadPoolManager.getmBigPool()
                .execute(() -> {

                    GameEntity entity = getGameForId(gameID);
                    if (entity == null) {
                        return;
                    }
                    try {
                        entity.setDownLoadState(state);
                        entity.setAppFilePath(appPath);
                        entity.setTime(System.currentTimeMillis());
                        int updateGame = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().updateGame(entity);
                        LogUtils.d("状态更新:"+updateGame+" state:"+state);
                        callback.callBack(updateGame);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
    }

    /**
     * 插入游戏
     *
     * @param entity
     */
    public static void insertGame(GameEntity entity) {
        try {

            // Runs on the calling thread. If a row with the same game id already exists, the
            // insert is skipped, so the stored state is never overwritten here.
            GameEntity dbEntity = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getGameForId(entity.getGameId());
            if (dbEntity != null) {
                return;
            }
            AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().insertGame(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新断点位置
     *
     * @param gameId      游戏id
     * @param breakPonit  断点
     * @param downTotal   下载总长度
     * @param downLoadNum 下载次数
     */
    public static void updateGameBreakPosition(String gameId, long breakPonit, long downTotal, int downLoadNum) {

        try {
            // Writes the resume position, total length and download count in one DAO call on the
            // calling thread. It does not stamp the time, and exceptions are printed and
            // swallowed.
            AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().updateGameBreakPoint(gameId, breakPonit, downTotal, downLoadNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按照时间将所有下载的应用查询出来
     *
     * @param callback
     */
    public static void getAllDownSucGame(DBcallback callback) {

        // This try covers only submitting the task. Exceptions thrown inside the task are not
        // caught here.
        try {
            ThreadPoolManager.getmBigPool()
                    .execute(() -> {

                        List<GameEntity> list = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getDownSucGameForTime();
                        callbackToMain(list, callback);

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 按照排序类型将下载完成的游戏全部查询出来
     *
     * @param sortType
     * @param callback
     */
    public static void getAllDownSucGame(int sortType, DBcallback<List<GameEntity>> callback) {
        try {
            ThreadPoolManager.getmBigPool().execute(() -> {
                List<GameEntity> list = null;
                // Picks the DAO query by sortType 0 to 4 (time, play time, play count, play gold,
                // size). Any other value leaves the list null, and the callback receives null.
                switch (sortType) {
                    case 0:
                        list = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getDownSucGameForTime();
                        break;
                    case 1:
                        list = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getDownSucGameForPlayTime();
                        break;
                    case 2:
                        list = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getDownSucGameForPlayNum();
                        break;
                    case 3:
                        list = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getDownSucGameForPlayGold();
                        break;
                    case 4:
                        list = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getDownSucGameForSize();
                        break;
                }
                callbackToMain(list, callback);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 每打开一个游戏就将自增一次游戏的打开次数
     *
     * @param gameid
     */
    public static GameEntity updateGamePlayNum(String gameid) {

        // Blocks the caller and adds one to the play count, so a count of 4 becomes 5. It returns
        // null if the row is missing or the write throws.
        GameEntity entity = getGameForId(gameid);

        if (entity == null) {
            return null;
        }

        try {
            int playnum = entity.getPlayNum();
            entity.setPlayNum(playnum + 1);
            entity.setTime(System.currentTimeMillis());
            AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().updateGame(entity);
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;


    }

    /**
     * 更新目标游戏玩的时间
     *
     * @param packagename
     */
    public static void updateGamePlayTime(String packagename, long playtime) {

        // Adds the given duration to the stored total on a pool thread. For example, 120000 stored
        // plus 30000 gives 150000. An unknown package name is ignored, and there is no callback.
        ThreadPoolManager.getmBigPool()
                .execute(() -> {

                    try {
                        GameEntity entity = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getGameForPkgName(packagename);
                        LogUtils.d("entity:" + entity);
                        if (entity == null) {
                            return;
                        }
                        long playTime = entity.getPlayTime();
                        playTime = playTime + playtime;

                        entity.setPlayTime(playTime);
                        entity.setTime(System.currentTimeMillis());
                        AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().updateGame(entity);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });


    }

    /**
     * 更新目标游戏玩赚金币
     *
     * @param packagename
     */
    public static void updateGamePlayGold(String packagename, int playgold) {

        // Adds the earned gold to the stored total, so 50 plus 10 becomes 60. An unknown package
        // name is ignored.
        ThreadPoolManager.getmBigPool()
                .execute(() -> {

                    try {
                        GameEntity entity = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getGameForPkgName(packagename);
                        if (entity == null) {
                            return;
                        }
                        int gold = entity.getPlayGold();
                        gold = gold + playgold;

                        entity.setPlayGold(gold);
                        entity.setTime(System.currentTimeMillis());
                        AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().updateGame(entity);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });


    }

    /**
     * 根据游戏id在数据库获取下载完成的游戏
     *
     * @param gameId
     * @param callback
     */
    public static void getDownSucGameForId(String gameId, DBcallback callback) {

        ThreadPoolManager.getmBigPool()
                .execute(() -> {

                    // Receives null on the main thread when the DAO finds no downloaded game for
                    // this id.
                    GameEntity entity = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getDownSucGameForId(gameId);
                    callbackToMain(entity,callback);

                });

    }

    /**
     * 在数据库获取所有玩过的游戏
     *
     * @param callback
     */
    public static void getAllPlayGame(DBcallback callback) {

        ThreadPoolManager.getmBigPool()
                .execute(() -> {

                    List<GameEntity> gamelist = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getAllPlayGame();
                    callbackToMain(gamelist,callback);

                });

    }

    /**
     * 删除游戏
     * @param packageName
     */
    public static void deleteGame(String packageName) {

        // Looks up the entity by package name first, because the DAO delete takes an entity.
        // Nothing happens if no row matches.
        ThreadPoolManager.getmBigPool()
                .execute(() -> {

                    GameEntity entity = AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().getGameForPkgName(packageName);
                    if (entity!=null) {
                        AppDataBase.getInstance(DataCenter.getInstance().getContext()).gameDao().deleteGame(entity);
                    }

                });

    }

    /**
     * A single-method interface, so callers can pass a lambda. Most methods here take it raw, so
     * callers cast the result themselves.
     */
    public interface DBcallback<T> {
        void callBack(T t);
    }


}
