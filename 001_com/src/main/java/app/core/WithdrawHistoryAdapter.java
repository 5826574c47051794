/*
 * Binds withdrawal history entries to list rows. It sets the title, date, amount and a
 * state-plus-description line, then colours the amount and tips text according to the state
 * string.
 */
package app.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory.WithdrawHistoryItemInfo;

import java.util.List;

public class WithdrawHistoryAdapter extends MMBaseQuickAdapter {
    public WithdrawHistoryAdapter( Context mContext,int layoutResId, @Nullable List data) {
        super(mContext,layoutResId, data);
    }

    /**
     * All four text fields are set on every bind. For example, state 审核中 with description abc
     * shows 审核中:abc in the tips view.
     */
    protected void bindItem(BaseViewHolder helper, WithdrawHistoryItemInfo itemInfo) {
        helper.setText(R.id.text_left_title, itemInfo.getTitle())
                .setText(R.id.text_left_time, itemInfo.getDate())
                .setText(R.id.text_left_red, itemInfo.getAmount())
                .setText(R.id.text_left_tips, itemInfo.getState() + ":" + itemInfo.getDesc());

        String state = itemInfo.getState();
        // Colours are chosen only for three exact state strings: success, failure and under
        // review. Any other state sets no colour in this method.
        switch (state) {
            case "提现成功":
                //成功
                helper.setTextColor(R.id.text_left_tips, DataCenter.getInstance().getContext().getResources().getColor(R.color.color_2C42C4));
                helper.setTextColor(R.id.text_left_red, DataCenter.getInstance().getContext().getResources().getColor(R.color.color_000));
                break;
            case "提现失败":
                //失败
                helper.setTextColor(R.id.text_left_tips, DataCenter.getInstance().getContext().getResources().getColor(R.color.color_eb2929));
                helper.setTextColor(R.id.text_left_red, DataCenter.getInstance().getContext().getResources().getColor(R.color.color_eb2929));
                break;
            case "审核中":
                helper.setTextColor(R.id.text_left_red, DataCenter.getInstance().getContext().getResources().getColor(R.color.color_000));
                helper.setTextColor(R.id.text_left_tips, DataCenter.getInstance().getContext().getResources().getColor(R.color.color_eea760));
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // The list must hold only WithdrawHistoryItemInfo objects. Anything else fails this cast
        // with ClassCastException.
        bindItem(helper, (WithdrawHistoryItemInfo) o);
    }
}
