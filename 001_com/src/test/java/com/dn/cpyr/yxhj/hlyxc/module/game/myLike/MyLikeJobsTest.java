/*
 * Checks the played-games screen against the local game database. It stores three games that
 * differ in last-play time, minutes, play count and gold, opens the screen, and reads each of the
 * four tabs' lists to check their order. played writes the rows, list takes a tab's RecyclerView
 * from the ViewPager's fragment, and tab selects a tab and collects only the test games' names.
 * The @After close removes the three rows by package, so later tests see none of them.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.myLike;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyLikeJobsTest {

    /** A game played (state 203) at time, for minutes, count times, earning gold. */
    static void played(String name, long time, int minutes, int count, int gold) {
        // Ids become 9A, 9B and 9C, and packages become test.played.A to C; close deletes by that
        // package and tab filters by its prefix. Minutes are stored as milliseconds in long
        // arithmetic, so 90 becomes 5,400,000.
        GameEntity game = new GameEntity("9" + name, "1", "", "", "test.played." + name, name, "", name, time,
                "1.0", 1, count, minutes * 60000L, gold, 1024 * 1024, 0, 0);
        game.setDownLoadState(203);
        DBManager.insertGame(game);
    }

    @After
    public void close() {
        Screens.close();
        for (String name : new String[]{"A", "B", "C"}) {
            DBManager.deleteGame("test.played." + name);
        }
    }

    private static RecyclerView list(MyLikeActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.viewpage_income);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        // The fragment's view is null until it has been created, so callers must handle null.
        return page == null ? null : page.findViewById(R.id.mm_recyclerView);
    }

    /** The names of the test games in the list of tab, in its order. */
    private static List<String> tab(MyLikeActivity screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(index).select();
        List<String> names = new ArrayList<>();
        TestEnv.waitFor(() -> {
            // The list is cleared on each check, so a repeated check cannot pile up duplicates;
            // the wait ends once all three test games are listed.
            names.clear();
            RecyclerView list = list(screen, index);
            for (Object game : list == null ? new ArrayList<>() : ((MyLikeListAdapter) list.getAdapter()).getData()) {
                if (((GameEntity) game).getPkgName().startsWith("test.played.")) {
                    names.add(((GameEntity) game).getAppName());
                }
            }
            return names.size() == 3;
        });
        return names;
    }

    @Test
    public void playedGamesListByTheFourOrders() {
        played("A", 1000, 90, 3, 50);
        played("B", 2000, 1, 5, 10);
        played("C", 3000, 30, 1, 300);
        Screens.login();
        MyLikeActivity.goMyLikeActivity(Screens.host());
        MyLikeActivity screen = Screens.opened(MyLikeActivity.class);
        assertEquals("最近玩过", Screens.text(screen, R.id.tool_bar_title));

        // Each tab sorts in descending order by one field. Time 3000, 2000, 1000 gives C, B, A.
        // Minutes 90, 30, 1 give A, C, B. Counts 5, 3, 1 give B, A, C. Gold 300, 50, 10 gives C,
        // A, B.
        assertEquals(Arrays.asList("C", "B", "A"), tab(screen, 0));
        assertEquals(Arrays.asList("A", "C", "B"), tab(screen, 1));
        assertEquals(Arrays.asList("B", "A", "C"), tab(screen, 2));
        assertEquals(Arrays.asList("C", "A", "B"), tab(screen, 3));

        RecyclerView gold = list(screen, 3);
        int c = 0;
        // Other stored games may be in the list, so C's row position is searched for rather than
        // assumed; tab(screen, 3) has already shown that C is there.
        while (!"C".equals(((MyLikeListAdapter) gold.getAdapter()).getData().get(c).getAppName())) {
            c++;
        }
        View first = Screens.row(gold, c);
        // C was stored with count 1, 30 minutes and 300 gold, and these two lines render those
        // values.
        assertEquals("玩过:1次｜累计30分钟", Screens.text(first, R.id.text_app_play));
        assertEquals("累计赚了300金币", Screens.text(first, R.id.text_app_gold));
        // Both the start button and the row itself carry the stored id 9C into the screen they
        // open.
        first.findViewById(R.id.btn_start).performClick();
        assertEquals("9C", Screens.started(GameLoadingActivity.class).getStringExtra("gameId"));
        first.findViewById(R.id.my_like_layout).performClick();
        assertEquals("9C", Screens.started(GameDetailActivity.class).getStringExtra("gameId"));
    }
}
