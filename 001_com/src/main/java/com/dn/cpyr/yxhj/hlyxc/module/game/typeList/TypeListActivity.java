/*
 * Shows a paged list of games for one category, whose type id and title come from the launching
 * Intent. initView builds the adapter and ties the list's load-more callback to the presenter;
 * initViewData then reads the extras, creates the presenter, shows a loading view and asks for the
 * first page, so initView must run first because it assigns the adapter. Pages come back through
 * callbackData, which hands the presenter's page and the game list to the adapter. Taps log an
 * analytics event and either open the game's detail page or launch the installed game.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.typeList;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.ItemTypeGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.TypeGameListData;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;

import java.util.ArrayList;

import app.core.TypeGameListContract;
import app.core.TypeGameListPresenter;

/**
 * 类型列表页
 */
public class TypeListActivity extends BaseActivity<TypeGameListPresenter> implements TypeGameListContract.IView {
    public static final String INTENT_TYPE_ID_KEY = "intent_type_id_key";
    public static final String INTENT_TYPE_NM_KEY = "intent_type_nm_key";

    /**
     * Puts the type id and title under the keys read back in initViewData; the title becomes the
     * toolbar title.
     */
    public static void toTypeListActivity(Context mContext, String typeId, String title) {
        Intent intent = new Intent(mContext, TypeListActivity.class);
        intent.putExtra(INTENT_TYPE_ID_KEY, typeId);
        intent.putExtra(INTENT_TYPE_NM_KEY, title);
        mContext.startActivity(intent);
    }

    /**
     * R.id.mm_recyclerView
     */
    @BindView(R.id.mm_recyclerView)
    MMRecyclerView mmRecyclerView;
    private TypeListAdapter adapter;
    private String typeId;

    @Override
    public int layoutId() {
        return R.layout.activity_type_list;
    }

    @Override
    public void initView() {
        adapter = new TypeListAdapter(this, R.layout.item_type_list_view, new ArrayList<>());
        // The lambda reads typeId and presenter when load-more fires, not when it is registered,
        // so it uses the values set later in initViewData. It passes true, while the first request
        // passes false.
        mmRecyclerView.initBaseLayout(adapter, new LinearLayoutManager(this), null, () -> {
            presenter.getTypeGameListData(typeId, true);
        });
    }

    @Override
    public void initViewData() {
        // Stays null if the extra is missing, and is then sent to the presenter as is.
        typeId = (String) getIntentData(INTENT_TYPE_ID_KEY, null);
        String typeName = (String) getIntentData(INTENT_TYPE_NM_KEY, null);

        setToolTitle(typeName);
        // Created only after initView has registered the load-more callback that uses it.
        presenter = new TypeGameListPresenter(this);
        adapter.showLoadView("数据加载中...");
        presenter.getTypeGameListData(typeId, false);
        TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityShow", typeName);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            ItemTypeGameInfo data = (ItemTypeGameInfo) adapter.getData().get(i);
            GameDetailActivity.toDetailActivity(this, data.getGameId());
            TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityItemClick", data.getAppName());
        });
        adapter.setOnItemChildClickListener((adapter, view, positon) -> {
            int id = view.getId();
            if (id == R.id.btn_start) {
                ItemTypeGameInfo data = (ItemTypeGameInfo) adapter.getData().get(positon);
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    // The adapter's isDown writes "去玩" only when a finished download is recorded
                    // for the game. That text launches the game; any other text opens the detail
                    // page.
                    if (textView.getText().equals("去玩")) {
                        TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityPlayBtnClick", data.getAppName());
                        AppUtils.launchApp(data.getGameId(), this);
                    } else {
                        TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityCenterBtnClick", data.getAppName());
                        GameDetailActivity.toDetailActivity(this, data.getGameId());
                    }
                } else {
                    //不是textview直接进详情
                    TJUtils.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityCenterBtnClick", data.getAppName());
                    GameDetailActivity.toDetailActivity(this, data.getGameId());
                }
            }
        });
    }

    @Override
    public void callbackData(TypeGameListData data) {
        // A null result still updates the adapter, passing false and a null list for the current
        // page.
        if (data == null) {
            adapter.setMMData(presenter.page, false, null);
        } else {
            // The second argument is true only when hasNext is exactly "0"; any other value, null
            // included, gives false.
            adapter.setMMData(presenter.page, "0".equals(data.getHasNext()), data.getGameList());
        }
    }
}
