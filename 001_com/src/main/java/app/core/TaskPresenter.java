/*
 * Drives the task screen: each action sends one DataManager request and routes the reply to a
 * TaskView callback, a toast, or an EventBus MainDataEvent of type gold or task for other
 * subscribers. Sign-in is a chain: userSignAction opens a reward dialog, its claim button calls
 * signAction("0"), and a successful sign posts a gold event, shows the coin count in a toast and
 * reloads sign data. submitTask and getTampEggDataInfo wrap their request in the shared loading
 * dialog and close it on both outcomes.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData.TampEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggData.TampEggDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskListDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData.UserSignDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.reportAdInfo.ReportAdInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitTask.SubmitTaskDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.userSignAction.UserSignActionDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragment;

import org.greenrobot.eventbus.EventBus;

public class TaskPresenter extends BasePresenter<TaskContract.TaskView> implements TaskContract.TaskActions {

    public TaskPresenter(TaskContract.TaskView baseView) {
        super(baseView);
    }

    @Override
    public void getTaskListData() {
        DataManager.getInstance().getTaskListData(this, new InfoDataCallback<TaskListDataInfo>() {
            @Override
            public void onResponse(String code, TaskListDataInfo data) {
                baseView.callbackTaskData(data);
            }

            @Override
            public void onFailure(String code, String message) {
                // null tells the view the list load failed, and the message is also shown in a
                // toast.
                baseView.callbackTaskData(null);
                showToast(message);
            }
        });
    }

    @Override
    public void userSignAction(String amount) {
        // The cast requires the view to be a TaskFragment; any other TaskView throws
        // ClassCastException here. Its signDay tags both button analytics events.
        TaskFragment taskFragment = (TaskFragment) baseView;

        CharSequence message = AppUtils.createText("本次签到将获得", amount, "金币");
        DialogHelper.showAppSignAwardDialog(
                baseView.getTargetActivity(),
                message,
                amount,
                view -> onDoubleRewardClick(taskFragment,view),
                view -> onClaimClick(taskFragment,view)
        );
    }

    private void onDoubleRewardClick(TaskFragment taskFragment, View view) {
        // This button only requests the video under tag "sign_mfzs" and logs the click; no sign
        // request is sent from this path.
        baseView.playVideo("sign_mfzs");
        TJUtils.onEvent(baseView.getTargetActivity(), "onSignAwardDoubleBtnClick", taskFragment.signDay + "");
    }

    private void onClaimClick(TaskFragment taskFragment, View view) {
        // For a plain claim, isDouble is sent as "0".
        signAction("0");
        TJUtils.onEvent(baseView.getTargetActivity(), "onSignAwardLJLQBtnClick", taskFragment.signDay + "");
    }

    public void signAction(String isDouble) {
        DataManager.getInstance().userSignAction(this, isDouble, new InfoDataCallback<UserSignActionDataInfo>() {
            @Override
            public void onResponse(String code, UserSignActionDataInfo data) {
                // The gold event goes out before the refresh, and the toast uses the coin count
                // from the reply.
                EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.gold));
                showToast("签到成功,成功领取"+data.getGoldNum()+"金币");
                // Reloading sign data makes the view's sign state follow the server after each
                // successful sign.
                getUserSignData();
            }

            @Override
            public void onFailure(String code, String message) {
                // Failure only shows a toast; the sign view is not refreshed.
                showToast(message);
            }
        });
    }

    @Override
    public void getUserSignData() {
        DataManager.getInstance().getUserSignData(this, new InfoDataCallback<UserSignDataInfo>() {
            @Override
            public void onResponse(String code, UserSignDataInfo data) {
                baseView.callbackSignData(data);
            }

            @Override
            public void onFailure(String code, String message) {
                // Failure is logged, not shown in a toast, and the view gets null.
                LogUtils.d("getUserSignData-->"+message);
                baseView.callbackSignData(null);
            }
        });
    }

    @Override
    public void getPlayData() {
        DataManager.getInstance().getTampEggData(this, new InfoDataCallback<TampEggDataInfo>() {
            @Override
            public void onResponse(String code, TampEggDataInfo data) {
                baseView.callbackPlayData(data);
            }

            @Override
            public void onFailure(String code, String message) {
                // null with no toast marks a failed play-data load.
                baseView.callbackPlayData(null);
            }
        });
    }

    @Override
    public void submitTask(String taskId) {
        // The loading dialog is dismissed first in both callbacks, so it closes whether the submit
        // succeeds or fails.
        showLoadDialog("");
        DataManager.getInstance().submitTask(this, taskId, new InfoDataCallback<SubmitTaskDataInfo>() {
            @Override
            public void onResponse(String code, SubmitTaskDataInfo data) {
                dissmsLoadDialog();
                String awardType = data.getAwardType();
                String awardNum = data.getAwardNum();
                // Only award type "100" (coins) and "101" (red packet) show a toast; any other
                // type shows none but still posts the gold event and reloads the list.
                if("100".equals(awardType)){
                    showToast("已领取"+awardNum+"个金币");
                }else if("101".equals(awardType)){
                    showToast("已领取"+awardNum+"元红包");
                }
                EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.gold));
                getTaskListData();
            }

            @Override
            public void onFailure(String code, String message) {
                dissmsLoadDialog();
                showToast(message);
            }
        });
    }

    @Override
    public void reportAdInfo(String task, String advId) {
        DataManager.getInstance().reportAdInfo(this, task,advId, new InfoDataCallback<ReportAdInfo>() {
            @Override
            public void onResponse(String code, ReportAdInfo data) {
                // Success posts a task event, not a gold one; failure only shows a toast.
                EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.task));
            }

            @Override
            public void onFailure(String code, String message) {
                showToast(message);
            }
        });
    }

    @Override
    public void getTampEggDataInfo() {
        showLoadDialog("");
        DataManager.getInstance().getTampEggAwardData(this, new InfoDataCallback<TampEggAwardDataInfo>() {
            @Override
            public void onResponse(String code, TampEggAwardDataInfo data) {
                dissmsLoadDialog();
                baseView.callbackTampEggData(data);
            }

            @Override
            public void onFailure(String code, String message) {
                dissmsLoadDialog();
                // Unlike the other failures, this calls Toast.makeText on the view's activity
                // directly, and the view gets no callback.
                Toast.makeText(baseView.getTargetActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
