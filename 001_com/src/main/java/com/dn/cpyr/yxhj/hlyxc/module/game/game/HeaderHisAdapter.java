/*
 * Renders each GameEntity read from the local database as a cell in the home header's history row,
 * with the app name and icon.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class HeaderHisAdapter extends MMBaseQuickAdapter<GameEntity, BaseViewHolder> {

    public HeaderHisAdapter(Context context, int layoutResId, @Nullable List<GameEntity> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameEntity item) {
        helper.setText(R.id.item_header_his_name, item.getAppName());

        ImageView imageView = helper.getView(R.id.item_header_his_icon);
        // Passes 0 where GameListAdapter and HeaderAlbumAdapter pass a drawable resource.
        // GameFragment.initHeaderHisViewData sets the shown list with setNewData.
        ViewTool.setImageViewForUrl(imageView, item.getIconUrl(),
                5,
                0);

    }
}
