/*
 * Shows a list of image URLs and sizes each cell from the URL alone. A URL containing "_h" gets a
 * landscape cell and any other URL gets a portrait one. Clicks on the image are sent to the
 * adapter's child click listener.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

import app.core.StringUtils;

public class GameImageAdpter extends MMBaseQuickAdapter<String, BaseViewHolder> {

    public GameImageAdpter(Context context, int layoutResId, @Nullable List<String> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout linearLayout = helper.getView(R.id.item_image_layout);
        boolean isMax = isHeightMaxWidth(item);
        // The two sizes are swapped by isMax: a match gives 200dp wide by 120dp high, and anything
        // else gives 120dp wide by 200dp high. Both are converted to pixels for the current
        // screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DPUtils.dip2px(getContext(), isMax ? 200f : 120f), DPUtils.dip2px(getContext(), isMax ? 120f : 200f));
        linearLayout.setLayoutParams(layoutParams);
        ViewTool.setImageViewForUrl(helper.getView(R.id.item_game_detail_picter), item, DPUtils.dip2px(getContext(), 5), 0);

        // Without this registration, taps on the image never reach an OnItemChildClickListener set
        // on this adapter.
        helper.addOnClickListener(R.id.item_game_detail_picter);
    }

    /**
     * Matches "_h" anywhere in the string, not only near the end. For example, ".../shot_h.jpg"
     * returns true and ".../shot.jpg" returns false. A URL that isStringEmpty reports as empty
     * returns false, so it gets the portrait size.
     */
    private boolean isHeightMaxWidth(String url) {
        if (StringUtils.isStringEmpty(url)) return false;
        if (url.contains("_h")) {
            return true;
        } else {
            return false;
        }
    }
}
