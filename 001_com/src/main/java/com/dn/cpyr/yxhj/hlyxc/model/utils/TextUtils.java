package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;

/**
 * 富文本工具类
 */
public class TextUtils {

    /**
     * The whole text in the colour of the given colour resource.
     */
    public static CharSequence createSpannableForColor(String text, int colorResId) {
        SpannableString string = new SpannableString(text);
        int color = DataCenter.getInstance().getContext().getResources().getColor(colorResId);
        string.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * The parts joined in order, each keeping its own spans.
     */
    public static CharSequence createSpannableBuilder(CharSequence... parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (CharSequence part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
