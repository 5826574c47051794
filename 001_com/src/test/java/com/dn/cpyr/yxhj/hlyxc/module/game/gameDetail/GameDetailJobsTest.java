/*
 * Tests GameDetailActivity: what it shows, the game row it stores, the label of its action area,
 * and the screenshot zoom. open() starts the page through toDetailActivity and then builds it from
 * the intent that call started. It returns the controller, so a test can deliver a new intent to
 * the same page. action() waits until the action area is visible. It then reads the button label,
 * or the progress text when the button is hidden, and is used wherever a test checks which action
 * the stored download state leads to. close() ends the games these tests touch, so stored states
 * and versions don't reach the next test.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GamePlay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameDetailJobsTest {

    @Before
    public void login() {
        Screens.login();
    }

    @After
    public void close() {
        // Ends 1003, 1007 and 1019, the games whose rows these tests create or change, such as the
        // 203 state and the lowered version of 1003.
        GamePlay.end("1003", "1007", "1019");
        Screens.close();
    }

    private static ActivityController<GameDetailActivity> open(String gameId) {
        GameDetailActivity.toDetailActivity(Screens.host(), gameId);
        // Built from the intent toDetailActivity started, so the page gets the same extras a real
        // launch would give it.
        return Screens.build(GameDetailActivity.class, Screens.started(GameDetailActivity.class));
    }

    /** The detail page once its row is read: the label of the action area. */
    private static String action(GameDetailActivity page) {
        // The action area only becomes visible once the game has been read, so reading the label
        // any earlier could give a stale value.
        TestEnv.waitFor(() -> page.findViewById(R.id.fl_container).getVisibility() == View.VISIBLE);
        TextView button = page.findViewById(R.id.img_btn);
        // The action area shows either the button or the progress text; whichever is visible holds
        // the current label.
        return button.getVisibility() == View.VISIBLE ? button.getText().toString() : page.getTvProgress().getText().toString();
    }

    @Test
    public void detailShowsTheGameAndStoresItsRowForDownloads() {
        // Ending 1007 first means no earlier row exists, so the page starts from "开始下载".
        GamePlay.end("1007");
        ActivityController<GameDetailActivity> controller = open("1007");
        GameDetailActivity page = controller.get();
        assertEquals("开始下载", action(page));
        assertEquals("城市跑酷", Screens.text(page, R.id.text_game_name));
        assertEquals("v1.2.0", Screens.text(page, R.id.text_app_ver_name));
        assertEquals("15.3万人在玩", Screens.text(page, R.id.text_play_num));
        assertEquals("跑酷挑战赛", Screens.text(page, R.id.task_title));
        assertEquals("活动时间：2024-06-01--2030-06-30", Screens.text(page, R.id.text_task_time));
        // Three screenshots are listed for 1007.
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.rev_big_game)).getAdapter().getItemCount());

        // The row DownService downloads from.
        GameEntity row = DBManager.getGameForId("1007");
        assertEquals("com.gamebox.demo.g1007", row.getPkgName());
        assertTrue(row.getAppDownUrl().endsWith("/apk/1007.apk"));
        // Opening the page stores the row with state 100 and the server's version code 3, ready
        // for DownService.
        assertEquals(100, row.getDownLoadState());
        assertEquals(3, row.getAppVerCode());

        // Opened again for another game: the page shows that one.
        Intent other = new Intent().putExtra(GameDetailActivity.INTENT_KEY, "1019");
        // Delivered to the same controller, so the same page instance has to reload for 1019
        // instead of a new page being created.
        controller.newIntent(other);
        TestEnv.waitFor(() -> "极速赛车".equals(Screens.text(page, R.id.text_game_name)));
        // 1019 has no task card, so the card from 1007 must be hidden after the reload.
        assertEquals(View.GONE, page.findViewById(R.id.task_layout_all).getVisibility());
    }

    @Test
    public void actionAreaFollowsTheStoredDownloadState() {
        GamePlay.end("1003");
        assertEquals("开始下载", action(open("1003").get()));

        // Setting state 203 on the stored row makes a newly opened page offer to enter the game,
        // and a tap on it goes to the loading screen.
        DBManager.updateGameState("1003", 203);
        GameDetailActivity played = open("1003").get();
        assertEquals("进入游戏", action(played));
        played.findViewById(R.id.img_btn).performClick();
        assertEquals("1003", Screens.started(GameLoadingActivity.class).getStringExtra("gameId"));

        // The server has version 2 of 1003; a stored version 1 asks for the update.
        GameEntity row = DBManager.getGameForId("1003");
        // Lowering the stored version below the server's 2 is what makes the page offer "更新游戏".
        row.setAppVerCode(1);
        DBManager.updateGame(row);
        // Polled because the update is written asynchronously; opening the page before it lands
        // would show the old label.
        TestEnv.waitFor(() -> DBManager.getGameForId("1003").getAppVerCode() == 1);
        assertEquals("更新游戏", action(open("1003").get()));

        // Without a game id nothing is asked and there is no action area.
        GameDetailActivity none = open(null).get();
        // With a null id nothing is requested, so the action area stays GONE.
        assertEquals(View.GONE, none.findViewById(R.id.fl_container).getVisibility());
        // A game the server does not know: no task card, no row, no action area.
        GameDetailActivity unknown = open("9999").get();
        TestEnv.waitFor(() -> unknown.findViewById(R.id.task_layout_all).getVisibility() == View.GONE);
        // INVISIBLE rather than GONE separates a failed lookup from the null-id case above.
        assertEquals(View.INVISIBLE, unknown.findViewById(R.id.fl_container).getVisibility());
        // Nothing is stored for a game the server does not know.
        assertNull(DBManager.getGameForId("9999"));
    }

    @Test
    public void screenshotZoomsOutAndBack() {
        GameDetailActivity page = open("1019").get();
        RecyclerView shots = page.findViewById(R.id.rev_big_game);
        TestEnv.waitFor(() -> shots.getAdapter().getItemCount() == 3);
        View shot = Screens.row(shots, 0);
        // "_h" screenshots are landscape frames.
        View frame = shot.findViewById(R.id.item_image_layout);
        // The frame is laid out wider than tall for a landscape shot.
        assertTrue(frame.getLayoutParams().width > frame.getLayoutParams().height);

        shot.findViewById(R.id.item_game_detail_picter).performClick();
        View big = page.findViewById(R.id.big_image);
        assertEquals(View.VISIBLE, big.getVisibility());
        big.performClick();
        // The enlarged image is removed from the hierarchy rather than hidden, so the test waits
        // for findViewById to return null.
        TestEnv.waitFor(() -> page.findViewById(R.id.big_image) == null);
    }
}
