/*
 * Hosts a three-page pager of game cleanup lists. initViewData builds three CleanFragment pages,
 * each given an "order" argument, and then initTabLayout joins them to the tabs titles through a
 * FragmentPagerAdapter and the TabLayout. The fragments list and the tabs array are read by the
 * same position, so index i of each describes the same page. Each tab selection is reported
 * through TJUtils with that tab's title.
 */
package com.dn.cpyr.yxhj.hlyxc.module.personal.clean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TJUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CleanActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_page)
    ViewPager view_page;

    /**
     * Pages in tab order. The list is filled once in initViewData and read by the pager adapter,
     * so it must be filled before initTabLayout sets that adapter.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Page titles by position. The array needs at least as many entries as fragments, because
     * getPageTitle and onTabSelected index it with pager positions.
     */
    private String[] tabs = new String[]{"最近", "大小", "金币数"};

    @Override
    public int layoutId() {
        return R.layout.activity_clean;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initViewData() {
        setToolTitle("清理缓存");

        // The pages pass order values 0, 4 and 3, in that sequence. CleanFragment reads each value
        // from its arguments and hands it to the presenter's getLocalDbData.
        Bundle bundle0 = new Bundle();
        bundle0.putInt("order", 0);
        CleanFragment cleanFragment0 = CleanFragment.newInstance(bundle0);


        Bundle bundle4 = new Bundle();
        bundle4.putInt("order", 4);
        CleanFragment cleanFragment1 = CleanFragment.newInstance(bundle4);

        Bundle bundle3 = new Bundle();
        bundle3.putInt("order", 3);
        CleanFragment cleanFragment2 = CleanFragment.newInstance(bundle3);

        fragments.add(cleanFragment0);
        fragments.add(cleanFragment1);
        fragments.add(cleanFragment2);

        initTabLayout();
    }

    /**
     * Starts nothing when the caller's class name already equals CleanActivity's, so calling this
     * from the screen itself does not open a second copy.
     */
    public static void goCleanActivity(Context context) {
        String name = CleanActivity.class.getName();
        if (!context.getClass().getName().equals(name)) {
            Intent intent = new Intent(context, CleanActivity.class);
            context.startActivity(intent);
        }
    }

    private void initTabLayout() {

        for (String tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }

        // getItem returns the prebuilt instances by index rather than creating new ones, and
        // getCount follows the fragments list.
        view_page.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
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

        // Links the tabs and the pager, so a tab tap changes the page and a swipe changes the
        // selected tab.
        tabLayout.setupWithViewPager(view_page);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The position indexes tabs, so the logged value is the selected page's title.
                TJUtils.onEvent(getTargetActivity(), "onAppCleanPageSortClick", tabs[position]);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
