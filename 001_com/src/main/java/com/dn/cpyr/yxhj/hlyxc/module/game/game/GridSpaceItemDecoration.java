/*
 * Gives each grid cell left, right, top and bottom offsets so that every gap between columns and
 * rows equals spacing. Item positions are counted after the adapter's headers. Header slots and
 * full-width rows get no offset at all.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Even spacing (px) between the cells of a grid with spanCount columns; includeEdge also spaces
 * the outer edges. Headers and other full-row items get none, and columns are counted from the
 * first item after the headers.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // NO_POSITION (-1) during removal animations falls under the position < 0 check below.
        int position = parent.getChildAdapterPosition(view);
        if (parent.getAdapter() instanceof BaseQuickAdapter) {
            // Headers are subtracted so the first real item lands in column 0, and any header slot
            // comes out negative.
            position -= ((BaseQuickAdapter) parent.getAdapter()).getHeaderLayoutCount();
        }
        // A full-width item spans every column, so column maths would not apply to it.
        boolean fullRow = view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                && ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize() == spanCount;
        if (position < 0 || fullRow) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Each column's left and right insets always add up to spacing across a shared edge.
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right of 30/10, 20/20
            // and 10/30. Every inner gap is 10+20=30, and the outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets top spacing; every row gets bottom spacing, so the rows are
            // 30 apart in the example.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges, the same 3 columns and 30 px give left/right of 0/20, 10/10 and 20/0.
            // The inner gaps are still 30 and the outer edges stay flush.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Rows after the first get top spacing, so there is none above the first row or below
            // the last.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
