package com.dn.cpyr.yxhj.hlyxc.module.task;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData.SignItemData;

import java.util.List;

/**
 * Binds each sign-in day to a cell showing its reward and title, with a state-dependent image and
 * enabled flag.
 */
public class SignTaskAdpter extends BaseQuickAdapter<SignItemData, BaseViewHolder> {

    public SignTaskAdpter(int layoutResId, @Nullable List<SignItemData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignItemData item) {
        helper.setText(R.id.sign_gold, item.getSignGold()).setText(R.id.sign_day, item.getSignTitle());
        // Only the exact string "0" counts as signable; any other value, including null, shows the
        // unsignable look.
        if ("0".equals(item.getSignState())) {//可以签
            helper.getView(R.id.sign_image).setEnabled(true);
            helper.setVisible(R.id.sign_day, true);
            helper.setImageResource(R.id.sign_image, R.mipmap.tb_qd2);
        } else {//不能签
            helper.getView(R.id.sign_image).setEnabled(false);
            // The day title is hidden on cells that cannot be signed.
            helper.setVisible(R.id.sign_day, false);
            helper.setImageResource(R.id.sign_image, R.mipmap.tb_qd1);
        }
    }

}
