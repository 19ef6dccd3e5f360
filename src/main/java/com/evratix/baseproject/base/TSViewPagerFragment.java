/*
 * Base screen that lays a pager of child fragments under its own tab bar and hides the standard
 * toolbar. initView wires everything once. The adapter takes the pages from initFragments, the
 * pager takes the adapter and its offscreen limit, and then the tab bar is tied to the pager with
 * the titles from initTitles. Subclasses tune the tabs through the overridable hooks.
 */
package com.evratix.baseproject.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.R;
import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.common.mvp.i.IBasePresenter;

import java.util.List;

/**
 * A screen of pages (initFragments) under a tab bar of their titles (initTitles).
 */
public abstract class TSViewPagerFragment<P extends IBasePresenter> extends TSFragment<P> {
    protected TabSelectView mTsvToolbar;
    protected ViewPager mVpFragment;
    protected View mVShadow;
    protected List<Fragment> mFragmentList;
    protected TSViewPagerAdapter tsViewPagerAdapter;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    protected abstract List<String> initTitles();

    protected abstract List<Fragment> initFragments();

    /** Pages kept alive on each side of the current one. */
    protected int getOffsetPage() {
        return 1;
    }

    /** Space in px between the tabs. */
    protected int tabSpacing() {
        return getResources().getDimensionPixelOffset(R.dimen.spacing_big_large);
    }

    /** Whether the current tab shows bigger. */
    protected boolean getIsNeedChooseItemToBig() {
        return false;
    }

    /**
     * Works only after initView, because mTsvToolbar is null until then.
     */
    protected void setTabListener(TabSelectView.TabClickListener listener) {
        mTsvToolbar.setTabClickListener(listener);
    }

    @Override
    protected void initView(View rootView) {
        mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar);
        mVpFragment = rootView.findViewById(R.id.vp_fragment);
        mVShadow = rootView.findViewById(R.id.v_shadow);
        // The child fragment manager is used because the pages are nested in this fragment and
        // follow its lifecycle.
        tsViewPagerAdapter = new TSViewPagerAdapter(getChildFragmentManager());
        tsViewPagerAdapter.bindData(initFragments());
        mVpFragment.setAdapter(tsViewPagerAdapter);
        mVpFragment.setOffscreenPageLimit(getOffsetPage());
        // By this point the pager already has its adapter and pages, and titles, spacing and the
        // enlarge flag come from the hooks above.
        mTsvToolbar.initTabView(mVpFragment, initTitles(), tabSpacing(), getIsNeedChooseItemToBig());
        // The tab bar's left button runs setLeftClick from TSFragment.
        mTsvToolbar.setLeftClickListener(v -> setLeftClick());
    }
}
