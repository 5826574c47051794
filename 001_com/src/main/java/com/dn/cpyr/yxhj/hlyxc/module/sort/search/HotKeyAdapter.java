/*
 * Binds each hot search keyword into a row that shows its 1-based rank followed by the keyword,
 * with the rank in a color chosen by position. convert finds the item's position in the adapter
 * data and sets a left padding that alternates with that position's parity. formatIndexColor then
 * picks the rank color, and createSpannableString joins a colored rank span with a black text
 * span.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort.search;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMBaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;

import java.util.List;

/**
 * 热门关键字
 */

public class HotKeyAdapter extends MMBaseQuickAdapter<String, BaseViewHolder> {
    public HotKeyAdapter(Context context, int layoutResId, @Nullable List data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.item_text_key);
        // The position comes from indexOf on the data, so a keyword that appears twice takes the
        // rank and padding of its first occurrence.
        int position = getData().indexOf(item);
        // Even positions get 10dp of left padding and odd ones 20dp; in the two-column grid the
        // search screen uses, these fall in the left and right columns.
        if (position % 2 == 0) {
            textView.setPadding(DPUtils.dip2px(DataCenter.getInstance().getContext(), 10), 0, 0, 0);
            textView.setGravity(Gravity.START);
        } else {
            textView.setGravity(Gravity.START);
            textView.setPadding(DPUtils.dip2px(DataCenter.getInstance().getContext(), 20), 0, 0, 0);
        }
        // Example: item "game" at position 0 becomes rank 1, shown as "1" followed by ". game".
        formatIndexColor(helper.getView(R.id.item_text_key),getData().indexOf(item) + 1,". " + item);
    }

    private void formatIndexColor(TextView tv, int index, String content) {
        // Ranks 1 to 5 each get their own number color; every later rank shares the default one.
        String numColor;
        switch (index) {
            case 1:
                numColor = "#921AFF";
                break;
            case 2:
                numColor = "#CE0000";
                break;
            case 3:
                numColor = "#FF0000";
                break;
            case 4:
                numColor = "#F75000";
                break;
            case 5:
                numColor = "#FF8000";
                break;
            default:
                numColor = "#2F0000";
                break;
        }
        tv.setText(createSpannableString(index + "", Color.parseColor(numColor), content, Color.parseColor("#000000")));
    }

    /**
     * The colored span covers only numText and the black span only text, so the period and space
     * at the start of text stay black.
     */
    private SpannableStringBuilder createSpannableString(String numText, int numColor, String text, int textColor) {
        SpannableStringBuilder spb = new SpannableStringBuilder();//需要设置文字颜色的builder

        SpannableString ss1 = new SpannableString(numText);//序号文字
        ForegroundColorSpan fsp1 = new ForegroundColorSpan(numColor);
        ss1.setSpan(fsp1, 0, numText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置序号的前景色

        SpannableString ss2 = new SpannableString(text);//其余文字
        ForegroundColorSpan fsp2 = new ForegroundColorSpan(textColor);
        ss2.setSpan(fsp2, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字的前景色为默认颜色

        spb.append(ss1);
        spb.append(ss2);
        return spb;
    }
}
