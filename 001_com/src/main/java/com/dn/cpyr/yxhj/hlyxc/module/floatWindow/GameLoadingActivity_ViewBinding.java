/*
 * Binds GameLoadingActivity's four views by id from a source view, using the window's decor view
 * when none is given, and fails if any view is missing or has the wrong type. unbind clears the
 * same fields and drops the target.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dn.cpyr.yxhj.hlyxc.R;

public class GameLoadingActivity_ViewBinding implements Unbinder {
    private GameLoadingActivity target;

    @UiThread
    public GameLoadingActivity_ViewBinding(GameLoadingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameLoadingActivity_ViewBinding(GameLoadingActivity target, View source) {
        this.target = target;

        target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
        target.appDesc = Utils.findRequiredViewAsType(source, R.id.app_desc, "field 'appDesc'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameLoadingActivity target = this.target;
        // A second unbind finds the target already cleared and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appIcon = null;
        target.appTitle = null;
        target.appDesc = null;
        target.container = null;
    }
}
