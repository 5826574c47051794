/*
 * Declares the task screen contract. TaskView receives task-list, sign-in, play and egg-award
 * data, plus a request to play a video for a task tag. TaskActions lists the seven requests that
 * TaskPresenter implements.
 */
package app.core;

import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData.TampEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggData.TampEggDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskListDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData.UserSignDataInfo;

public class TaskContract {

    public interface TaskView extends ActivityProvider {
        void callbackTaskData(TaskListDataInfo data);
        void callbackSignData(UserSignDataInfo data);
        void playVideo(String task);
        void callbackTampEggData(TampEggAwardDataInfo data);
        void callbackPlayData(TampEggDataInfo data);
    }

    interface TaskActions {
        void getTaskListData();
        void userSignAction(String amount);
        void getUserSignData();
        void getPlayData();
        void submitTask(String taskId);
        void reportAdInfo(String task, String advId);
        void getTampEggDataInfo();
    }
}
