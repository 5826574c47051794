/*
 * Binds each game entry to a list row: icon, name, description, a two-colour size and play-count
 * line, and a start button styled by a lookup of finished downloads. The button is registered as a
 * child click target, so taps on it reach the activity's child-click listener. The activity then
 * reads back the button text set here to choose between launching the game and opening its
 * details.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.typeList;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.ItemTypeGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

/**
 * 分类列表
 */
public class TypeListAdapter extends MMBaseQuickAdapter<ItemTypeGameInfo, BaseViewHolder> {
    public TypeListAdapter(Context context, int layoutResId, @Nullable List<ItemTypeGameInfo> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemTypeGameInfo item) {
        // Loads the icon from its url, using the icon_empy mipmap as the placeholder.
        ViewTool.setImageViewForUrl(helper.getView(R.id.image_app_icon), item.getIconUrl(), 5, R.mipmap.icon_empy);
        helper.setText(R.id.text_app_name, item.getAppName()).setText(R.id.text_app_desc, item.getAppDesc())
                .setText(R.id.text_app_size, createSpanableString(AppUtils.getAppSize(item.getApkSize()), item.getPlayNumInfo()));
        isDown(item.getGameId(), helper);
        // Without this, taps on btn_start would not reach the listener set with
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.btn_start);
    }

    /**
     * Asks DBManager for a finished download with this game id. If one is found, the button gets
     * the start background, white text and "去玩"; otherwise it gets the outlined style and "进入".
     * Both branches set all three properties, so a reused row keeps no styling from its last item.
     */
    public void isDown(String id, BaseViewHolder helper) {
        DBManager.getDownSucGameForId(id, downinfo -> {
            if (downinfo != null) {
                helper.setBackgroundRes(R.id.btn_start, R.drawable.game_start_btn);
                helper.setTextColor(R.id.btn_start, DataCenter.getInstance().getContext().getResources().getColor(R.color.white));
                helper.setText(R.id.btn_start, "去玩");
            } else {
                helper.setBackgroundRes(R.id.btn_start, R.drawable.item_main_game_float_text);
                helper.setTextColor(R.id.btn_start, DataCenter.getInstance().getContext().getResources().getColor(R.color.color_ab67ff));
                helper.setText(R.id.btn_start, "进入");
            }
        });
    }


    /**
     * Joins the formatted size plus " ｜" in color_000 with the play count in color_eb2929. For
     * example, size "12M" and playNum "100" give "12M ｜100": the first five characters are black
     * and the last three red.
     */
    private SpannableStringBuilder createSpanableString(String size, String playNum) {
        size = size + " ｜";
        SpannableStringBuilder spanSb = new SpannableStringBuilder();
        SpannableString sizeStr = new SpannableString(size);
        // The span covers the whole size string, including the appended separator.
        sizeStr.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000)), 0, size.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString playNumStr = new SpannableString(playNum);
        playNumStr.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_eb2929)), 0, playNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString wei = new SpannableString("");
        wei.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000)), 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanSb.append(sizeStr).append(playNumStr).append(wei);
        return spanSb;
    }
}
