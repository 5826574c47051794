/*
 * Compound view for one tab, showing an icon above or beside a title. Each constructor inflates
 * main_tab_item and adds it as a full-width child, keeping references to its icon and text.
 * setIconAndTitle fills both and returns the view itself. tabSelect toggles the icon's selected
 * state and switches the title color between black and color_afafaf.
 */
package com.dn.cpyr.yxhj.hlyxc.module.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;

public class TabItemView extends LinearLayout {


    private ImageView icon;
    private TextView title;

    public TabItemView(Context context) {
        super(context);
        initViews(context);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the sizing comes from the addView call below: full width,
        // wrapped height.
        View v = inflater.inflate(R.layout.main_tab_item, null);
        icon = v.findViewById(R.id.tab_item_icon);
        title = v.findViewById(R.id.tab_item_text);
        this.addView(v,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
    }

    public View setIconAndTitle(String titleStr, int iconResId) {
        icon.setImageResource(iconResId);
        title.setText(titleStr);
        // Returning this lets a caller configure the view and use it in the same expression.
        return this;
    }


    public void tabSelect(boolean isSelect){
        if (isSelect){
            icon.setSelected(true);
            // Colors are resolved through DataCenter's context rather than this view's own, so
            // DataCenter must already hold a context.
            title.setTextColor(DataCenter.getInstance().getContext().getResources().getColor(R.color.black));
        }else {
            icon.setSelected(false);
            title.setTextColor(DataCenter.getInstance().getContext().getResources().getColor(R.color.color_afafaf));
        }
    }




}
