package com.dn.cpyr.yxhj.hlyxc.module.personal.clean;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Fills one list row per GameEntity with its icon, name, play summary, size in megabytes and a
 * coloured earnings line. Private helpers turn raw counts, milliseconds and bytes into display
 * text. Taps on the start button and the like layout are registered as child clicks, so they reach
 * the listener that the host fragment sets.
 */
public class CleanAdapter extends MMBaseQuickAdapter<GameEntity, BaseViewHolder> {

    public CleanAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GameEntity> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameEntity data) {
        ImageView imageView = holder.getView(R.id.image_app_icon);
        ViewTool.setImageViewForUrl(imageView, data.getIconUrl(), 5, R.mipmap.icon_empy);
        holder.setText(R.id.text_app_name, data.getAppName())
                .setText(R.id.text_app_play, getPlayText(data.getPlayTime(), data.getPlayNum()))
                .setText(R.id.text_app_gold, createSpanableString(data.getPlayGold() + ""));

        // getSize gives only the number, so the unit suffix is added here.
        holder.setText(R.id.text_app_size, getSize(data.getApkSize()) + "M");


        // These ids go to the item-child click listener. CleanFragment acts only on btn_start.
        holder.addOnClickListener(R.id.btn_start);

        holder.addOnClickListener(R.id.my_like_layout);
    }

    /**
     * Bytes to megabytes, using float division so the fraction survives, shown with one decimal.
     * For example, 1,572,864 bytes / 1024 / 1024 = 1.5, shown as "1.5".
     */
    private String getSize(long apkSize) {
        return new DecimalFormat("0.0").format(apkSize / 1024f / 1024f) + "";
    }

    /**
     * playTime is in milliseconds and integer division truncates it to whole minutes. Minutes
     * above 60 switch to whole hours, also truncated: 5,400,000 ms gives 90 minutes, which shows
     * as 1 hour. Exactly 60 minutes stays in the minutes branch.
     */
    private String getPlayText(long playTime, int playNum) {
        int playMin = (int) (playTime / 1000 / 60);
        String time = "";
        if (playMin > 60) {
            int playHour = playMin / 60;
            time = "玩过:" + playNum + "次｜累计" + playHour + "小时";
        } else {
            time = "玩过:" + playNum + "次｜累计" + playMin + "分钟";
        }
        return time;
    }

    /**
     * Builds three pieces, each with its own colour span over its full length: a black label, the
     * red amount and a black unit. Appending the pieces to the builder keeps their spans. Colours
     * come from the application's resources, so the adapter's own context is not needed.
     */
    private SpannableStringBuilder createSpanableString(String gold) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String tagName = "累计赚了";
        SpannableString text = new SpannableString(tagName);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000));
        text.setSpan(blackSpan, 0, tagName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString goldSpan = new SpannableString(gold);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_eb2929));
        goldSpan.setSpan(redSpan, 0, gold.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        String centerTag = "金币";
        SpannableString centerTagText = new SpannableString(centerTag);
        ForegroundColorSpan blackSpan1 = new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000));
        centerTagText.setSpan(blackSpan1, 0, centerTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        return builder.append(text).append(goldSpan).append(centerTagText);

    }
}
