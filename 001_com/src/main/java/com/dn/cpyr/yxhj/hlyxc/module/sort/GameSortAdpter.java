/*
 * Renders each category row of the sort screen: the category name plus a nested three-column grid
 * of that category's games. convert creates and binds a fresh GameListAdapter on every bind and
 * hands it the listener held in gameClickListener. Taps on the "more" area are registered as child
 * clicks, so they reach the outer adapter's own child-click listener instead.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.SortListItemData;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.GameListAdapter;

import java.util.List;

public class GameSortAdpter extends MMBaseQuickAdapter<SortListItemData, BaseViewHolder> {

    /**
     * Read during convert, so it must be set before rows bind; rows already bound keep whatever
     * listener they received then.
     */
    BaseQuickAdapter.OnItemClickListener gameClickListener;


    public GameSortAdpter(Context context, int layoutResId, @Nullable List<SortListItemData> data) {
        super(context, layoutResId, data);
    }

    public void setGameClickListener(BaseQuickAdapter.OnItemClickListener listener){
        gameClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SortListItemData item) {
        helper.setText(R.id.text_sort_name,item.getTypeName());

        RecyclerView recvGrid = helper.getView(R.id.item_recv);
        recvGrid.setLayoutManager(new GridLayoutManager(getContext(),3));
        GameListAdapter gameListAdapter = new GameListAdapter(getContext(), R.layout.item_home_grid,item.getGameList());
        gameListAdapter.bindToRecyclerView(recvGrid);
        gameListAdapter.setOnItemClickListener(gameClickListener);
        helper.addOnClickListener(R.id.text_more_layout);
    }
}
