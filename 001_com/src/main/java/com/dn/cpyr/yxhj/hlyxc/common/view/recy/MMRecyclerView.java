package com.dn.cpyr.yxhj.hlyxc.common.view.recy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;

/**
 * RecyclerView for the paged lists (@id/mm_recyclerView). A pull down from the top of the list
 * calls the refresh callback; reaching the end calls the load-more callback. Either may be null.
 */
public class MMRecyclerView extends RecyclerView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    OnRefreshListener onRefresh;
    private float pullStartY = -1;

    public MMRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MMRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MMRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initBaseLayout(MMBaseQuickAdapter adapter, LayoutManager layoutManager, OnRefreshListener onRefresh, BaseQuickAdapter.RequestLoadMoreListener onLoadMore) {
        init(adapter, layoutManager, onRefresh, onLoadMore);
    }

    public void initMultiLayout(MMBaseMultiItemQuickAdapter adapter, LayoutManager layoutManager, OnRefreshListener onRefresh, BaseQuickAdapter.RequestLoadMoreListener onLoadMore) {
        init(adapter, layoutManager, onRefresh, onLoadMore);
    }

    /**
     * The layout manager is set before the adapter, whose full-row header lookup reads it.
     */
    private void init(BaseQuickAdapter adapter, LayoutManager layoutManager, OnRefreshListener onRefresh, BaseQuickAdapter.RequestLoadMoreListener onLoadMore) {
        setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(this);
        this.onRefresh = onRefresh;
        if (onLoadMore != null) {
            adapter.setOnLoadMoreListener(onLoadMore, this);
        }
    }

    /**
     * 下拉刷新: a drag that starts with the list at its top and ends more than 60dp lower.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onRefresh != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    pullStartY = canScrollVertically(-1) ? -1 : ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float distance = ev.getY() - pullStartY;
                    if (pullStartY >= 0 && !canScrollVertically(-1) && distance > DPUtils.dip2px(getContext(), 60)) {
                        onRefresh.onRefresh();
                    }
                    pullStartY = -1;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    pullStartY = -1;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
