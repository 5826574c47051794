/*
 * Binds one GameEntity per grid cell of the history popup: a progress mask driven by the entity's
 * download state, the icon and the app name. Because RecyclerView reuses holders, both the mask
 * and float_dd_view are reset at the start of each bind and then set according to the state.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.pop;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class GameHistoyAdpter extends MMBaseQuickAdapter<GameEntity, BaseViewHolder> {
    public GameHistoyAdpter(Context context, int layoutId, @Nullable List<GameEntity> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameEntity item) {


        helper.setVisible(R.id.float_dd_view, false);
        helper.setProgress(R.id.item_pop_mb, 100);
        // For states 101 and 102 the mask shows the part not yet fetched. Example: breakPosition
        // 30 of apkSize 120 gives percent 25 and progress 75. An apkSize of 0 keeps percent at 0,
        // so the mask stays full.
        if ((item.getDownLoadState() == 101 || item.getDownLoadState() == 102)) {
            helper.setVisible(R.id.item_pop_mb, true);
            int percent = 0;
            if (item.getApkSize() != 0) {
                percent = (int) (item.getBreakPosition() * 100 / item.getApkSize());
            }

            helper.setProgress(R.id.item_pop_mb, 100 - percent);
        } else if (item.getDownLoadState() == 300) {
            helper.setProgress(R.id.item_pop_mb, 100);
            helper.setVisible(R.id.item_pop_mb, true);
        } else if (item.getDownLoadState() >= 103 && item.getDownLoadState() <= 203) {
            //可以启动
            helper.setProgress(R.id.item_pop_mb, 0);
            helper.setVisible(R.id.item_pop_mb, false);
        }
        // float_dd_view is shown for every state except 203.
        helper.setVisible(R.id.float_dd_view, item.getDownLoadState() != 203);

        ViewTool.setImageViewForUrl(helper.getView(R.id.item_his_icon), item.getIconUrl(), 6, R.mipmap.icon_empy);
        helper.setText(R.id.item_his_name, item.getAppName());

    }
}
