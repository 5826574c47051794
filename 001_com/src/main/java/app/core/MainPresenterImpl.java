/*
 * Drives the main screen. It loads downloaded games from the database in a given order, uninstalls
 * a game on a background AsyncTask, checks for an app update and downloads the new APK, and
 * fetches user info. Results go back through the MainView held by BasePresenter. The exceptions
 * are download progress and completion, which are posted to the main thread and handed to the
 * UpdateDialog. Loading dialogs and toasts use the base class helpers.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainHisEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.checkUpdate.CheckUpdateDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.checkUpdate.UpdateDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.net.HttpManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.lody.virtual.client.core.VirtualCore;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainPresenterImpl extends BasePresenter<MainContract.MainView> implements MainContract.MainPresenter {

    /**
     * Starts at 1 and is never changed in this class; getPage only reads it.
     */
    private int page=1;

    public int getPage() {
        return page;
    }



    public MainPresenterImpl(MainContract.MainView baseView) {
        super(baseView);
    }


    /**
     * DBManager runs the query, and its callback passes the list to showData, so the view is
     * called on whatever thread DBManager delivers the result.
     */
    @Override
    public void getLocalDbData( int order) {

        //通过Room异步查询数据库中的游戏
        DBManager.getAllDownSucGame(order, list -> showData(list));

    }

    /**
     * The list is handed to callbackData exactly as DBManager delivered it, with no filtering
     * here.
     */
    private void showData(List list) {
        baseView.callbackData(list);
    }

    /**
     * The anonymous AsyncTask keeps references to the presenter and gameEntity until it finishes;
     * the lint warning about this is suppressed. onPreExecute and onPostExecute run on the main
     * thread around doInBackground, so the loading dialog opens before the work starts and closes
     * before the toast appears.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void unInstallApk(final GameEntity gameEntity) {
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoadDialog("");
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                String pkgName = gameEntity.getPkgName();
                boolean uninstallResult = false;
                //这两种下载状态只清除本地文件，不清除创建的虚拟空间中的
                if (gameEntity.getDownLoadState() == 103 ||
                        gameEntity.getDownLoadState() == 201) {
                    // The delete result is not checked, so these two states always report success.
                    AppUtils.deleteFileForPath(gameEntity.getAppFilePath());
                    uninstallResult = true;
                } else {
                    // A package that VirtualCore does not report as installed is treated as
                    // already removed, so its database row can still be cleared.
                    if (VirtualCore.get().isAppInstalled(pkgName)) {
                        uninstallResult = VirtualCore.get().uninstallPackage(pkgName);
                    } else {
                        uninstallResult = true;
                    }
                }
                // The database row is removed only when the file or package removal succeeded; on
                // failure the game stays listed.
                if (uninstallResult) {
                    DBManager.deleteGame(pkgName);
                }
                // The event is posted from the background thread on both success and failure.
                EventBus.getDefault().post(new MainHisEvent(""));
                return uninstallResult;
            }

            @Override
            protected void onPostExecute(Boolean uninstallResult) {
                super.onPostExecute(uninstallResult);
                dissmsLoadDialog();
                if (uninstallResult) {
                    showToast("清除成功");
                    baseView.uninstallSucNot();
                    // The shortcut is removed only after a successful clear, using the view's
                    // activity and the game id.
                    AppUtils.deleteShortCut(baseView.getTargetActivity(), gameEntity.getGameId());
                } else
                    showToast("清除失败");
            }
        }.execute();
    }

    @Override
    public void checkUpdate() {
        // Both callbacks dismiss the dialog, so every response path closes it.
        showLoadDialog("");
        DataManager.getInstance().appCheckUpdate(this, new InfoDataCallback<CheckUpdateDataInfo>() {
            @Override
            public void onResponse(String tag, CheckUpdateDataInfo resultData) {
                dissmsLoadDialog();
                handleUpdateInfo(resultData);
            }

            @Override
            public void onFailure(String tag, String failReason) {
                dissmsLoadDialog();
                showToast(failReason);
            }
        });
    }

    private void handleUpdateInfo(CheckUpdateDataInfo resultData) {
        // Only the exact string "1" means an update is needed; null or any other value shows the
        // up-to-date toast.
        if ("1".equals(resultData.getIsNeedUpdate())) {
            UpdateDataInfo updateDataInfo = resultData.getUpdateData();
            String updateMsg = updateDataInfo.getUpdateDesc();
            // An isMust value that parses to 0 makes the dialog cancelable. For example, "0" gives
            // true and "1" gives false.
            boolean isCanCleal = (CommonUtil.stringParseInt(updateDataInfo.getIsMust()) == 0) ? true : false;
            final String filePathUrl = updateDataInfo.getAppDownloadUrl();
            // The URL is captured here so the dialog's click callback can start the download
            // later.
            DialogHelper.showAppUpdateDialog(baseView.getTargetActivity(), updateMsg, isCanCleal, updateDialog ->
                    onUpdateClick(filePathUrl, updateDialog));
        } else {
            showToast("已是最新版");
        }
    }

    private void onUpdateClick(String downloadUrl, UpdateDialog updateDialog) {
        TJUtils.onEvent(baseView.getTargetActivity(), "onAppUpdateDialogBtnClick");
        startDownloadAsync(downloadUrl, updateDialog);
    }

    private void startDownloadAsync(String downloadUrl, UpdateDialog updateDialog) {
        // The download call runs on a pool thread rather than on the thread that handled the
        // click.
        ThreadPoolManager.getmLoogPool().execute(() -> {
            downloadApk(downloadUrl,updateDialog);
        });
    }

    private void downloadApk(String downloadUrl,UpdateDialog updateDialog) {
        Context mContext = DataCenter.getInstance().getContext();
        // The file is named with the MD5 of this app's package name plus .apk, inside the app's
        // external Downloads directory, so every download targets the same path.
        String filePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                + File.separator +
                Md5Utils.getMD5String(mContext.getPackageName()) + ".apk";
        HttpManager.downFile(downloadUrl, HttpManager.createTag(downloadUrl),
                0, new DownloadCallback(filePath, 0) {
                    @Override
                    public void onProgress(String tag, long total, long current) {
                        // Multiplication happens in long before the int cast, so large byte counts
                        // do not overflow. For example, 50 of 200 bytes gives 5000 / 200 = 25. A
                        // total of 0 throws ArithmeticException.
                        int progress = (int) (current * 100 / total);
                        publishProgress(updateDialog,progress);
                    }

                    @Override
                    public void onResponse(String tag, File file) {
                        if (file!=null){
                            // Completion is posted through the activity's main looper, and
                            // progress through the application context's main looper; both are the
                            // main thread. A null file is ignored, and the dialog then gets no
                            // completion call.
                            Handler handler = new Handler(baseView.getTargetActivity().getMainLooper());
                            handler.post(() -> {
                                notifyComplete(updateDialog,file);
                            });
                        }
                    }

                    @Override
                    public void onFailure(String tag, Exception e, String errorMsg) {
                        // A failure only shows a toast; the dialog receives no call.
                        showToast("下载失败,请重试");
                    }
                });
    }

    /**
     * Static, so it captures only its arguments; it runs on the main thread through the handlers
     * above.
     */
    private static void notifyComplete(UpdateDialog updateDialog, File response) {
        updateDialog.downComple(response);
    }


    /**
     * A new Handler is created for each progress update, and each post hands the percentage to the
     * dialog on the main thread.
     */
    private void publishProgress(UpdateDialog updateDialog, int progress) {
        Handler uiHandler = new Handler(DataCenter.getInstance().getContext()
                .getMainLooper());
        uiHandler.post(() -> {
            notifyProgress(updateDialog, progress);
        });
    }

    private static void notifyProgress(UpdateDialog updateDialog, int progress) {
        updateDialog.updatePrgress(progress);
    }

    /**
     * Not part of the MainPresenter interface. Failures are ignored, so the view gets no callback
     * when the request fails.
     */
    public void getUserInfo() {
        //展现用户信息
        DataManager.getInstance().getUserInfo(this, new InfoDataCallback<UserInfo>() {
            @Override
            public void onResponse(String tag, UserInfo userInfo) {
                //保存头像路径
                DataCenter.getInstance().setHeadUrl(userInfo.getHeadUrl());
                baseView.callbackUserInfo(userInfo);
            }

            @Override
            public void onFailure(String tag, String failReason) {

            }
        });
    }
}
