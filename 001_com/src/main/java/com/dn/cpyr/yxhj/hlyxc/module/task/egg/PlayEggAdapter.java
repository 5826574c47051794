/*
 * Shows each egg in the grid as a cell with its award icon, a selection background and an optional
 * reveal animation. PlayEggActivity builds the EggItem lists and passes them in, and convert picks
 * the icon source and then either plays the animation or sets the background straight from the
 * selected flag. The items also hold the previous round's state, which the activity reads back to
 * find newly selected eggs.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task.egg;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.yuyashuai.frameanimation.FrameAnimation;
import com.yuyashuai.frameanimation.FrameAnimationView;

import java.util.List;

public class PlayEggAdapter extends BaseQuickAdapter<PlayEggAdapter.EggItem, BaseViewHolder> {

    public PlayEggAdapter(int layoutResId, @Nullable List<EggItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EggItem item) {
        String iconUrl = item.getIconUrl();
        boolean isPlayAnim = item.isPlayAnim();
        // An icon value of "0" shows the local tb_jd image instead of loading a URL.
        if ("0".equals(iconUrl)) {
            ViewTool.setImageViewForId(helper.getView(R.id.item_egg_icon), R.mipmap.tb_jd);
        } else {
            ViewTool.setImageViewForUrl(helper.getView(R.id.item_egg_icon), iconUrl);
        }
        // Animated cells set their background only when the animation ends; still cells set it at
        // once.
        if (isPlayAnim) {
            initAnim(helper, item.isSelect());
        } else {
            helper.setVisible(R.id.egg_bg_view, item.isSelect());
        }
    }

    /**
     * Plays the ten drawables icon_1 to icon_10 once at 100 ms each, with icon and background
     * hidden. The 1000 ms delay below matches that total of 10 × 100 ms; after it the icon
     * returns, the animation view is hidden, and the background shows only for a selected egg.
     * Each frame is looked up by name, so all ten drawables must exist.
     */
    private void initAnim(BaseViewHolder helper, boolean isSelect) {

        AnimationDrawable anim = new AnimationDrawable();
        for (int i = 1; i <= 10; ++i) {
            int resId = DataCenter.getInstance().getContext().getResources().getIdentifier("icon_" + i, "drawable", DataCenter.getInstance().getContext().getPackageName());
            Drawable drawable = DataCenter.getInstance().getContext().getResources().getDrawable(resId);
            anim.addFrame(drawable, 100);
        }
        anim.setOneShot(true);
        ImageView animView = helper.getView(R.id.anim_view);
        helper.setVisible(R.id.anim_view, true);
        helper.setVisible(R.id.egg_bg_view, false);
        helper.setVisible(R.id.item_egg_icon, false);
        animView.setImageDrawable(anim);
        anim.start();
        animView.postDelayed(() -> {
            helper.setVisible(R.id.item_egg_icon, true);
            helper.setVisible(R.id.anim_view, false);
            helper.setVisible(R.id.egg_bg_view, isSelect);
        }, 1000);

    }

    private void initAnimDrawable(BaseViewHolder helper) {

        FrameAnimationView animView = helper.getView(R.id.anim_view);
        animView.setRepeatMode(FrameAnimation.RepeatMode.ONCE);
        animView.setFrameInterval(100);
        animView.setScaleType(FrameAnimation.ScaleType.CENTER_INSIDE);
        animView.setAnimationListener(new FrameAnimation.b() {

            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                helper.setVisible(R.id.egg_bg_view, true);
            }

            @Override
            public void onProgress(float percent, int currentFrame, int totalFrame) {

            }
        });
        animView.playAnimationFromAssets("eggIconAnim");
    }

    /**
     * One cell's state: the icon URL (or "0" for the local image), whether the egg is selected,
     * and whether its next bind should animate.
     */
    static class EggItem {
        private String iconUrl;
        private boolean selected;
        private boolean playAnim;

        public EggItem(String iconUrl, boolean selected, boolean playAnim) {
            this.iconUrl = iconUrl;
            this.selected = selected;
            this.playAnim = playAnim;
        }

        public boolean isPlayAnim() {
            return playAnim;
        }

        public void setPlayAnim(boolean playAnim) {
            this.playAnim = playAnim;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public boolean isSelect() {
            return selected;
        }

        public void setSelect(boolean selected) {
            this.selected = selected;
        }
    }
}
