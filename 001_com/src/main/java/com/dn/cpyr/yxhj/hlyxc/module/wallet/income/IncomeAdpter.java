/*
 * Binds one income-history row: title, date, and the amount with a unit chosen by the record's
 * type. The amount text turns color_eb2929 for positive values and black otherwise.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.income;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory.IncomeHistoryItemInfo;

import java.util.List;

public class IncomeAdpter extends MMBaseQuickAdapter<IncomeHistoryItemInfo, BaseViewHolder> {

    public IncomeAdpter(Context context, int layoutResId, @Nullable List data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeHistoryItemInfo item) {

        String amount = item.getAmount();

        // The amount string must parse as a number: "3.5" gives color_eb2929, while "0" and "-2"
        // give black. A non-numeric or null amount throws here.
        if (Double.valueOf(amount) > 0) {
            helper.setTextColor(R.id.item_text_num, DataCenter.getInstance().getContext().getResources().getColor(R.color.color_eb2929));
        } else {
            helper.setTextColor(R.id.item_text_num, DataCenter.getInstance().getContext().getResources().getColor(R.color.black));
        }

        helper.setText(R.id.item_text_title, item.getDesc())
                .setText(R.id.item_text_time, item.getDate())
                .setText(R.id.item_text_num, "0".equals(item.getType()) ? (amount + " 元") : (amount + " 金币"));
    }
}
