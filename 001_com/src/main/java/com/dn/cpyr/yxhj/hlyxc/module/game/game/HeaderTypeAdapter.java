/*
 * Binds one category per row of the list: the category name goes into the label, and the icon is
 * loaded from its URL into the image view.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemTypeInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class HeaderTypeAdapter extends MMBaseQuickAdapter<ItemTypeInfo, BaseViewHolder> {
    public HeaderTypeAdapter(Context context, int layoutResId, @Nullable List data) {
        super(context, layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ItemTypeInfo item) {
        helper.setText(R.id.item_header_type_name, item.getTypeName());
        ImageView imageView  = helper.getView(R.id.item_header_type_icon);
        // Passes 5 and 0 as the trailing arguments to ViewTool.setImageViewForUrl. The detail
        // screen passes a placeholder drawable in that last slot, so 0 here sets no placeholder
        // drawable.
        ViewTool.setImageViewForUrl(imageView, item.getTypeIcon(), 5, 0);
    }
}
