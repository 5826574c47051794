/*
 * Shows a loading screen for the game named by the "gameId" extra and decides how to start it.
 * initData reads the game entity from the database, fills in the icon, title and description, and
 * then either checks installation directly (shortcut launch) or first goes through
 * checkAdAndStart, which may play a video ad depending on the play count. checkInstallAndLaunch
 * asks InstallUtils about the published game. If that game is not installed, launchGameById runs
 * an AsyncTask that installs the downloaded package when needed, launches it through PluginUtils
 * and returns a string code, and showResult maps that code to a toast, finish calls and EventBus
 * posts on the main thread. The activity stays registered with EventBus from onCreate to onDestroy
 * and closes on any GameLoadEvent.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.GameLoadEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainHisEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.PopDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.AdConfigInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.FileUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.InstallUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.PluginUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.lib.ADManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.GsonUtils;
import app.core.PreferenceCache;
import app.core.StringUtils;
import app.core.ThreadPoolManager;

public class GameLoadingActivity extends Activity {
    @BindView(R.id.app_icon)
    ImageView appIcon;
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.app_desc)
    TextView appDesc;
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * Set once in initData from the intent; the AsyncTask in launchGameById reads it for the
     * database lookup and for the ids it posts in events.
     */
    private String gameId;
    private boolean ready = true;
    private boolean pending = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ADManager.initMain(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_loading);
        ButterKnife.bind(this);
        // Must come before initData so onEventMsg can receive a GameLoadEvent while loading is in
        // progress; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        ready = true;
        initData();
    }

    /**
     * 若64位虚拟机已安装且未运行，则启动它
     */
    private void launchVirtualApp() {
        try {
            //尝试启动64位虚拟机
            boolean isExist = AppUtils.isApkExist(this, "com.dn.cpyr.yxhj.hlyxc64");
            if (isExist) {
                boolean isRunning = AppUtils.isAppAlive(this, "com.dn.cpyr.yxhj.hlyxc64");
                if (!isRunning) {
                    Intent intent = new Intent();
                    ComponentName cn = new ComponentName("com.dn.cpyr.yxhj.hlyxc64", "com.lody.virtual.MainActivity");
                    intent.setComponent(cn);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DataCenter.getInstance().getContext().startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 带着gameId启动activity
     *
     * @param context
     * @param gameId
     */
    public static void toGameLoadingActivity(Context context, String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        AppUtils.startActivityForAnim(context, GameLoadingActivity.class, bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        LogUtils.d("onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        LogUtils.d("页面关闭");
    }

    /**
     * 初始化数据
     */
    public void initData() {
        gameId = getIntent().getStringExtra("gameId");
        boolean isShortcut = getIntent().getBooleanExtra("isShortcut", false);//是否从快捷桌面启动
        // Without an id there is nothing to look up, so the activity closes before touching the
        // database.
        if (StringUtils.isStringEmpty(gameId)) {
            finish();
            return;
        }
        // The entity comes back through a callback, and the views are filled inside it, so they
        // stay at their layout defaults until the lookup answers.
        DBManager.getGameForId(gameId, entity -> {
            if (entity != null) {//数据库有数据
                /*初始化信息*/
                ViewTool.setImageViewForUrl(appIcon, entity.getIconUrl(), 5, R.mipmap.icon_empy);
                appTitle.setText(entity.getAppName());
                appDesc.setText(entity.getAppDesc());
                if (isShortcut) {//快捷启动游戏
                    checkInstallAndLaunch(entity);
                    TJUtils.onEvent(GameLoadingActivity.this, "onShortCutStartGame", entity.getAppName());
                } else {//通用方式启动游戏
                    checkAdAndStart(entity);
                }
            } else {//数据库没有数据
                // A missing entity always closes the screen; only a shortcut launch explains why
                // with a toast.
                if (isShortcut) {//快捷启动游戏
                    Toast.makeText(this, "该游戏已被清除,无法快捷启动,请重新下载", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });


    }

    /**
     * Decides whether to show an ad from the play count. Example: with playNum 6 and a gameInNum
     * of "3", 6 % 3 is 0, so the ad is shown; with playNum 7 the remainder is 1 and the game
     * starts directly. A play count of 0, a missing config, a package listed in myGamePakges or a
     * frequency of 0 or less all skip the ad.
     */
    private void checkAdAndStart(GameEntity entity) {
        int playNum = entity.getPlayNum();
        GameConfigDataInfo gameConfig = SpManager.getAppConfigData();
        /*判断是否需要展示广告*/
        if (gameConfig != null && playNum != 0) {
            AdConfigInfo adConfigInfo = gameConfig.getAdConfig();
            List<String> myGamePakges = gameConfig.getMyGamePakges();
            if (adConfigInfo != null && !myGamePakges.contains(entity.getPkgName())) {
                int adNum = CommonUtil.stringParseInt(adConfigInfo.getGameInNum());//广告出现频率
                if (adNum > 0) {
                    int nowNum = playNum % adNum;
                    LogUtils.d("nowNum:" + nowNum + " curIndex:" + playNum + " adNum:" + adNum);
                    if (/*到了出现广告的次数*/nowNum == 0) {
                        showGameAd(entity);
                        return;
                    }
                }
            }
        }
        checkInstallAndLaunch(entity);
    }

    /**
     * 展示视频广告
     */
    private void showGameAd(GameEntity entity) {
        // The ad result is passed on, but onAdResult ignores it, so the launch continues whether
        // or not the video was watched.
        ADManager.openVideoAndCallback("game_in", this, (result, adID, msg) -> {
            onAdResult(entity, result, adID, msg);
        });
    }

    /**
     * 展示视频广告回调
     */
    private void onAdResult(GameEntity entity, ADManager.AdCallback.Result result, String adID, String msg) {
        checkInstallAndLaunch(entity);
    }

    /**
     * 检查发行游戏是否安装
     */
    private void checkInstallAndLaunch(GameEntity entity) {
        InstallUtils.checkOutInstall(this, entity, true, (state, isOldGame) -> {
            checkCallBack(entity, state, isOldGame);
        });
    }

    /**
     * 发行游戏检查回调
     */
    private void checkCallBack(GameEntity entity, boolean state, boolean isOldGame) {
        // When the published game is installed, the screen always finishes here. It opens the
        // detail page if the game has not been started before; otherwise it only counts one more
        // play.
        if (state) {//发行游戏已安装
            if (!isOldGame) {//发行游戏已安装未启动
                GameDetailActivity.toDetailActivity(this, entity.getGameId());
            } else {//发行游戏已安装已启动
                DBManager.updateGamePlayNum(entity.getGameId());
            }
            finish();
        } else {
            launchGameById(entity.getGameId());
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void launchGameById(String gameId) {
        GameLoadingActivity activity = this;
        // onPreExecute posts PopDataEvent(0, "", 0L) on the main thread, runGame runs off it, and
        // showResult receives the code back on the main thread.
        new AsyncTask() {
            @Override
            protected void onPreExecute() {
                EventBus.getDefault().post(new PopDataEvent(0, "", 0L));
            }

            @Override
            protected String doInBackground(Object[] objects) {
                return runGame((String[]) objects);
            }

            @Override
            protected void onPostExecute(Object o) {
                showResult((String) o);
            }

            // Maps the stored download state to a result code. States 103 and 201 need an install
            // first: a return of 1 marks the game 200, deletes the package file and launches it;
            // -1 gives "204"; anything else stores 201 and re-reads the entity, giving "201" if it
            // is null, "202" if its state is 100, and "203" otherwise. States 200 to 203 launch
            // directly, and every other state gives "102".
            protected String runGame(String... params) {
                GameEntity naEntity = DBManager.getGameForId(gameId);
                if (naEntity == null) {
                    LogUtils.e("该gameId不存在数据库 ");
                    return "102";
                }
                if (naEntity.getDownLoadState() == 103 || naEntity.getDownLoadState() == 201) {
                    int install_ok = PluginUtils.installApk(GameLoadingActivity.this, naEntity.getAppFilePath(), naEntity.getPkgName(), naEntity.getAppName());
                    if (install_ok == 1) {
                        DBManager.updateGameState(gameId, 200);
                        deleteFileForPath(naEntity.getAppFilePath());
                        return launchGameEntity(naEntity);
                    } else if (install_ok == -1) {
                        return "204";
                    }
                    naEntity = DBManager.updateGameState(gameId, 201);
                    if (naEntity == null) {
                        return "201";
                    }
                    if (naEntity.getDownLoadState() == 100) {
                        return "202";
                    }
                    return "203";
                } else if (naEntity.getDownLoadState() >= 200 && naEntity.getDownLoadState() <= 203) {
                    return launchGameEntity(naEntity);
                }
                return "102";
            }

            // Most codes show a toast and close the screen. "202" and "205" also open the game's
            // detail page, and "101" and "202" post MainHisEvent for this game. The success code
            // "100" posts MainHisEvent and PopDataEvent(2, "", 0L) and calls
            // SpManager.putGameInNum, but does not call finish itself.
            protected void showResult(String result) {
                switch (result) {
                    case "201":
                        Toast.makeText(activity, "游戏信息错误", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case "102":
                        Toast.makeText(activity, "启动失败,请检查环境是否正确", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case "101":
                        finish();
                        EventBus.getDefault().post(new MainHisEvent(gameId));
                        Toast.makeText(activity, "启动失败次数过多，请重新下载", Toast.LENGTH_SHORT).show();
                        break;
                    case "203":
                        Toast.makeText(activity, "安装失败,请重试", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case "202":
                        EventBus.getDefault().post(new MainHisEvent(gameId));
                        Toast.makeText(activity, "失败次数过多，请重新下载", Toast.LENGTH_SHORT).show();
                        finish();
                        GameDetailActivity.toDetailActivity(activity, gameId);
                        break;
                    case "205":
                        Toast.makeText(activity, "游戏已损坏.请重新下载", Toast.LENGTH_SHORT).show();
                        finish();
                        GameDetailActivity.toDetailActivity(GameLoadingActivity.this, gameId);
                        break;
                    case "204":
                        Toast.makeText(activity, "暂不支持64位游戏", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;
                    case "100":
                        EventBus.getDefault().post(new MainHisEvent(gameId));
                        EventBus.getDefault().post(new PopDataEvent(2, "", 0L));
                        SpManager.putGameInNum();
                        break;
                }
            }
        }.execute(new String[0]);
    }

    private void launchVirtualAndFinish() {
        finish();
        Intent intent = new Intent();
        ComponentName cn = new ComponentName("com.dn.cpyr.yxhj.hlyxc64", "com.lody.virtual.MainActivity");
        intent.setComponent(cn);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DataCenter.getInstance().getContext().startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the AsyncTask's background thread. On a launch result other than -1 it saves the
     * entity as JSON under CURRENT_GAME_INFO, sets state 203, counts one play and returns "100".
     * On -1 it stores state 202 and returns "201" if the update returned null, "101" after opening
     * the detail page if the state is 100, and otherwise "102".
     */
    private String launchGameEntity(GameEntity naEntity) {
        String result;
        int launchResult = PluginUtils.launchGame(naEntity.getPkgName(), naEntity.getAppName());
        if (launchResult != -1) {
            PreferenceCache.put(DataCenter.getInstance().getContext(), CURRENT_GAME_INFO, GsonUtils.toJsonStringWithGson(naEntity));
            result = "100";
            DBManager.updateGameState(naEntity.getGameId(), 203);
            DBManager.updateGamePlayNum(naEntity.getGameId());
        } else {//启动游戏失败
            naEntity = DBManager.updateGameState(naEntity.getGameId(), 202);
            if (naEntity == null) {
                result = "201";
                return result;
            }
            if (naEntity.getDownLoadState() == 100) {
                result = "101";
                GameDetailActivity.toDetailActivity(GameLoadingActivity.this, naEntity.getGameId());
                return result;
            }
            result = "102";
        }
        return result;
    }

    /**
     * Delivered on the main thread; any GameLoadEvent closes the screen whatever step it is in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(GameLoadEvent event) {
        finish();
    }

    /**
     * Empty or null paths are ignored. Deletion is handed to a pool thread so the install path in
     * runGame can continue to the launch without waiting for the file system.
     */
    public static void deleteFileForPath(String filePath) {
        if (StringUtils.isStringEmpty(filePath)) {
            return;
        }
        ThreadPoolManager.getmLoogPool().execute(() -> {
            deleteGameFile(filePath);
        });
    }

    private static void deleteGameFile(String filePath) {
        File gameFile = new File(filePath);
        FileUtils.deleteFile(gameFile);
    }

    /**
     * PreferenceCache key under which launchGameEntity stores the JSON of the most recently
     * launched game entity.
     */
    public static final String CURRENT_GAME_INFO = "current_game_info";
}
