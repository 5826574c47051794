/*
 * Fills each album grid cell from one ItemAlbumData: the icon is loaded from its URL through
 * ViewTool with a fallback drawable, and the name is set as text on the cell. The list and layout
 * are handed to MMBaseQuickAdapter, which calls convert for each visible item.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.album;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData.ItemAlbumData;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class AlbumAdapter extends MMBaseQuickAdapter<ItemAlbumData, BaseViewHolder> {
    public AlbumAdapter (Context cxt, @LayoutRes int layoutResId, @Nullable List<ItemAlbumData> data) {
        super(cxt, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemAlbumData item) {
        ViewTool.setImageViewForUrl(helper.getView(R.id.item_album_icon), item.getAlbumIconUrl(), 20, R.drawable.arc_f1f1f1_30);
        helper.setText(R.id.item_album_text, item.getAlbumName());
    }
}
