/*
 * Arranges child views left to right and wraps onto a new row when the next child, margins
 * included, would overflow the width. onMeasure walks the children once to sum row heights and
 * find the widest row, and reports those totals unless a spec is EXACTLY. onLayout repeats the
 * same wrapping against the width it was given. It stores each row's views and height in the two
 * lists, then places the children row by row from the top-left corner. Both passes cast child
 * params to MarginLayoutParams.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Rows built by the last onLayout pass, matched to lineHeights by index; both lists are
     * cleared and rebuilt on every pass.
     */
    private List<List<View>> lines = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children get margin-aware params, which both the measure and layout passes
        // require because they cast to MarginLayoutParams.
        return new MarginLayoutParams(getContext(),attrs);
    }
    public void addChildView(View view) {
        addView(view);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int childCount = getChildCount();
        // Example with widthSize 300 and child widths 120, 120, 100 (margins included): the row
        // grows to 120, then 240. Since 240 + 100 exceeds 300, width becomes 240, the first row's
        // height is added, and a new row starts at 100. At the last child that row's height is
        // added and width stays 240. With no children the loop never runs and both totals stay 0.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Each child is measured against the parent's own specs, so its width is not reduced
            // by what the current row already uses.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child that does not fit closes the current row into the totals and starts the next
            // row with itself; a child wider than the whole width still gets a row of its own.
            if (lineWidth+childWidth > widthSize) {
                width = Math.max(width,lineWidth);
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = lineWidth + childWidth;
                lineHeight = Math.max(lineHeight,childHeight);
            }
            // 考虑最后一行
            if (i == childCount-1) {
                height += lineHeight;
                width = Math.max(lineWidth,width);
            }
        }
        // Only an EXACTLY spec overrides the computed size; AT_MOST and UNSPECIFIED both report
        // the content size, even when it exceeds the given size.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == MeasureSpec.EXACTLY ? heightSize : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // 存储所有的View，按行记录
        lines.clear();
        // 记录每一行的行高
        lineHeights.clear();

        // Wrapping here uses the width actually assigned, which is not necessarily the size
        // onMeasure wrapped against.
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        //存储每一行所有的childView
        List<View> lineViews = new ArrayList<>();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int childNeedWidth = childWidth + lp.leftMargin + lp.rightMargin;

            lineWidth = lineWidth + childNeedWidth;
            // 判断是否需要换行
            if (lineWidth > width) {
                lineHeights.add(lineHeight);
                lines.add(lineViews);

                lineWidth = childNeedWidth;
                lineHeight = childHeight+lp.topMargin+lp.bottomMargin;
                lineViews = new ArrayList<>();
                lineViews.add(child);
            } else {
                lineHeight = Math.max(childHeight+lp.topMargin+lp.bottomMargin,lineHeight);
                lineViews.add(child);
            }
        }

        // 处理最后一行
        lineHeights.add(lineHeight);
        lines.add(lineViews);

        // 确定子View位置
        int left = 0;
        int top = 0;

        int lineCount = lines.size();
        for (int i = 0; i < lineCount; i++) {
            lineViews = lines.get(i);
            lineHeight = lineHeights.get(i);

            for (int j = 0; j < lineViews.size(); j++) {
                View child  = lineViews.get(j);
                // GONE children still hold a slot in their row's list but are skipped here, so
                // they take no horizontal space.
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc,tc,rc,bc);

                // The cursor advances by the child's full margin box, so the next child's left
                // margin starts after this child's right margin.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // 换行之前复位
            left = 0;
            // Rows stack by the height of their tallest margin box; each child sits at the row's
            // top plus its own top margin.
            top += lineHeight;
        }
    }
}
