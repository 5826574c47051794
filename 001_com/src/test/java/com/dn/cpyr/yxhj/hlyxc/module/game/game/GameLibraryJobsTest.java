/*
 * Tests the game library fragment inside MainActivity against the test server. setUp starts the
 * server, opens the main screen and takes the fragment it shows as the GameFragment. It then waits
 * for the first page of 20 games, so every test begins with that page loaded. One test checks the
 * header sections and paging: a next page fails under a rejected token, and a footer tap retries
 * it until the list reaches its end. The other test checks which screen each kind of row or button
 * opens.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.album.detail.AlbumDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.sort.SortFragment;
import com.dn.cpyr.yxhj.hlyxc.module.sort.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dn.cpyr.yxhj.hlyxc.TestEnv.waitFor;
import static com.dn.cpyr.yxhj.hlyxc.module.Screens.row;
import static com.dn.cpyr.yxhj.hlyxc.module.Screens.shown;
import static com.dn.cpyr.yxhj.hlyxc.module.Screens.started;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GameLibraryJobsTest {

    private MainActivity main;
    private GameFragment library;

    @Before
    public void setUp() {
        // Started before the main screen opens, because the fragment asks for its data as soon as
        // it is shown.
        TestEnv.startServer();
        main = Screens.main();
        // The cast relies on the library being the fragment shown first on the main screen.
        library = (GameFragment) shown(main);
        waitFor(() -> library.gameListAdapter.getData().size() == 20);
    }

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void libraryShowsTheServersRowsAndPagesToTheEnd() {
        // The history header is visible and the header, type and album lists hold 1, 4 and 3
        // entries from the server, in that order.
        assertEquals(View.VISIBLE, library.header_his_layout.getVisibility());
        assertEquals("糖果消消乐", library.headerAdapter.getData().get(0).getAppName());
        assertEquals(4, library.headerTypeAdapter.getData().size());
        assertEquals(3, library.headerAlbumAdapter.getData().size());

        RecyclerView grid = library.mmRecyclerView;
        // the next page fails once (the login has lapsed meanwhile); tapping the footer asks again
        String token = DataCenter.getInstance().getApiToken();
        DataCenter.getInstance().setApiToken("lapsed");
        // The last adapter position is the load-more footer. Bringing it into view with row() is
        // what asks for the next page here.
        int last = library.gameListAdapter.getItemCount() - 1;
        row(grid, last);
        waitFor(() -> "加载失败，点击重试".contentEquals(((TextView) grid.findViewHolderForAdapterPosition(last).itemView).getText()));
        // The token is put back before the footer tap, so the retried request succeeds.
        DataCenter.getInstance().setApiToken(token);
        grid.findViewHolderForAdapterPosition(last).itemView.performClick();
        // 24 is the first 20 rows plus the 4 of the next page. After that the footer reports there
        // is nothing more.
        waitFor(() -> library.gameListAdapter.getData().size() == 24);
        TextView footer = (TextView) row(grid, library.gameListAdapter.getItemCount() - 1);
        waitFor(() -> "没有更多了".contentEquals(footer.getText()));
    }

    @Test
    public void libraryRowsOpenTheirScreens() {
        // Grid rows open the detail page, header rows launch through the loading screen, type rows
        // pass the type name and album rows pass the album id.
        row(library.mmRecyclerView, 1).performClick();
        assertEquals("1001", started(GameDetailActivity.class).getStringExtra("gameId"));

        row(list(R.id.recv_main_header), 0).performClick();
        assertEquals("1001", started(GameLoadingActivity.class).getStringExtra("gameId"));

        row(list(R.id.recv_main_type), 1).performClick();
        assertEquals("动作冒险", started(TypeListActivity.class).getStringExtra("intent_type_nm_key"));

        row(list(R.id.recv_main_album), 0).performClick();
        assertEquals("1", started(AlbumDetailActivity.class).getStringExtra("albumId"));

        library.getView().findViewById(R.id.game_search).performClick();
        started(SearchActivity.class);

        library.getView().findViewById(R.id.btn_type_all).performClick();
        // The "all types" button swaps the main screen to SortFragment; this is polled because the
        // switch is not immediate.
        waitFor(() -> shown(main) instanceof SortFragment);
    }

    /**
     * Looks a list up in the fragment's own view, so the ids resolve inside the library rather
     * than elsewhere in MainActivity.
     */
    private RecyclerView list(int id) {
        return library.getView().findViewById(id);
    }
}
