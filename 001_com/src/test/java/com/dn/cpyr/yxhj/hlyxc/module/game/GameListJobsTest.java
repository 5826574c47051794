/*
 * Robolectric tests of the game-type list, the album list and the album detail screens, each
 * driven through Screens and read back through their RecyclerView rows. Every test runs after
 * Screens.login() and ends in close(), which also deletes the 1018 row that the type-list test
 * stores, so that state never reaches another test. The type-list test shows that a stored row
 * changes what a game's button does. The album test also forces a failed next page through a
 * rejected token and checks that the presenter's page counter goes back. The last test checks the
 * error view for a type the list load cannot fill.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.album.AlbumActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.album.detail.AlbumDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.core.AlbumPresenter;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GameListJobsTest {

    @Before
    public void login() {
        Screens.login();
    }

    @After
    public void close() {
        Screens.close();
        // Removes the row the type-list test inserts; without this, later tests would see 1018
        // with a stored download state.
        DBManager.deleteGame("com.gamebox.demo.g1018");
    }

    @Test
    public void typeListShowsTheTypesGamesAndRowsOpenOrPlay() {
        // 1018 is downloaded and played: its row plays it, the others open the detail page.
        GameEntity played = new GameEntity("", "1018", "城堡守卫", "com.gamebox.demo.g1018");
        // The row has to exist first: updateGameState changes the stored row found by game id, and
        // the list reads that row when it binds 1018.
        DBManager.insertGame(played);
        DBManager.updateGameState("1018", 203);

        TypeListActivity.toTypeListActivity(Screens.host(), "3", "棋牌策略");
        Activity list = Screens.opened(TypeListActivity.class);
        RecyclerView games = list.findViewById(R.id.mm_recyclerView);
        // Waits for the asynchronous load. The 7 items are six game rows at positions 0–5 plus the
        // footer at position 6, which is why the footer text is read from row 6.
        TestEnv.waitFor(() -> games.getAdapter().getItemCount() == 7);
        assertEquals("棋牌策略", Screens.text(list, R.id.tool_bar_title));
        assertEquals("没有更多了", ((TextView) Screens.row(games, 6)).getText().toString());

        View first = Screens.row(games, 0);
        assertEquals("欢乐三人斗", Screens.text(first, R.id.text_app_name));
        assertEquals("进入", Screens.text(first, R.id.btn_start));
        // A game without a stored row shows the "进入" label and opens the detail page, passing its
        // id in the "gameId" extra.
        first.findViewById(R.id.btn_start).performClick();
        assertEquals("1013", Screens.started(GameDetailActivity.class).getStringExtra("gameId"));

        View last = Screens.row(games, 5);
        // Polled rather than asserted at once, since the label may settle only after the row first
        // appears.
        TestEnv.waitFor(() -> "去玩".equals(Screens.text(last, R.id.btn_start)));
        last.findViewById(R.id.btn_start).performClick();
        assertEquals("1018", Screens.started(GameLoadingActivity.class).getStringExtra("gameId"));
    }

    @Test
    public void albumListOpensAnAlbumWithItsGames() {
        AlbumActivity.toAlbumActivity(Screens.host());
        AlbumActivity albums = Screens.opened(AlbumActivity.class);
        RecyclerView grid = albums.findViewById(R.id.mm_recyclerView);
        // Four albums are expected in the grid once the first load ends.
        TestEnv.waitFor(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals("热门专辑", Screens.text(albums, R.id.tool_bar_title));
        View second = Screens.row(grid, 1);
        assertEquals("热血动作", Screens.text(second, R.id.item_album_text));

        // a next page that fails (the login has lapsed meanwhile) is asked for again next time
        AlbumPresenter presenter = ReflectionHelpers.getField(albums, "presenter");
        // The real token is kept so it can be restored once the failing page has been observed.
        String token = DataCenter.getInstance().getApiToken();
        DataCenter.getInstance().setApiToken("lapsed");
        // With the rejected token, the request moves the page to 2 at once. When it fails the
        // presenter steps back to 1, so the same page is asked for on the next load-more.
        albums.onLoadMoreRequested();
        assertEquals(2, presenter.getPage());
        TestEnv.waitFor(() -> presenter.getPage() == 1);
        // Restored before the album tap so the detail page loads with a valid login.
        DataCenter.getInstance().setApiToken(token);

        second.performClick();
        // Only the last recorded analytics event is checked, so events logged earlier in the test
        // don't affect the assertion.
        List<MobclickAgent.Event> sent = MobclickAgent.getEvents();
        assertEquals("onAlbumPageItemClick", sent.get(sent.size() - 1).id);
        Activity album = Screens.opened(AlbumDetailActivity.class);
        RecyclerView games = album.findViewById(R.id.mm_recyclerView);
        // Header, the album's eight games, footer.
        TestEnv.waitFor(() -> games.getAdapter().getItemCount() == 10);
        View header = Screens.row(games, 0);
        assertEquals("热血动作", Screens.text(header, R.id.text_album_name));
        // Position 1 is the first game, because the header takes position 0.
        assertEquals("城市跑酷", Screens.text(Screens.row(games, 1), R.id.text_app_name));
        Screens.row(games, 1).performClick();
        assertEquals("1007", Screens.started(GameDetailActivity.class).getStringExtra("gameId"));
    }

    @Test
    public void anUnknownTypeShowsTheErrorView() {
        TypeListActivity.toTypeListActivity(Screens.host(), "99", "没有");
        Activity list = Screens.opened(TypeListActivity.class);
        // The null check is needed because the state text view may not be in the hierarchy until
        // the error view is shown.
        TestEnv.waitFor(() -> list.findViewById(R.id.mm_state_text) != null
                && "网络开小差了,点击重试".equals(Screens.text(list, R.id.mm_state_text)));
    }
}
