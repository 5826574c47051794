/*
 * Assigns every @BindView field of GameDetailActivity by looking up its id in a source view and
 * casting it to the declared type. The one-argument constructor searches the whole window; the
 * two-argument one searches a given view. unbind nulls the same fields and allows only one call
 * per binding.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;

public class GameDetailActivity_ViewBinding implements Unbinder {
  private GameDetailActivity target;

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error naming the field if the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.imgvGameIcon = Utils.findRequiredViewAsType(source, R.id.imgv_game_icon, "field 'imgvGameIcon'", ImageView.class);
    target.textGameName = Utils.findRequiredViewAsType(source, R.id.text_game_name, "field 'textGameName'", TextView.class);
    target.textGameDesc = Utils.findRequiredViewAsType(source, R.id.text_game_desc, "field 'textGameDesc'", TextView.class);
    target.textTaskTime = Utils.findRequiredViewAsType(source, R.id.text_task_time, "field 'textTaskTime'", TextView.class);
    target.revBigGame = Utils.findRequiredViewAsType(source, R.id.rev_big_game, "field 'revBigGame'", RecyclerView.class);
    target.textGameSize = Utils.findRequiredViewAsType(source, R.id.text_game_size, "field 'textGameSize'", TextView.class);
    target.layout_task = Utils.findRequiredViewAsType(source, R.id.task_layout_all, "field 'layout_task'", ConstraintLayout.class);
    target.imgBtn = Utils.findRequiredViewAsType(source, R.id.img_btn, "field 'imgBtn'", TextView.class);
    target.pgHorizontal = Utils.findRequiredViewAsType(source, R.id.pg_horizontal, "field 'pgHorizontal'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'taskTitle'", TextView.class);
    target.taskDesc = Utils.findRequiredViewAsType(source, R.id.task_desc, "field 'taskDesc'", TextView.class);
    target.taskAward = Utils.findRequiredViewAsType(source, R.id.task_award, "field 'taskAward'", TextView.class);
    target.text_app_detail_desc = Utils.findRequiredViewAsType(source, R.id.text_app_detail_desc, "field 'text_app_detail_desc'", TextView.class);
    target.textPlayNum = Utils.findRequiredViewAsType(source, R.id.text_play_num, "field 'textPlayNum'", TextView.class);
    target.textAppVerName = Utils.findRequiredViewAsType(source, R.id.text_app_ver_name, "field 'textAppVerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailActivity target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.imgvGameIcon = null;
    target.textGameName = null;
    target.textGameDesc = null;
    target.textTaskTime = null;
    target.revBigGame = null;
    target.textGameSize = null;
    target.layout_task = null;
    target.imgBtn = null;
    target.pgHorizontal = null;
    target.tvProgress = null;
    target.flContainer = null;
    target.taskTitle = null;
    target.taskDesc = null;
    target.taskAward = null;
    target.text_app_detail_desc = null;
    target.textPlayNum = null;
    target.textAppVerName = null;
  }
}
