/*
 * Checks the category tab against the test server. Four category blocks and four categories load
 * with no error view. A block's more link, a game inside a block, and the search bar each open
 * their own screen.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.dn.cpyr.yxhj.hlyxc.module.sort.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dn.cpyr.yxhj.hlyxc.TestEnv.waitFor;
import static com.dn.cpyr.yxhj.hlyxc.module.Screens.row;
import static com.dn.cpyr.yxhj.hlyxc.module.Screens.started;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SortJobsTest {

    @Before
    public void setUp() {
        TestEnv.startServer();
    }

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void categoriesShowTheirGamesAndOpenTheirScreens() {
        SortFragment sort = Screens.tab(Screens.main(), 1, SortFragment.class);
        RecyclerView blocks = sort.recvGame;
        // The blocks arrive after the tab opens, so the count is awaited before anything is
        // tapped.
        waitFor(() -> blocks.getAdapter().getItemCount() == 4);
        assertEquals(4, sort.recvSort.getAdapter().getItemCount());
        assertEquals(View.GONE, sort.error_view.getVisibility());

        // Block 1's more link opens the type list for type 2, and the first game in block 0's
        // inner list opens the details for 1001.
        row(blocks, 1).findViewById(R.id.text_more_layout).performClick();
        assertEquals("2", started(TypeListActivity.class).getStringExtra("intent_type_id_key"));

        row((RecyclerView) row(blocks, 0).findViewById(R.id.item_recv), 0).performClick();
        assertEquals("1001", started(GameDetailActivity.class).getStringExtra("gameId"));

        sort.search_top_layout.performClick();
        started(SearchActivity.class);
    }
}
