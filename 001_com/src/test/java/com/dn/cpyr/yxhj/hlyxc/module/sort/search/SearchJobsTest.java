/*
 * Tests the search screen after a login: the hot keywords, hot categories and history labels,
 * paging through keyword results, and the empty-key and no-match cases. openSearch opens the
 * screen before each test, keeps its box and results list in fields, and waits until the box shows
 * its hint. search types a key into the box and taps the search button, the same path a user
 * takes.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort.search;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.TestEnv;
import com.dn.cpyr.yxhj.hlyxc.module.Screens;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.donkingliang.labels.LabelsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.SearchPresenter;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    private SearchActivity activity;
    private EditText box;
    private RecyclerView results;

    @Before
    public void openSearch() {
        Screens.login();
        SearchActivity.toSearchActivity(Screens.host());
        activity = Screens.opened(SearchActivity.class);
        box = activity.findViewById(R.id.text_search);
        results = activity.findViewById(R.id.mm_recyclerView);
        // The hint marks the screen as set up, so tests act only after it appears.
        TestEnv.waitFor(() -> "搜索你想玩的游戏".contentEquals(box.getHint()));
    }

    @After
    public void close() {
        Screens.close();
    }

    private void search(String key) {
        box.setText(key);
        activity.findViewById(R.id.btn_search).performClick();
    }

    @Test
    public void pageShowsHotKeywordsCategoriesAndHistory() {
        LabelsView hotSorts = activity.findViewById(R.id.hot_flowlayout);
        LabelsView history = activity.findViewById(R.id.his_flowlayout);
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.hot_search_recv)).getAdapter().getItemCount());
        assertEquals("休闲益智", ((TextView) hotSorts.getChildAt(0)).getText().toString());
        // History stays hidden until something has been searched.
        assertEquals(View.GONE, activity.findViewById(R.id.search_his_layout).getVisibility());

        // The second hot keyword, numbered, is searched and kept in the history.
        View second = Screens.row(activity.findViewById(R.id.hot_search_recv), 1);
        // Hot keywords are numbered from 1, so row 1 reads 2. followed by its keyword. Tapping it
        // fills the box and runs the search, which gives three results.
        assertEquals("2. 跑酷", Screens.text(second, R.id.item_text_key));
        second.performClick();
        TestEnv.waitFor(() -> results.getAdapter().getItemCount() == 3);
        assertEquals("跑酷", box.getText().toString());
        assertEquals("城市跑酷", Screens.text(Screens.row(results, 0), R.id.text_app_name));
        // A history label searches again and moves to the front, once.
        search("赛车");
        // After searching 赛车, the history holds two labels. Tapping the second one, 跑酷, searches
        // it again and moves it to the front, and the count stays 2 instead of gaining a
        // duplicate.
        TestEnv.waitFor(() -> history.getChildCount() == 2);
        history.getChildAt(1).performClick();
        TestEnv.waitFor(() -> "跑酷".equals(((TextView) history.getChildAt(0)).getText().toString()));
        assertEquals(2, history.getChildCount());

        // A hot category label opens the type list with both its id and its name.
        hotSorts.getChildAt(0).performClick();
        Intent type = Screens.started(TypeListActivity.class);
        assertEquals("1", type.getStringExtra(TypeListActivity.INTENT_TYPE_ID_KEY));
        assertEquals("休闲益智", type.getStringExtra(TypeListActivity.INTENT_TYPE_NM_KEY));

        activity.findViewById(R.id.btn_clear_his).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.search_his_layout).getVisibility());
    }

    @Test
    public void keywordSearchPagesUntilTheLastPage() {
        search("。");
        // Page 1 gives 20 games plus a footer row, which makes 21 items.
        TestEnv.waitFor(() -> results.getAdapter().getItemCount() == 21);

        // Scrolling to the footer asks for page 2, the last: 24 games, then "没有更多了".
        Screens.row(results, 20);
        TestEnv.waitFor(() -> results.getAdapter().getItemCount() == 25);
        // Row 24 is now the footer, placed after game rows 0 to 23.
        assertEquals("没有更多了", ((TextView) Screens.row(results, 24)).getText().toString());

        Screens.row(results, 0).performClick();
        assertEquals("1001", Screens.started(GameDetailActivity.class).getStringExtra(GameDetailActivity.INTENT_KEY));

        // Emptying the box hides the results.
        activity.findViewById(R.id.edit_clear_btn).performClick();
        assertEquals(View.INVISIBLE, results.getVisibility());
    }

    @Test
    public void emptyKeyIsRefusedAndNoMatchSaysSo() {
        // The presenter is called directly with an empty key, bypassing the box, and it refuses
        // the key with a toast.
        new SearchPresenter(activity).searchKeyData(true, "");
        TestEnv.waitFor(() -> "搜索内容不能为空!".equals(ShadowToast.getTextOfLatestToast()));

        search("没有这个游戏");
        // The state text view exists only once the empty view is shown, hence the null check
        // inside the wait.
        TestEnv.waitFor(() -> activity.findViewById(R.id.mm_state_text) != null
                && Screens.text(activity, R.id.mm_state_text).startsWith("未找到相关游戏"));
    }
}
