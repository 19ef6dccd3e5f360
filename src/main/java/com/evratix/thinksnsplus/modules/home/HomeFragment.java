/*
 * Hosts the five home tabs in a NoPullViewPager above a bottom bar. initView injects the fragment
 * and registers each tab's page through addPage, which records in mTabPages the page index for
 * that tab. It then installs the adapter and keeps every page alive. A bottom-bar click maps its
 * view id to a tab index, and checkBottomItem moves the pager to that tab's page and marks only
 * that tab's icon and title as selected.
 */
package com.evratix.thinksnsplus.modules.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.widget.NoPullViewPager;
import com.evratix.thinksnsplus.modules.home.car.CarMainFragment;
import com.evratix.thinksnsplus.modules.home.diagnose.DiagnoseFragment;
import com.evratix.thinksnsplus.modules.home.main.MainFragment;
import com.evratix.thinksnsplus.modules.home.message.MessageCenterFragment;
import com.evratix.thinksnsplus.modules.home.mine.NewMineFragment;
import com.evratix.thinksnsplus.base.AppApplication;

import app.home.injection.HomeModule;

import com.renvenix.data.api2.RemoteRepository;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The main screen: a ViewPager of the home tabs and the bottom bar that switches them. A tab's
 * page is the fragment at index mTabPages[tab] in mFragmentList.
 */
public class HomeFragment extends TSFragment<HomeContract.Presenter> implements HomeContract.View {
    /**
     * These view fields are public and not assigned here. initView and checkBottomItem dereference
     * mVpHome and the five icons and titles, so all of them must be bound before initView runs.
     */
    public ImageView mIvCarMain;
    public TextView mTvCarMain;
    public ImageView mIvFind;
    public TextView mTvFind;
    public ImageView mIvMessage;
    public View mVMessageTip;
    public TextView mTvMessage;
    public ImageView mIvMine;
    public View mVMineTip;
    public TextView mTvMine;
    public NoPullViewPager mVpHome;
    public LinearLayout mLlBottomContainer;
    public ImageView mIvDiagnose;
    public TextView mTvDiagnose;
    public View dividerCarMain;
    public View dividerDiagnose;
    public View dividerFind;
    public View dividerMessage;
    public View divderMine;
    public View dividerShop;

    /**
     * These four fields are filled when initView calls inject, so they are null before that call.
     */
    @Inject
    RemoteRepository dataService;
    @Inject
    UserRepository2 adRepository;
    @Inject
    LocalDataSource2 userInfoLocalSource;
    @Inject
    HomePresenter homePresenter;

    /**
     * Pages in pager order. Only addPage fills this list, and it does so before the adapter is
     * set, so the adapter's count matches the list from the start.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    /** Page of each tab (ll_car_main, ll_diagnose, ll_find, ll_message, ll_mine); -1: the tab has no page. */
    private final int[] mTabPages = {-1, -1, -1, -1, -1};

    public static HomeFragment newInstance(Bundle args) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Injection runs before the pages are built, and this fragment is passed to HomeModule.
        DaggerHomeComponent.builder().setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setHomeModule(new HomeModule(this)).build().inject(this);
        // Tab indices follow the order of the bottom-bar ids in onClick. Each call here gets the
        // next free page, so tabs map to pages one to one; for example, tab 2 maps to page 2,
        // which is MainFragment.
        addPage(0, new CarMainFragment());
        addPage(1, new DiagnoseFragment());
        addPage(2, MainFragment.newInstance(null));
        addPage(3, new MessageCenterFragment());
        addPage(4, new NewMineFragment());
        // getItem returns the stored instance for each position, so the adapter never creates
        // fragments of its own.
        mVpHome.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        // A limit equal to the page count (5) keeps every page attached, so switching tabs never
        // recreates a page.
        mVpHome.setOffscreenPageLimit(mFragmentList.size());
        // Starts on tab 0 with its icon and title selected.
        checkBottomItem(0);
    }

    /** Makes page the next page of the pager and tab's page; called in initView before the adapter is set. */
    private void addPage(int tab, Fragment page) {
        mTabPages[tab] = mFragmentList.size();
        mFragmentList.add(page);
    }

    @Override
    public void initData() {
    }

    /**
     * Clicks with any other id are ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_car_main) {
            checkBottomItem(0);
        } else if (id == R.id.ll_diagnose) {
            checkBottomItem(1);
        } else if (id == R.id.ll_find) {
            checkBottomItem(2);
        } else if (id == R.id.ll_message) {
            checkBottomItem(3);
        } else if (id == R.id.ll_mine) {
            checkBottomItem(4);
        }
    }

    /**
     * Shows the page of tab position (a tab without a page leaves the pager as it is) and marks that tab selected.
     */
    private void checkBottomItem(int position) {
        if (mTabPages[position] >= 0) {
            // false turns off the scroll animation, so the tab switch is immediate.
            mVpHome.setCurrentItem(mTabPages[position], false);
        }
        // The arrays line up with tab indices 0 to 4. A position outside that range already fails
        // at the mTabPages lookup above.
        View[] tabs = {mIvCarMain, mIvDiagnose, mIvFind, mIvMessage, mIvMine};
        TextView[] titles = {mTvCarMain, mTvDiagnose, mTvFind, mTvMessage, mTvMine};
        for (int i = 0; i < tabs.length; i++) {
            // Exactly one icon and one title end up selected; for example, position 3 selects the
            // message icon and title and clears the other four.
            tabs[i].setSelected(i == position);
            titles[i].setSelected(i == position);
        }
    }
}
