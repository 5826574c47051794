/*
 * Runs APK downloads for games through a started Service, keeping a list of game ids whose head is
 * the download that is running or about to start. A "down" intent puts its game at the head; if
 * the game that held the head has a live HttpManager tag, that tag is cancelled. A cancel ending
 * in a "连接取消" failure is treated as a pause, after which the new head starts. Each download loads
 * a GameEntity through DBManager, checks free space, stores state and break position in the
 * database, and posts FloatDataEvent and PopDataEvent updates on EventBus. On success the game is
 * marked 103 and the next head starts; on any other failure it is marked 102 and the whole queue
 * is cleared.
 */
package com.dn.cpyr.yxhj.hlyxc.module.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;
import android.util.Log;

import androidx.annotation.Nullable;

import app.core.DownloadCallback;
import app.core.StringUtils;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.FloatDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainHisEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.PopDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.net.HttpManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.NetUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownService extends Service {
    private static final String logTag = "DownService";
    private static final String downThreadTag = "apk_down_thread_tag";
    private static int maxConcurrentDownloads = 5;
    /**
     * Head (index 0) is the game to download now. Every HttpManager tag used here is a game id, so
     * entries double as cancel tags.
     */
    private List<String> downloadQueue = new ArrayList<>();

    public static final String INTENT_KEY_GAME_ID = "gameId";
    public static final String INTENT_KEY_ACTION = "action";


    public static final String INTENT_KEY_ERROR_MSG = "error_msg";
    public static final String INTENT_KEY_TOTAL = "total";
    public static final String INTENT_KEY_INDEX = "index";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default return makes the system recreate the service after it is killed and may
        // redeliver a null intent, which is why handleIntent checks for null.
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getStringExtra(INTENT_KEY_ACTION);
            String gameId = intent.getStringExtra(INTENT_KEY_GAME_ID);

            // Both extras are required. A missing one is logged and dropped, and any action other
            // than "down" or "stop" is ignored.
            if (StringUtils.isStringEmpty(action) || StringUtils.isStringEmpty(gameId)) {
                Log.e("MultipleGameApp", "intent gameId is null");
                return;
            }
            if (action.equals("down")) {
                Log.i("MultipleGameApp", "intent gameId down");
                addDownloadQueue(gameId);
            } else if (action.equals("stop")) {
                Log.i("MultipleGameApp", "intent gameId stop");
                cancelDownload(gameId);
            }
        }
    }


    @Override
    public void onDestroy() {
        // Cancels the tag of each game still queued, not only the head.
        for (String downloadId : downloadQueue) {
            HttpManager.cancelTag(downloadId);
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // 取消下载
    private void cancelDownload(String gameId) {
        if (gameId != null) {
            LogUtils.d("取消下载:" + gameId);
            // The game leaves the queue before its tag is cancelled. So if the cancel comes back
            // through onFailure as "连接取消", startNextDownload picks the next game rather than this
            // one.
            downloadQueue.remove(gameId);
            HttpManager.cancelTag(gameId);
        }
    }

    // 暂停下载
    public void stopDown(String tag) {
        // The game stays in the queue; after a preempting insert it sits at index 1. It resumes
        // later from the break position stored during progress.
        HttpManager.cancelTag(tag);
    }

    // 下载开始通知
    public void onStartNotify(String appId, String appName, String downloadIconURL, int progress) {
        LogUtils.d("发送下载任务通知");
        // The first FloatDataEvent argument is a stage code, used in this class as 0 start, 1
        // progress, 2 done, 3 failure and 4 pause. PopDataEvent uses 2 at start and done, and 3
        // for progress.
        EventBus.getDefault().post(new FloatDataEvent(0, appId, progress, appName, downloadIconURL, ""));
        EventBus.getDefault().post(new PopDataEvent(2,appId,0L));
    }

    // 下载进度通知
    public void onProgressNotify(String gameId, int progress, String appName, String iconUrl, long downloadSize, long totalSize) {
        EventBus.getDefault().post(new FloatDataEvent(1, gameId, progress, appName, iconUrl, ""));

        EventBus.getDefault().post(new PopDataEvent(3, gameId, downloadSize, totalSize));
    }

    // 下载完成通知
    public void onResponseNotify(String gameId, String appName, String iconUrl) {
        //存入历史下载
        EventBus.getDefault().post(new MainHisEvent(gameId));

        EventBus.getDefault().post(new FloatDataEvent(2, gameId, 0, appName, iconUrl, ""));
        EventBus.getDefault().post(new PopDataEvent(2,gameId,0L));
    }

    // 下载失败通知
    public void onFailureNotify(String gameId, String appName, String iconUrl, String errorMsg) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("game", appName);
        hashMap.put("reason", errorMsg);
        // The name and reason go out as a map. The name is "" when the game record could not be
        // found.
        TJUtils.onEvent(DataCenter.getInstance().getContext(), "onGameDownloadFail", hashMap);
        EventBus.getDefault().post(new FloatDataEvent(3, gameId, 0, appName, iconUrl, errorMsg));
    }

    // 下载暂停通知
    public void onPauseNotify(String gameId, String appName, String iconUrl, String errorMsg) {
        EventBus.getDefault().post(new FloatDataEvent(4, gameId, 0, appName, iconUrl, errorMsg));
    }

    public void addDownloadQueue(String gameId) {
        try {
            // 检查游戏是否已经在下载队列中
            if (!downloadQueue.contains(gameId)) {
                // 如果队列中已有任务
                if (downloadQueue.size() != 0) {
                    //获取当前正在下载的游戏
                    String currentGameId = downloadQueue.get(0);
                    //则插入自己到队列第一位准备开始下载
                    downloadQueue.add(0, gameId);
                    // 判断当前的状态
                    if (HttpManager.hasTag(currentGameId)) {
                        //直接停止下载
                        stopDown(currentGameId);
                    } else {
                        startNextDownload();
                    }
                } else {
                    //直接插入队列首位进行下载
                    downloadQueue.add(0, gameId);
                    startNextDownload();
                }
            } else {
                // 判断请求任务是否在下载
                if (HttpManager.hasTag(gameId)) {
                    LogUtils.d("正在下载:gameId:" + gameId);
                } else {
                    //删除再插入队列首位进行下载
                    downloadQueue.remove(gameId);
                    if (downloadQueue.size() != 0) {
                        String currentGameId = downloadQueue.get(0);
                        downloadQueue.add(0, gameId);
                        LogUtils.d("当前正在下载的gameId:" + currentGameId + " 强制插队的gameId:" + gameId);
                        //如果不一致
                        if (!currentGameId.equals(gameId)) {
                            //判断是否在运行
                            if (HttpManager.hasTag(currentGameId)) {
                                //直接停止下载
                                LogUtils.d("自动暂停:gameId:" + currentGameId);
                                stopDown(currentGameId);
                            } else {
                                startNextDownload();
                            }
                        }else {
                            //如果一致
                            startNextDownload();
                        }
                    } else {
                        //直接插入队列首位进行下载
                        downloadQueue.add(0, gameId);
                        startNextDownload();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startNextDownload() {
        // 开始下载
        if (downloadQueue.size() == 0) {
            LogUtils.d("队列为空,无下载任务");
            return;
        }
        String gameId = downloadQueue.get(0);
        // The head id is captured before the lookup, so the callback downloads that id even if the
        // queue changes in the meantime.
        DBManager.getGameForId(gameId, o -> startDownload(gameId, o));
    }

    private void startDownload(String gameId, Object o) {
        // Without a record there is no name, icon or URL. Failure is reported with empty strings,
        // and the queue is left as it is.
        if (o == null) {
            LogUtils.d("应用信息查找失败,无法下载,gameId:" + gameId);
            onFailureNotify(gameId, "", "", "应用信息查找失败,无法下载");
            return;
        }
        LogUtils.d("正在下载的gameId:" + gameId);
        GameEntity game = (GameEntity) o;
        game.getAbbreviatedName();
        String downloadUrl = game.getAppDownUrl();

        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files directory is used instead.
        File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String filePath;
        if (externalFilesDir != null && externalFilesDir.exists()) {
            filePath = externalFilesDir.getPath();
        } else {
            filePath = getFilesDir().getPath();
        }

        // The file name depends only on the game id, so a resumed download targets the same file
        // it wrote before.
        String fileFullPath = filePath + File.separator + gameId + ".apk";
        Log.d("MultipleGameApp", "要保存的filepath" + fileFullPath);
        // The stored break position is given to both downFile and the callback as the byte offset
        // to resume from.
        long startPos = game.getBreakPosition();
        // 判断系统空间
        if (!hasEnoughSpace(filePath, game.getApkSize())) {
            onFailureNotify(gameId, game.getAppName(), game.getIconUrl(), "系统可用空间不足!");
            return;
        }

        // States set in this class are 101 downloading, 102 failed and 103 done. The start event
        // is therefore recorded only for a game not yet in any of these, not when it resumes.
        if (game.getDownLoadState() <= 100) {
            TJUtils.onEvent(DataCenter.getInstance().getContext(), "onGameDownloadStart", game.getAppName());
        }
        DBManager.updateGameState(gameId, 101);
        // Example: break position 50,000,000 of 200,000,000 gives 50,000,000*100/200,000,000 = 25.
        // Multiplying before dividing in long avoids truncating to 0, and the size check avoids
        // dividing by zero.
        if (game.getBreakPosition() != 0 && game.getApkSize() != 0) {
            onStartNotify(gameId, game.getAppName(), game.getIconUrl(), (int) (game.getBreakPosition() * 100 / game.getApkSize()));
        } else {
            onStartNotify(gameId, game.getAppName(), game.getIconUrl(), 0);
        }

        final long[] downloadedBytes = {0};
        // The game id is the request tag, which is what hasTag and cancelTag look up elsewhere in
        // this class.
        HttpManager.downFile(downloadUrl, gameId, startPos, new DownloadCallback(fileFullPath, startPos) {
            @Override
            public void onProgress(String tag, long totalSize, long downloadSize) {
                downloadedBytes[0] = downloadSize;
                // Example: 30 of 120 bytes gives 3000/120 = 25 percent.
                int currentPercentage = (int) (downloadSize * 100 / totalSize);
                //下载过程中更新断点位置，状态为下载中
                DBManager.updateGameBreakPosition(gameId, downloadSize, totalSize, 101);
                onProgressNotify(gameId, currentPercentage, game.getAppName(), game.getIconUrl(), downloadSize, totalSize);
            }

            @Override
            public void onResponse(String tag, File response) {
                TJUtils.onEvent(DataCenter.getInstance().getContext(), "onGameDownloadSucc", game.getAppName());
                // The queue moves on only in this callback, after state 103 and the file path are
                // written.
                DBManager.updateGameState(gameId, 103, response.getAbsolutePath(), o -> onDownloadSucceeded(gameId, game, o));
            }

            private void onDownloadSucceeded(String gameId, GameEntity game, Object data) {
                // 发送通知，并下载下一个
                onResponseNotify(gameId, game.getAppName(), game.getIconUrl());

                // Removing the finished head makes the next queued game the head before it is
                // started.
                downloadQueue.remove(gameId);
                startNextDownload();
            }

            @Override
            public void onFailure(String tag, Exception e, String errorMsg) {
                LogUtils.d("onFailure-msg: " + errorMsg);

                // Any other message is a real failure. "连接取消" is handled as a pause: the stored
                // state stays 101 and the new head starts, which after a preempting insert is the
                // game that jumped ahead.
                if (!errorMsg.equals("连接取消")) {
                    // 标记下载失败
                    DBManager.updateGameState(gameId, 102);

                    onFailureNotify(gameId, game.getAppName(), game.getIconUrl(), errorMsg);
                    // Every pending game is dropped, so none of them start until new "down"
                    // intents arrive.
                    clearQueue();
                    reportNetworkStatus(game.getAppName());
                } else {
                    LogUtils.d("下载暂停:gameId:" + gameId);
                    onPauseNotify(gameId, game.getAppName(), game.getIconUrl(), errorMsg);
                    startNextDownload();
                }
            }
        });
    }

    private void installIfOnDesktop(File response, String gameId) {
        GameConfigDataInfo data = SpManager.getAppConfigData();
        if (data != null) {
            //桌面列表app一键安装
            List<String> installDesktop = data.getInstallDesktop();
            if (installDesktop != null && installDesktop.contains(gameId))
                AppUtils.installApp(getApplicationContext(), response);
        }
    }

    /**
     * Any exception from the probe, not only IOException, is printed and swallowed, so the failure
     * path always continues.
     */
    private void reportNetworkStatus(String appName) {
        try {
            //ping网络连通性
            pingNetwork(appName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备网络状态并上报
     *
     * @param appName 下载失败的应用名
     */
    private void pingNetwork(String appName) {
        try {
            // The network type and connected flag go into the report so a failure can be read
            // against the device state.
            int currentNetworkType = NetUtils.getNetworkState(DataCenter.getInstance().getContext());
            boolean networkAvailable = NetUtils.isNetConnected(DataCenter.getInstance().getContext());
            //网络连通性
            URL url = new URL("http://www.baidu.com");
            HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
            // Connect timeout is 100 ms. A timeout or any other IOException skips the report
            // entirely.
            urlc.setConnectTimeout(100);
            urlc.setRequestMethod("GET");
            int responseCode = urlc.getResponseCode();
            urlc.disconnect();
            // Both branches report "onNetWorkFail" and differ only in the ping flag: HTTP 200
            // gives true, and any other code gives false.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                LogUtils.d("netType:" + currentNetworkType + " connect:" + networkAvailable + " appName:" + appName + " ping:true");
                TJUtils.onEvent(DataCenter.getInstance().getContext(), "onNetWorkFail", "netType:" + currentNetworkType + " connect:" + networkAvailable + " appName:" + appName + " ping:true");
                // 网络可达
            } else {
                LogUtils.d("netType:" + currentNetworkType + " connect:" + networkAvailable + " appName:" + appName + " ping:false");
                TJUtils.onEvent(DataCenter.getInstance().getContext(), "onNetWorkFail", "netType:" + currentNetworkType + " connect:" + networkAvailable + " appName:" + appName + " ping:false");
                LogUtils.d("网络监测-无网");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean hasEnoughSpace(String filePath, long fileSize) {
        // getAvailableSpace returns 0 when StatFs fails, so then any APK with a nonzero size fails
        // this check.
        long availableSpace = getAvailableSpace(filePath);
        LogUtils.d("手机可用空间:" + availableSpace);
        return fileSize <= availableSpace;
    }

    private long getAvailableSpace(String filePath) {
        long free = 0;
        try {
            StatFs stat = new StatFs(filePath);
            long availableBlocksLong = stat.getAvailableBlocksLong();
            long blockSizeLong = stat.getBlockSizeLong();
            // Example: 1,000,000 free blocks of 4096 bytes give 4,096,000,000 bytes, computed in
            // long.
            free = availableBlocksLong * blockSizeLong;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return free;
    }


    private void removeFromQueue(String gameId) {
        if (downloadQueue != null) {
            downloadQueue.remove(gameId);
        }
    }

    /**
     * Called after a real download failure, so every queued game is dropped, not only the failed
     * one.
     */
    private void clearQueue() {
        if (downloadQueue != null) {
            downloadQueue.clear();
        }
    }

}
