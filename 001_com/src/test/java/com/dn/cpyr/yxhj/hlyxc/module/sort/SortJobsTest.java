package com.dn.cpyr.yxhj.hlyxc.module.sort;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.sort.search.SearchActivity;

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
public class SortJobsTest {

    @Before
    public void setUp() {
        TestEnv.startServer();
    }

    @Test
    public void categoriesShowTheirGamesAndOpenTheirScreens() {
        MainActivity main = open();
        tab(main, "分类");
        SortFragment sort = (SortFragment) shown(main);
        RecyclerView blocks = sort.recvGame;
        await(() -> blocks.getAdapter().getItemCount() == 4);
        assertEquals(4, sort.recvSort.getAdapter().getItemCount());
        assertEquals(View.GONE, sort.error_view.getVisibility());

        row(blocks, 1).findViewById(R.id.text_more_layout).performClick();
        Intent type = started();
        assertEquals(TypeListActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("2", type.getStringExtra("intent_type_id_key"));

        row((RecyclerView) row(blocks, 0).findViewById(R.id.item_recv), 0).performClick();
        Intent game = started();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("1001", game.getStringExtra("gameId"));

        sort.search_top_layout.performClick();
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
    }
}
