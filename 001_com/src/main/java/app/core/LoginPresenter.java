/*
 * Runs the start-up flow behind the login screen: guest login, then a game-config fetch whose data
 * goes to SpManager, then installation of a game packaged in assets, ending in one initConfigSuc
 * call. Every config outcome starts the install. A guest-login failure starts it only from either
 * button of an offline dialog, and not at all while the activity is finishing. installLocalGame
 * works on a pool thread from the static values ApkConfig.init loads, copies the APK into
 * pluginApk and records it in the database. Its finally block reports the game id or null on the
 * main looper.
 */
package app.core;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin.GuestLoginDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.FileUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;

import java.io.File;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginActions {

    /**
     * Kept so onDestory can dismiss the offline dialog if it is still showing.
     */
    private Dialog dialog;
    private static final float HALF_SCALE = 0.5f;
    public LoginPresenter(LoginContract.LoginView baseView) {
        super(baseView);
    }

    @Override
    public void guestLogin() {
        DataManager.getInstance().guestLogin(this, new InfoDataCallback<GuestLoginDataInfo>() {
            @Override
            public void onResponse(String code, GuestLoginDataInfo data) {
                // The login reply itself is not read; success moves straight on to the config
                // fetch.
                fetchGameConfig();

            }

            @Override
            public void onFailure(String code, String message) {
                // When the activity is finishing no dialog is shown, so no install runs and
                // initConfigSuc is not called on this path.
                if (baseView.getTargetActivity().isFinishing()) {
                    return;
                }
                dialog = DialogHelper.createNoAdDialog(
                        baseView.getTargetActivity(),
                        "提示",
                        "确定",
                        "当前网络连接失败，\n仅能体验部分单机游戏！\n稍后请确保网络通畅\n畅玩所有游戏并获得奖励！",
                        this::onConfirmClick, // 方法引用
                        this::onCancelClick
                );
            }

            // Both buttons start the same install, so either choice still ends in initConfigSuc.
            private void onConfirmClick(View view) {
                installLocalGameAsync();
            }

            private void onCancelClick(View view){
                installLocalGameAsync();
            }
        });
    }

    // 获取游戏配置
    private void fetchGameConfig(){
        DataManager.getInstance().getGameConfig(this, new InfoDataCallback<GameConfigDataInfo>() {
            @Override
            public void onResponse(String code, GameConfigDataInfo data) {
                // A null config is not stored, but the install still starts.
                if (data != null){
                    SpManager.putAppConfigData(data);
                }
                installLocalGameAsync();
            }

            @Override
            public void onFailure(String code, String message) {
                installLocalGameAsync();
            }
        });
    }

    void installLocalGameAsync() {
        // The asset copy and the database writes run on this pool thread, off the calling thread.
        ThreadPoolManager.getmLoogPool().execute(this::installLocalGame);
    }

    private void installLocalGame() {
        long startTime = System.currentTimeMillis();
        // Stays null on every early exit before a valid game id is parsed; the finally block
        // passes it to the view as it stands.
        String finalGameId = null; // 记录最终返回的gameId
        try {
            // When openLocalApk is false (also its value before ApkConfig.init), nothing is
            // installed and the view gets null.
            if (!ApkConfig.openLocalApk) {
                return;
            }
            GameDetailData gameDetailData = parseLocalGameDetail();
            if (gameDetailData == null || StringUtils.isStringEmpty(gameDetailData.getGameId())) {
                Log.d("MultipleGameApp", "内置游戏为空,或者gameId不存在");
                return;
            }

            finalGameId = gameDetailData.getGameId(); // 赋值有效gameId
            GameEntity gameEntity = DBManager.getGameForId(gameDetailData.getGameId());
            // 103 is both the skip threshold and the state written when the copied file exists. A
            // stored state of 103 or more returns early and keeps the id, while a lower state is
            // rewritten.
            int downLoadState = 103;
            if (gameEntity != null && gameEntity.getDownLoadState() >= downLoadState) {
                return;
            }

            // With an empty fileName nothing is copied or written, yet the view still gets the
            // game id.
            if (!TextUtils.isEmpty(ApkConfig.fileName)) {
                String apkPath = ApkConfig.getStoragePath();
                FileUtils.copyFilesFromAssets(baseView.getTargetActivity(), ApkConfig.fileName, apkPath);
                String myFileRealPath = ApkConfig.getApkPath(ApkConfig.fileName);
                LogUtils.d("复制的apk路径:" + myFileRealPath);
                gameDetailData.setGameId(gameDetailData.getGameId());
                SpManager.putLocalGameData(gameDetailData);

                File file = new File(myFileRealPath);
                // If the copy left no file, the state drops to 100 and the row is still written
                // with that path.
                if (!file.exists()) {
                    downLoadState = 100;
                }
                if (gameEntity == null) {
                    GameEntity newGameEntity = new GameEntity(gameDetailData.getGameId(), gameDetailData.getAppType(), gameDetailData.getDownloadUrl(),
                            gameDetailData.getIconUrl(), gameDetailData.getPkgName(), gameDetailData.getAppName(), gameDetailData.getAppDesc(),
                            gameDetailData.getAbbreviatedName(), System.currentTimeMillis(), gameDetailData.getAppVerName(), CommonUtil.stringParseInt(gameDetailData.getAppVerCode()),
                            0, 0L, 0, 0L, 0, 0);
                    newGameEntity.setDownLoadState(downLoadState);
                    // apkSize is read as megabytes: "12.5" gives 12.5 × 1024 × 1024 = 13107200
                    // bytes.
                    float apkSizeBytes = 1024 * 1024 * CommonUtil.stringParseFloat(gameDetailData.getApkSize());
                    newGameEntity.setApkSize((long) apkSizeBytes);
                    newGameEntity.setAppFilePath(myFileRealPath);
                    DBManager.insertGame(newGameEntity);
                    LogUtils.d("gameEntity:" + newGameEntity);
                } else {
                    // The entity returned by updateEntity replaces the reference before the state
                    // and path are set on it.
                    gameEntity = gameEntity.updateEntity(gameDetailData);
                    gameEntity.setDownLoadState(downLoadState);
                    gameEntity.setAppFilePath(myFileRealPath);
                    DBManager.updateGame(gameEntity);
                }
                TJUtils.onEvent(baseView.getTargetActivity(), "onAppFristInstallSucc");
            }
        } catch (Exception e) {
            // Any exception is only printed; the finally block still reports whatever id was set.
            e.printStackTrace();
        } finally {
            finishWithMinDelay(startTime, finalGameId);
        }
    }

    /** 至少延时500ms后回调 initConfigSuc() */
    private void finishWithMinDelay(long startTime, String initGameId) {
        // The start-up work ran on a pool thread, so the view callback is handed to a main-looper
        // Handler instead of being called here.
        long elapsed = System.currentTimeMillis() - startTime;
        LogUtils.d("耗时-->" + elapsed);
        // Keeps at least 500 ms between start and callback, always on the main looper. For
        // example, 120 ms elapsed posts the callback 380 ms later; at 500 ms or more it is posted
        // at once.
        if (elapsed >= 500L) {
            new Handler(DataCenter.getInstance().getContext().getMainLooper()).post(() -> notifyConfigReady(initGameId));
        } else {
            new Handler(DataCenter.getInstance().getContext().getMainLooper()).postDelayed(
                    () -> notifyConfigReady(initGameId), 500L - elapsed);
        }
    }

    /** 主线程调用 initConfigSuc() 的封装 */
    private void notifyConfigReady(String initGameId) {
        baseView.initConfigSuc(initGameId);
    }

    private GameDetailData parseLocalGameDetail() {
        return GsonUtils.parseJsonWithGson(ApkConfig.gameInfo, GameDetailData.class);
    }

    @Override
    public void onDestory() {
        // Dismissing here stops the offline dialog from outliving the presenter's view.
        super.onDestory();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
