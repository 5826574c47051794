/*
 * Fills one row per GameEntity with the icon, the name, a play summary, a gold line with the
 * number colored, and a start button. The button is always labelled "去玩" and styled the same way.
 * Clicks on the button and on the whole row are registered, and the hosting fragment tells them
 * apart by view id.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.myLike;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class MyLikeListAdapter extends MMBaseQuickAdapter<GameEntity, BaseViewHolder> {

    public MyLikeListAdapter(Context context, int layoutResId, @Nullable List<GameEntity> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameEntity item) {

        ImageView imageView = holder.getView(R.id.image_app_icon);
        ViewTool.setImageViewForUrl(imageView, item.getIconUrl(), 5, R.mipmap.icon_empy);
        holder.setText(R.id.text_app_name, item.getAppName());
        holder.setText(R.id.text_app_play, getPlayText(item.getPlayTime(), item.getPlayNum()));
        // Appending "" turns the numeric gold value into the string the span builder expects.
        holder.setText(R.id.text_app_gold, createSpanableString(item.getPlayGold() + ""));
        // The button's background, color and text are set on every bind, so a reused row always
        // shows the same start button.
        holder.setBackgroundRes(R.id.btn_start, R.drawable.game_start_btn);
        holder.setTextColor(R.id.btn_start, DataCenter.getInstance().getContext().getResources().getColor(R.color.white));
        holder.setText(R.id.btn_start, "去玩");

        // Registering both ids lets the fragment's child click listener see either tap and branch
        // on the view id.
        holder.addOnClickListener(R.id.btn_start);
        holder.addOnClickListener(R.id.my_like_layout);
    }

    /**
     * playTime is in milliseconds. It becomes whole minutes, and anything over 60 is shown as
     * whole hours, rounded down. For example, 7,500,000 ms gives 125 minutes, shown as "2小时".
     * 3,600,000 ms gives exactly 60, which is not over 60, so it shows "60分钟".
     */
    private String getPlayText(long playTime, int playNum) {
        // Both divisions happen on the long before the cast, so fractions of a minute are dropped.
        int time = ((int) (playTime / 1000 / 60));
        if (time > 60) {
            return "玩过:" + playNum + "次｜累计" + time / 60 + "小时";
        } else {
            return "玩过:" + playNum + "次｜累计" + time + "分钟";
        }
    }

    /**
     * Joins three spans, with the label and the unit in color_000 and the number in color_eb2929.
     * For num "35", the text reads "累计赚了35金币" and only "35" is in the second color.
     */
    private SpannableStringBuilder createSpanableString(String num) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString1 = new SpannableString("累计赚了");
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000));
        // EXCLUSIVE_EXCLUSIVE keeps each color on its own characters, so it does not spread onto
        // text appended next to it in the builder.
        spannableString1.setSpan(colorSpan1, 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableString2 = new SpannableString(num);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_eb2929));
        spannableString2.setSpan(colorSpan2, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableString3 = new SpannableString("金币");
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000));
        spannableString3.setSpan(colorSpan3, 0, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(spannableString1).append(spannableString2).append(spannableString3);
        return builder;
    }
}
