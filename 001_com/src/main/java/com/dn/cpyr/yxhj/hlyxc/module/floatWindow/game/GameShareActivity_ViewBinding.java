/*
 * Binds the four annotated views of GameShareActivity by id. When no source view is given, it
 * searches the activity window's decor view. Each lookup demands that the id exists and has the
 * stated type, so a layout without one of these ids fails at bind time. unbind clears the fields
 * and may run only once.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;

public class GameShareActivity_ViewBinding implements Unbinder {
  private GameShareActivity target;

  @UiThread
  public GameShareActivity_ViewBinding(GameShareActivity target) {
    // The decor view covers the whole inflated content, so every id in the dialog layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameShareActivity_ViewBinding(GameShareActivity target, View source) {
    this.target = target;

    target.dialogClose = Utils.findRequiredViewAsType(source, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
    target.imageWx = Utils.findRequiredViewAsType(source, R.id.image_wx, "field 'imageWx'", ImageView.class);
    target.imageFriend = Utils.findRequiredViewAsType(source, R.id.image_friend, "field 'imageFriend'", ImageView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameShareActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogClose = null;
    target.imageWx = null;
    target.imageFriend = null;
    target.textView4 = null;
  }
}
