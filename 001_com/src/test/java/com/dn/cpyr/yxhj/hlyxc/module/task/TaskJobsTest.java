/*
 * Tests the earn tab against the test server: the sign-in strip, the egg card's remaining count,
 * the task list, signing in with the video for double gold, claiming the video task, and the
 * server's refusals. setUp opens the main screen on tab 0 and waits for the eight list entries.
 * The helpers read views from the tab, and read the gold figure from the main screen's top bar.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskItemTypeInfo;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.TaskPresenter;

import static com.dn.cpyr.yxhj.hlyxc.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    private MainActivity main;
    private TaskFragment earn;
    private BaseQuickAdapter<TaskItemTypeInfo, ?> tasks;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() {
        TestEnv.startServer();
        main = Screens.main();
        earn = Screens.tab(main, 0, TaskFragment.class);
        tasks = (BaseQuickAdapter<TaskItemTypeInfo, ?>) earn.mmRecyclerView.getAdapter();
        // The eight entries mix section titles and tasks: indexes 0 and 5 are titles, and index 2
        // is the video task.
        waitFor(() -> tasks.getData().size() == 8);
    }

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void earnTabShowsSignStripEggCardAndTasks() {
        // The strip has seven days, and the sign button and the remaining count of 5 come from the
        // server.
        waitFor(() -> ((RecyclerView) view(R.id.sign_recv_view)).getAdapter().getItemCount() == 7);
        assertEquals("立即签到", text(R.id.sign_btn));
        waitFor(() -> "剩余次数5次".equals(text(R.id.play_desc)));
        assertEquals("日常任务", tasks.getData().get(0).getTitle());
        assertEquals("观看视频", tasks.getData().get(2).getItemInfo().getTaskTitle());
        assertEquals("活跃任务", tasks.getData().get(5).getTitle());
    }

    @Test
    public void signInWithTheVideoPaysDoubleGold() {
        // the dialog offers the gold of the strip's first unsigned day, which comes in its own reply
        waitFor(() -> ((RecyclerView) view(R.id.sign_recv_view)).getAdapter().getItemCount() == 7);
        view(R.id.sign_btn).performClick();
        Dialog sign = ShadowDialog.getLatestDialog();
        // The dialog offers 1000 gold, and taking it with the video doubles it. The toast and the
        // top bar then both show 2000, and the button turns to 明天再来 and is disabled.
        assertEquals("本次签到将获得1000金币", ((TextView) sign.findViewById(R.id.text_dialog_content)).getText().toString());
        sign.findViewById(R.id.text_dialog_btn_fb).performClick();

        waitFor(() -> "明天再来".equals(text(R.id.sign_btn)));
        assertFalse(view(R.id.sign_btn).isEnabled());
        assertEquals("签到成功,成功领取2000金币", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "2000个".equals(gold()));
    }

    @Test
    public void videoTaskIsWatchedThenClaimed() {
        taskButton(2).performClick();
        // The first tap watches the video and the task's state becomes "2"; the second tap claims
        // 1000 gold.
        waitFor(() -> "2".equals(tasks.getData().get(2).getItemInfo().getTaskState()));

        taskButton(2).performClick();
        waitFor(() -> "已领取1000个金币".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "1000个".equals(gold()));
    }

    @Test
    public void signingTwiceOrClaimingAnUndoneTaskShowsTheServersReason() {
        // A presenter made on the tab calls the server directly, without the buttons. A second
        // sign-in, and a claim on task 3, which is not done, each return the server's message as a
        // toast.
        TaskPresenter presenter = new TaskPresenter(earn);
        presenter.signAction("0");
        waitFor(() -> "签到成功,成功领取1000金币".equals(ShadowToast.getTextOfLatestToast()));
        presenter.signAction("0");
        waitFor(() -> "今天已经签到过了,明天再来吧".equals(ShadowToast.getTextOfLatestToast()));

        presenter.submitTask("3");
        waitFor(() -> "任务未完成,暂不能领取".equals(ShadowToast.getTextOfLatestToast()));
    }

    private View taskButton(int index) {
        // Adapter positions count header views first, so the header count is added to the data
        // index.
        return Screens.row(earn.mmRecyclerView, index + tasks.getHeaderLayoutCount()).findViewById(R.id.task_btn_text);
    }

    private View view(int id) {
        return earn.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String gold() {
        // Gold is read from the main screen's top bar, where both sign-in and task rewards appear.
        return ((TextView) main.findViewById(R.id.text_gold)).getText().toString();
    }
}
