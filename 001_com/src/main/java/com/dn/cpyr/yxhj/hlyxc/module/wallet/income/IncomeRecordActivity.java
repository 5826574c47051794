/*
 * Screen with two tabs of income records: each tab holds an IncomeFragment, one of type "0" and
 * one of type "1". A ViewPager holds the fragments, and the TabLayout is linked to it. Showing the
 * page and each tab selection send TJUtils events.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.income;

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

public class IncomeRecordActivity extends BaseActivity {


    @BindView(R.id.viewpage_income)
    ViewPager viewpageIncome;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Pager pages in order; the position here must match the title at the same index in tabs.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles by position: index 0 is the type "0" fragment, index 1 the type "1" fragment.
     */
    private String[] tabs = new String[]{"红包明细", "金币明细"};

    @Override
    public int layoutId() {
        return R.layout.activity_income_record_actviity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewData() {
        TJUtils.onEvent(this, "onAppIncomePageShow");

        setToolTitle("收益明细");
        // setType is called before the fragments are attached, so their first load uses the right
        // type.
        IncomeFragment fragment1 = new IncomeFragment();
        fragment1.setType("0");
        IncomeFragment fragment2 = new IncomeFragment();
        fragment2.setType("1");

        fragments.add(fragment1);
        fragments.add(fragment2);

        // Needs fragments filled first, because the adapter reads fragments.size() and
        // fragments.get(position).
        initTabLayout();
    }

    /**
     * Adds tabs, sets the pager adapter, links the tabs to the pager and attaches the selection
     * listener.
     */
    private void initTabLayout(){
        for (String title : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        // FragmentPagerAdapter keeps the fragments it has created in the FragmentManager; getItem
        // is asked only for positions it has not created yet.
        viewpageIncome.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so the visible
        // titles come from tabs through the adapter.
        tabLayout.setupWithViewPager(viewpageIncome);
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 sends the red-detail event and any other position sends the
                // gold-detail event.
                if(tab.getPosition() == 0){
                    TJUtils.onEvent(IncomeRecordActivity.this, "onAppRedDetailTabBtnClick");
                }else{
                    TJUtils.onEvent(IncomeRecordActivity.this, "onAppGoldDetailTabBtnClick");

                }

                // Moves the pager to the selected tab's page as well.
                viewpageIncome.setCurrentItem(tab.getPosition());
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
