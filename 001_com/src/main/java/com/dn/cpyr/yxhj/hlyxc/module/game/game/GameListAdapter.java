/*
 * Renders each home-grid game cell: the app name as text and the icon loaded from its URL by
 * ViewTool.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class GameListAdapter extends MMBaseQuickAdapter<ItemGameInfo, BaseViewHolder> {

    public GameListAdapter(Context context, int layoutResId, @Nullable List<ItemGameInfo> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemGameInfo item) {
        // Text and icon URL come straight from ItemGameInfo. The icon call passes 5 and
        // R.mipmap.icon_empy; HeaderHisAdapter passes the same 5.
        helper.setText(R.id.item_app_name, item.getAppName());
        ImageView imageView = helper.getView(R.id.item_app_icon);
        ViewTool.setImageViewForUrl(imageView, item.getIconUrl(), 5, R.mipmap.icon_empy);
    }
}
