/*
 * Checks the personal tab against the test server: it shows a guest name built from the stored
 * user id, shows that id, and its menu rows lead on to other screens.
 */
package com.dn.cpyr.yxhj.hlyxc.module.personal;

import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.game.myLike.MyLikeActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dn.cpyr.yxhj.hlyxc.TestEnv.waitFor;
import static com.dn.cpyr.yxhj.hlyxc.module.Screens.row;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {

    @Before
    public void setUp() {
        TestEnv.startServer();
    }

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void profileShowsTheServersUserAndTheMenuLeadsOn() {
        MainActivity main = Screens.main();
        PersonalFragment me = Screens.tab(main, 4, PersonalFragment.class);
        String id = DataCenter.getInstance().getUserId();
        // The name is the label 游客 followed by the id that DataCenter holds, and it appears once
        // the user data has loaded.
        waitFor(() -> ("游客" + id).contentEquals(me.textUserName.getText()));
        assertEquals(id, me.textUserId.getText().toString());

        // Row 1 opens the played-games screen, and row 2 switches the main screen to the task tab.
        row(me.recyView, 1).performClick();
        Screens.started(MyLikeActivity.class);
        row(me.recyView, 2).performClick();
        waitFor(() -> Screens.shown(main) instanceof TaskFragment);
    }
}
