/*
 * Renders each album in the home header's horizontal album row as an icon image only, with no
 * text.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemAlbumData;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class HeaderAlbumAdapter extends MMBaseQuickAdapter<ItemAlbumData, BaseViewHolder> {
    public HeaderAlbumAdapter(Context context, int layoutResId, @Nullable List<ItemAlbumData> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemAlbumData item) {
        // Passes the same arguments, 20 and R.drawable.arc_f1f1f1_30, that AlbumDetailActivity
        // uses for its header icon.
        ImageView imageView = helper.getView(R.id.item_album_icon);
        ViewTool.setImageViewForUrl(imageView, item.getAlbumIconUrl(),
                20, R.drawable.arc_f1f1f1_30);

    }
}
