/*
 * Tests the cache-cleaning screen over two stored games: a big one of 3 MiB with a real temporary
 * file, and a small one with no file. list selects a tab and waits until its fragment view exists
 * before returning the list, and position finds a game's row by package. The test checks the size
 * sort, then deletes the big game through the confirmation dialog. It verifies that the file and
 * its database row are gone while the other game stays. close removes both rows by package.
 */
package com.dn.cpyr.yxhj.hlyxc.module.personal.clean;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CleanJobsTest {

    @After
    public void close() {
        Screens.close();
        DBManager.deleteGame("test.clean.big");
        DBManager.deleteGame("test.clean.small");
    }

    private static RecyclerView list(CleanActivity screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(index).select();
        ViewPager pager = screen.findViewById(R.id.view_page);
        TestEnv.waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView() != null);
        // Selecting a tab creates its fragment lazily, so the view is read only after the wait;
        // reading it earlier could return null.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recv_view);
    }

    /** Position of the game with this package in the list, once it is there (-1: gone). */
    private static int position(RecyclerView list, String pkg) {
        // Games may load after the list is shown, so callers wait for a position of 0 or more
        // before using it.
        List<?> games = ((CleanAdapter) list.getAdapter()).getData();
        for (int i = 0; i < games.size(); i++) {
            if (((GameEntity) games.get(i)).getPkgName().equals(pkg)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void downloadedGameIsDeletedAfterConfirming() throws IOException {
        File apk = File.createTempFile("clean", ".apk");
        // 3 * 1024 * 1024 is 3,145,728 bytes, which the size column shows as 3.0M. The file path
        // points at the temporary file so that its deletion can be observed.
        GameEntity big = new GameEntity("9101", "1", "", "", "test.clean.big", "大游戏", "", "大", System.currentTimeMillis(),
                "1.0", 1, 0, 0, 0, 3 * 1024 * 1024, 0, 0);
        big.setDownLoadState(103);
        big.setAppFilePath(apk.getPath());
        DBManager.insertGame(big);
        GameEntity small = new GameEntity("9102", "1", "", "", "test.clean.small", "小游戏", "", "小", 0,
                "1.0", 1, 0, 0, 0, 1024, 0, 0);
        small.setDownLoadState(200);
        DBManager.insertGame(small);
        Screens.login();

        CleanActivity.goCleanActivity(Screens.host());
        CleanActivity screen = Screens.opened(CleanActivity.class);
        assertEquals("清理缓存", Screens.text(screen, R.id.tool_bar_title));
        // 大小 lists the bigger game first.
        RecyclerView bySize = list(screen, 1);
        // Picking the size tab records an analytics event with the label 大小.
        assertTrue(MobclickAgent.getEvents().stream().anyMatch(e -> "onAppCleanPageSortClick".equals(e.id) && "大小".equals(e.label)));
        TestEnv.waitFor(() -> position(bySize, "test.clean.small") >= 0);
        // Size order puts the 3 MiB game before the 1024-byte one.
        assertTrue(position(bySize, "test.clean.big") < position(bySize, "test.clean.small"));
        assertEquals("3.0M", Screens.text(Screens.row(bySize, position(bySize, "test.clean.big")), R.id.text_app_size));

        RecyclerView recent = list(screen, 0);
        TestEnv.waitFor(() -> position(recent, "test.clean.big") >= 0);
        View row = Screens.row(recent, position(recent, "test.clean.big"));
        row.findViewById(R.id.btn_start).performClick();
        // A row's start button asks for confirmation first. Each tap opens a new dialog, so the
        // latest dialog is read again before each answer.
        Dialog ask = ShadowDialog.getLatestDialog();
        // "还是算了" keeps the game.
        ask.findViewById(R.id.text_dilog_big_btn).performClick();
        // Declining leaves the file in place.
        assertTrue(apk.exists());

        row.findViewById(R.id.btn_start).performClick();
        ask = ShadowDialog.getLatestDialog();
        assertEquals("狠心删除", Screens.text(ask, R.id.text_dialog_btn));
        // Confirming deletes the file and the row, and reports 清除成功.
        ask.findViewById(R.id.text_dialog_btn).performClick();
        TestEnv.waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list reloads on the pool beside the row's deletion, so only the stored state is checked.
        TestEnv.waitFor(() -> !apk.exists() && DBManager.getGameForId("9101") == null);
        // Only the chosen game is removed; the small game's row is still there.
        assertNotNull(DBManager.getGameForId("9102"));
    }
}
