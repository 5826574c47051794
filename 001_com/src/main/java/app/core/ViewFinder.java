package app.core;

import android.view.View;

import androidx.annotation.IdRes;

import butterknife.internal.Utils;

/**
 * View lookups for the hand-written *_ViewBinding classes. Same two methods as ButterKnife's
 * Utils, which does the work: a missing view or a view of another type throws.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findRequiredView(View source, @IdRes int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, @IdRes int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
