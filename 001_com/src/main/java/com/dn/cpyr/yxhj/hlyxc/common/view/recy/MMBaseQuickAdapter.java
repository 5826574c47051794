package com.dn.cpyr.yxhj.hlyxc.common.view.recy;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * BaseQuickAdapter with paged data (setMMData) and loading / empty / error views.
 */
public abstract class MMBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final Context context;
    private final MMListHelper<T> helper = new MMListHelper<>(this);

    public MMBaseQuickAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * The context given to the constructor, usable before any row exists.
     */
    public Context getContext() {
        return context;
    }

    public void setMMData(int page, boolean hasMore, List<T> list) {
        setMMData(page, hasMore, list, MMListHelper.EMPTY_TEXT, MMListHelper.ERROR_TEXT);
    }

    public void setMMData(int page, boolean hasMore, List<T> list, String emptyText, String errorText) {
        helper.setMMData(mRecyclerView, page, hasMore, list, emptyText, errorText);
    }

    /**
     * Shows msg with a spinner while the list is empty, until data arrives.
     */
    public void showLoadView(String msg) {
        helper.showLoadView(mRecyclerView, msg);
    }
}
