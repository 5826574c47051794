package com.dn.cpyr.yxhj.hlyxc.module.personal;

import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.module.game.myLike.MyLikeActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.await;
import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.open;
import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.row;
import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.shown;
import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.started;
import static com.dn.cpyr.yxhj.hlyxc.module.main.MainScreen.tab;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {

    @Before
    public void setUp() {
        TestEnv.startServer();
    }

    @Test
    public void profileShowsTheServersUserAndTheMenuLeadsOn() {
        MainActivity main = open();
        tab(main, "个人");
        PersonalFragment me = (PersonalFragment) shown(main);
        String id = DataCenter.getInstance().getUserId();
        await(() -> ("游客" + id).contentEquals(me.textUserName.getText()));
        assertEquals(id, me.textUserId.getText().toString());

        row(me.recyView, 1).performClick();
        assertEquals(MyLikeActivity.class.getName(), started().getComponent().getClassName());
        row(me.recyView, 2).performClick();
        await(() -> shown(main) instanceof TaskFragment);
    }
}
