package com.dn.cpyr.yxhj.hlyxc.common.view.recy;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.R;

import java.util.List;

/**
 * Paging and the list's state view (加载中 / 空数据 / 加载失败), shared by MMBaseQuickAdapter and
 * MMBaseMultiItemQuickAdapter. The state view is the adapter's empty view, so it shows only while
 * the list is empty, below any header.
 */
final class MMListHelper<T> {
    static final String EMPTY_TEXT = "暂无数据";
    static final String ERROR_TEXT = "网络开小差了,点击重试";
    private static final String LOAD_TEXT = "数据加载中...";

    private final BaseQuickAdapter<T, ?> adapter;
    private View stateView;

    MMListHelper(BaseQuickAdapter<T, ?> adapter) {
        this.adapter = adapter;
    }

    /**
     * Page 1 replaces the rows, later pages append; hasMore false ends load-more. A null list is a
     * failed request: the error view on page 1, a load-more failure (tap retries) later.
     */
    void setMMData(RecyclerView recyclerView, int page, boolean hasMore, List<T> list, String emptyText, String errorText) {
        if (list == null) {
            if (page > 1) {
                adapter.loadMoreFail();
                return;
            }
            showState(recyclerView, errorText, false, true);
            adapter.setNewData(null);
            return;
        }
        if (page > 1) {
            adapter.addData(list);
        } else {
            showState(recyclerView, emptyText, false, false);
            adapter.setNewData(list);
        }
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    void showLoadView(RecyclerView recyclerView, String msg) {
        showState(recyclerView, msg, true, false);
    }

    /**
     * Needs the adapter bound to its RecyclerView; an unbound adapter shows no state. The error
     * view retries through the MMRecyclerView's refresh callback when it has one.
     */
    private void showState(RecyclerView recyclerView, String msg, boolean loading, boolean error) {
        if (recyclerView == null) {
            return;
        }
        if (stateView == null) {
            stateView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.mm_state_view, recyclerView, false);
            adapter.setEmptyView(stateView);
        }
        ProgressBar progress = stateView.findViewById(R.id.mm_state_progress);
        TextView text = stateView.findViewById(R.id.mm_state_text);
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        text.setText(msg);
        MMRecyclerView.OnRefreshListener retry = recyclerView instanceof MMRecyclerView
                ? ((MMRecyclerView) recyclerView).onRefresh : null;
        if (error && retry != null) {
            stateView.setOnClickListener(v -> {
                showState(recyclerView, LOAD_TEXT, true, false);
                retry.onRefresh();
            });
        } else {
            stateView.setOnClickListener(null);
            stateView.setClickable(false);
        }
    }
}
