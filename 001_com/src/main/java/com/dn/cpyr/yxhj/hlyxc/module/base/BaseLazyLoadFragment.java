package com.dn.cpyr.yxhj.hlyxc.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Lazily loaded page. onFragmentFirst() runs once, the first time the page is really shown (after
 * initView); onFragmentVisble()/onFragmentInVisible() follow each later show and hide. Visibility
 * comes from hide/show transactions (onHiddenChanged), from a ViewPager's user-visible hint and
 * from the host's resume/pause.
 */
public abstract class BaseLazyLoadFragment extends Fragment {

    private Unbinder unbinder;
    private boolean viewCreated;
    private boolean firstShown;
    private boolean shown;

    public abstract int getLayoutId();

    public abstract void initView(View root);

    public abstract void onFragmentFirst();

    public abstract void onFragmentVisble();

    public abstract void onFragmentInVisible();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        if (hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(root);
        viewCreated = true;
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchShown(isHidden() ? false : getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchShown(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchShown(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchShown(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // A new view starts empty, so the first load runs again when it is shown.
        viewCreated = false;
        firstShown = false;
        shown = false;
    }

    private void dispatchShown(boolean show) {
        if (!viewCreated || shown == show) {
            return;
        }
        shown = show;
        if (!show) {
            onFragmentInVisible();
        } else if (!firstShown) {
            firstShown = true;
            onFragmentFirst();
        } else {
            onFragmentVisble();
        }
    }

    /**
     * True when cls or one of its app superclasses declares a @Subscribe method.
     */
    private static boolean hasSubscriber(Class<?> cls) {
        for (Class<?> c = cls; c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
