/*
 * Fills each wallet amount row from an AmountInfo: the amount with a "元" suffix, an optional
 * description and an optional tip text. Rows whose isCheck() is true get the "write" colors and a
 * disabled item view; the rest stay enabled with their normal colors.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.AmountInfo;

import java.util.List;

import app.core.StringUtils;

public class AmountAdpter extends BaseQuickAdapter<AmountInfo, BaseViewHolder> {

    public AmountAdpter(int layoutResId, @Nullable List<AmountInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AmountInfo item) {
        helper.setText(R.id.item_amount, item.getAmount() + "元")
                .setText(R.id.item_amount_desc, item.getDesc());
        // BaseViewHolder.setGone shows the view when its flag is true, so the description line
        // collapses whenever the text is null or empty.
        helper.setGone(R.id.item_amount_desc, !StringUtils.isStringEmpty(item.getDesc()));

        // The tip view is set on every bind, in both branches, because recycled rows would
        // otherwise keep the previous item's tip.
        if (StringUtils.isStringEmpty(item.getTipDesc())) {
            helper.setGone(R.id.tips_text, false);
        } else {
            helper.setText(R.id.tips_text, item.getTipDesc());
            helper.setGone(R.id.tips_text, true);
        }

        // A checked amount disables its row, so it no longer takes touches, and switches both
        // texts to the "write" color.
        if (item.isCheck()) {
            helper.itemView.setEnabled(false);
            helper.setTextColor(R.id.item_amount, DataCenter.getInstance().getContext().getResources().getColor(R.color.write));
            helper.setTextColor(R.id.item_amount_desc, DataCenter.getInstance().getContext().getResources().getColor(R.color.write));
        } else {
            helper.itemView.setEnabled(true);
            helper.setTextColor(R.id.item_amount, DataCenter.getInstance().getContext().getResources().getColor(R.color.color_ab67ff));
            helper.setTextColor(R.id.item_amount_desc, DataCenter.getInstance().getContext().getResources().getColor(R.color.color_656565));
        }

    }
}
