/*
 * Draws the category name list that sits beside the game blocks. Each SortItem carries a name, the
 * index of its block and a check flag. convert paints a checked row with a white background, black
 * text and the index image shown, and any other row grey with the image hidden, so callers change
 * flags and then notify the adapter to restyle.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;

import java.util.List;

public class SortAdapter extends MMBaseQuickAdapter<SortAdapter.SortItem, BaseViewHolder> {
    public SortAdapter(Context context, int layoutResId, @Nullable List<SortItem> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortItem item) {
        helper.setText(R.id.item_sort_name, item.getTypeName());
       // Both branches set all three properties because rows are recycled; leaving one out would
       // carry a previous row's style over.
       if (item.isCheck()){
           helper.setBackgroundRes(R.id.sort_item, R.color.white);
           helper.setVisible(R.id.image_index, true);
           helper.setTextColor(R.id.item_sort_name, getContext().getResources().getColor(R.color.black));
       }else {
           helper.setVisible(R.id.image_index, false);
           helper.setBackgroundRes(R.id.sort_item, R.color.color_f1f1f1);
           helper.setTextColor(R.id.item_sort_name, getContext().getResources().getColor(R.color.color_8a8a8a));
       }
    }

    public static class SortItem {
        private String typeName;
        /**
         * Block index that the fragment scrolls the game list to when this name is tapped.
         */
        private int position;

        private boolean check;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
