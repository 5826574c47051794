/*
 * Binds menu rows in a BaseQuickAdapter list. Each row object is a MenuItem carrying an id, a
 * title, an icon resource id and right-hand text. The adapter writes the title, icon and right
 * text into row views it finds by their resource ids.
 */
package app.core;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

import java.util.List;

public class AppMenuAdapter extends BaseQuickAdapter {

    /**
     * The adapter is raw-typed, so each element arrives as Object and is cast to MenuItem; any
     * other element type in the list throws ClassCastException here.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (MenuItem) o);
    }

    /**
     * A plain mutable holder for one row; the id is stored but bindItem never reads it.
     */
    public static class MenuItem {
        private String          rightText;
        private int          icon;
        private String       title;
        private int          itemId;


        public MenuItem(int id, String title, int icon,String rightText) {
            this.itemId = id;
            this.title = title;
            this.icon = icon;
            this.rightText = rightText;
        }

        public int getId() {
            return this.itemId;
        }

        public void setId(int id) {
            this.itemId = id;
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIcon() {
            return this.icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getRightText() {
            return rightText;
        }

        public void setRightText(String rightText) {
            this.rightText = rightText;
        }
    }

    /**
     * layoutResId must name a row layout that contains item_menu_text, item_icon and right_text,
     * because bindItem looks up exactly those ids.
     */
    public AppMenuAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * It is protected, so a subclass can change how a row is drawn while convert still performs
     * the cast.
     */
    protected void bindItem(BaseViewHolder holder, MenuItem item) {
        holder.setText(R.id.item_menu_text, item.getTitle());
        ViewTool.setImageViewForId(holder.getView(R.id.item_icon), item.getIcon());
        holder.setText(R.id.right_text, item.getRightText());
    }
}
