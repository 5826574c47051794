/*
 * Shows one row per day from a map item: the day label while unchecked, or an image once checked.
 * Checked rows are enabled and unchecked rows are disabled.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;

import java.util.HashMap;
import java.util.List;

public class WithdrawDayAdpter extends BaseQuickAdapter<HashMap<String, Object>, BaseViewHolder> {

    /**
     * Map keys shared with whoever builds the item list; the maps must use exactly these strings.
     */
    public static final String KEY_MAP_CHECK = "isCheck";
    public static final String KEY_MAP_DAY = "day";

    public WithdrawDayAdpter(int layoutResId, @Nullable List<HashMap<String, Object>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, Object> item) {
        // Every item needs a Boolean under "isCheck"; a missing value fails on unboxing and a
        // non-Boolean fails on the cast.
        boolean checked = (Boolean) item.get(KEY_MAP_CHECK);
        helper.setText(R.id.item_day_num, (String) item.get(KEY_MAP_DAY));

        // The text is set before the branch, but only unchecked rows show it; checked rows swap it
        // for item_image.
        if (checked) {
            helper.setVisible(R.id.item_day_num, false);
            helper.setVisible(R.id.item_image, true);
            helper.itemView.setEnabled(true);
        } else {
            helper.setVisible(R.id.item_day_num, true);
            helper.setVisible(R.id.item_image, false);
            helper.itemView.setEnabled(false);
        }
    }
}
