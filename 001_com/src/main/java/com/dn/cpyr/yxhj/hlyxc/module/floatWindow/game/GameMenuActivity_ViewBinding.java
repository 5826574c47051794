/*
 * Connects each @BindView field of GameMenuActivity to its view by id. When only the activity is
 * given, views are looked up under the window's decor view. unbind clears the fields again and
 * refuses to run a second time. The twenty fields match GameMenuActivity's @BindView declarations
 * one to one, so adding or removing a bound view means changing both the fields here and those in
 * unbind.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;

public class GameMenuActivity_ViewBinding implements Unbinder {
  private GameMenuActivity target;

  @UiThread
  public GameMenuActivity_ViewBinding(GameMenuActivity target) {
    // Uses the decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameMenuActivity_ViewBinding(GameMenuActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is absent from the layout or the
    // view has another type; the quoted field name appears in that error message.
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageView.class);
    target.btn_short = Utils.findRequiredViewAsType(source, R.id.btn_short, "field 'btn_short'", ImageView.class);
    target.no_award_layout = Utils.findRequiredViewAsType(source, R.id.no_award_layout, "field 'no_award_layout'", ConstraintLayout.class);
    target.gold_layout = Utils.findRequiredViewAsType(source, R.id.gold_layout, "field 'gold_layout'", ConstraintLayout.class);
    target.red_layout = Utils.findRequiredViewAsType(source, R.id.red_layout, "field 'red_layout'", ConstraintLayout.class);
    target.no_award_btn = Utils.findRequiredViewAsType(source, R.id.no_award_btn, "field 'no_award_btn'", TextView.class);
    target.no_award_close = Utils.findRequiredViewAsType(source, R.id.no_award_close, "field 'no_award_close'", ImageView.class);
    target.no_award_content = Utils.findRequiredViewAsType(source, R.id.no_award_content, "field 'no_award_content'", TextView.class);
    target.gold_layout_title = Utils.findRequiredViewAsType(source, R.id.gold_layout_title, "field 'gold_layout_title'", ImageView.class);
    target.goldLayoutClose = Utils.findRequiredViewAsType(source, R.id.gold_layout_close, "field 'goldLayoutClose'", ImageView.class);
    target.goldLayoutBtnFb = Utils.findRequiredViewAsType(source, R.id.gold_layout_btn_fb, "field 'goldLayoutBtnFb'", TextView.class);
    target.goldLayoutContent = Utils.findRequiredViewAsType(source, R.id.gold_layout_content, "field 'goldLayoutContent'", TextView.class);
    target.goldLayoutBtn = Utils.findRequiredViewAsType(source, R.id.gold_layout_btn, "field 'goldLayoutBtn'", TextView.class);
    target.goldLayoutHisGold = Utils.findRequiredViewAsType(source, R.id.gold_layout_his_gold, "field 'goldLayoutHisGold'", TextView.class);
    target.redLayoutTitle = Utils.findRequiredViewAsType(source, R.id.red_layout_title, "field 'redLayoutTitle'", ImageView.class);
    target.redLayoutTitleClose = Utils.findRequiredViewAsType(source, R.id.red_layout_title_close, "field 'redLayoutTitleClose'", ImageView.class);
    target.redLayoutBtn = Utils.findRequiredViewAsType(source, R.id.red_layout_btn, "field 'redLayoutBtn'", TextView.class);
    target.redLayoutContent = Utils.findRequiredViewAsType(source, R.id.red_layout_content, "field 'redLayoutContent'", TextView.class);
    target.text_his_money = Utils.findRequiredViewAsType(source, R.id.text_his_money, "field 'text_his_money'", TextView.class);
  }

  /**
   * Clears target first, so a second unbind hits the null check and throws. The view fields are
   * then set to null; a null goldLayoutBtn is exactly what updateGoldButton checks before it
   * touches the button.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHome = null;
    target.btnShare = null;
    target.btn_short = null;
    target.no_award_layout = null;
    target.gold_layout = null;
    target.red_layout = null;
    target.no_award_btn = null;
    target.no_award_close = null;
    target.no_award_content = null;
    target.gold_layout_title = null;
    target.goldLayoutClose = null;
    target.goldLayoutBtnFb = null;
    target.goldLayoutContent = null;
    target.goldLayoutBtn = null;
    target.goldLayoutHisGold = null;
    target.redLayoutTitle = null;
    target.redLayoutTitleClose = null;
    target.redLayoutBtn = null;
    target.redLayoutContent = null;
    target.text_his_money = null;
  }
}
