/*
 * Gives the multi-type adapter the shared paging and state-view logic of MMListHelper, handing
 * over the adapter's current RecyclerView on each call.
 */
package com.dn.cpyr.yxhj.hlyxc.common.view.recy;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Multi-type BaseMultiItemQuickAdapter with the paging and state views of MMBaseQuickAdapter.
 */
public abstract class MMBaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    /**
     * Bound to this adapter; the helper creates the single state view on first use and reuses it
     * afterwards.
     */
    private final MMListHelper<T> helper = new MMListHelper<>(this);

    /**
     * Rows are inflated with the RecyclerView's context; the types are added with addItemType.
     */
    public MMBaseMultiItemQuickAdapter(Context context, @Nullable List<T> data) {
        super(data);
    }

    public void setMMData(int page, boolean hasMore, List<T> list) {
        setMMData(page, hasMore, list, MMListHelper.EMPTY_TEXT, MMListHelper.ERROR_TEXT);
    }

    public void setMMData(int page, boolean hasMore, List<T> list, String emptyText, String errorText) {
        // mRecyclerView is null until the adapter is bound, so before binding the rows still
        // change but no state view appears.
        helper.setMMData(mRecyclerView, page, hasMore, list, emptyText, errorText);
    }

    public void showLoadView(String msg) {
        // Does nothing before the adapter is bound.
        helper.showLoadView(mRecyclerView, msg);
    }
}
