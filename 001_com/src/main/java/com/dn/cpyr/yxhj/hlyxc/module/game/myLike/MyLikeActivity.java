/*
 * Shows a tabbed screen of played games with four tabs. Each tab is a MyLikeFragment given its own
 * "order" value from 0 to 3. initViewData builds the fragments in tab order and then calls
 * initTabLayout, which puts them in a ViewPager joined to the TabLayout. The two views are
 * injected by the generated MyLikeActivity_ViewBinding.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.myLike;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyLikeActivity extends BaseActivity {

    @BindView(R.id.viewpage_income)
    ViewPager viewpageIncome;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Positions must line up with tabs, because getItem reads this list and getPageTitle reads
     * tabs at the same index.
     */
    List<Fragment> fragments = new ArrayList<>();
    private String[] tabs = {"最近", "时长", "次数", "金币数"};

    public static void goMyLikeActivity(Context context) {
        // Does nothing when the caller is itself a MyLikeActivity, so the screen does not open a
        // second copy over itself.
        if (context.getClass().getName().equals(MyLikeActivity.class.getName())) return;
        Intent intent = new Intent(context, MyLikeActivity.class);
        // NEW_TASK lets a Context that is not an Activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_like;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewData() {
        setToolTitle("最近玩过");
        Bundle zj_bundle = new Bundle();
        // The fragment passes this value to presenter.getLocalDbData, so 0 to 3 pick the data for
        // the first to fourth tab.
        zj_bundle.putInt("order", 0);
        MyLikeFragment zjFragment = MyLikeFragment.newInstance(zj_bundle);

        Bundle sc_bundle = new Bundle();
        sc_bundle.putInt("order", 1);
        MyLikeFragment scFragment = MyLikeFragment.newInstance(sc_bundle);

        Bundle cs_bundle = new Bundle();
        cs_bundle.putInt("order", 2);
        MyLikeFragment csFragment = MyLikeFragment.newInstance(cs_bundle);

        Bundle jbs_bundle = new Bundle();
        jbs_bundle.putInt("order", 3);
        MyLikeFragment jbsFragment = MyLikeFragment.newInstance(jbs_bundle);

        // The order of these adds must match the tabs array, or titles and pages will not
        // correspond.
        fragments.add(zjFragment);
        fragments.add(scFragment);
        fragments.add(csFragment);
        fragments.add(jbsFragment);

        // Must run after the list is filled, since the pager adapter reads fragments for its count
        // and pages.
        initTabLayout();
    }

    private void initTabLayout() {
        for (String tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        // getCount returns fragments.size(), which is 4 here. Every fragment comes from the list
        // built above.
        viewpageIncome.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        // Once linked, the tab labels come from getPageTitle, which reads the same tabs array as
        // the loop above.
        tabLayout.setupWithViewPager(viewpageIncome);

    }
}
