/*
 * Feedback screen built on TSViewPagerFragment, with a toolbar and three tabs: one-key feedback,
 * diagnostic log history, and offline feedback management. The overrides supply the toolbar style,
 * the title and the tab titles, and initFragments supplies the pages in the same order as the
 * titles. Visibility hints are passed on to every page, which lets the one-key feedback tab
 * refresh its car list when the pager is shown.
 */
package com.renvenix.feedback;

import androidx.fragment.app.Fragment;
import android.view.View;

import com.renvenix.x431.diag.R;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.evratix.baseproject.base.TSViewPagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 意见反馈页面
 */
public class FeedbackViewPagerFragment extends TSViewPagerFragment implements EaseConversationListFragment.EaseConversationListItemClickListener {
   
    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected int setToolBarBackgroud() {
        return  R.color.tool_bar_bg;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    @Override
    protected boolean setStatusbarGrey() {
        return false;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected int setLeftImg() {
        return R.mipmap.topbar_back_white;
    }

    public static FeedbackViewPagerFragment newInstance() {
        return new FeedbackViewPagerFragment();
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.feedback);
    }

    /**
     * The index follows the order in initFragments: 0 is one-key feedback, 1 is log history and 2
     * is offline feedback.
     */
    public int getCurrentPosition() {
        return mVpFragment.getCurrentItem();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_diagnose_feedback_viewpager;
    }

    @Override
    protected List<String> initTitles() {
        // The order here must match initFragments, because each title labels the page at the same
        // index.
        return Arrays.asList(getString(R.string.setting_onekey_feedback_txt),
                getString(R.string.diagloghistory_btn),
                getString(R.string.offline_feedback_manager));
    }

    @Override
    protected int tabSpacing() {
        return getResources().getDimensionPixelOffset(com.evratix.baseproject.R.dimen.spacing_big_large);
    }

    @Override
    protected List<Fragment> initFragments() {
        // The list is built only once, so later calls return the same fragment instances instead
        // of creating new ones.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(Fragment.instantiate(mActivity, DiagnoseFeedbackDiagFragment.class
                    .getName()));
            mFragmentList.add(Fragment.instantiate(mActivity, DiagnoseFeedbackHistoryFragment.class
                    .getName()));
              mFragmentList.add(Fragment.instantiate(mActivity, OfflineFeedbackFragment.class
                          .getName()));
        }
        return mFragmentList;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Runs after the base setup, so the left image of 0 is the last value set on the toolbar.
        mTsvToolbar.setLeftImg(0);
    }
   
    @Override
    protected int getOffsetPage() {
        // Hands the value 2 to the base class, which reads it through this override.
        return 2;
    }

  

    @Override
    public void onListItemClicked(EMConversation conversation) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    	 super.setUserVisibleHint(isVisibleToUser);
    	 // Before initFragments has run, no pages exist to pass the hint to.
    	 if(mFragmentList == null || mFragmentList.isEmpty()
    			 ) {
    		 return;
    	 }
    	 // Every page gets the same flag, so each child reacts as if it were shown or hidden
    	 // together with this pager.
    	 for (Object object : mFragmentList) {
    		 if(object instanceof Fragment) {
    			  ((Fragment)object).setUserVisibleHint(isVisibleToUser);
    		 }
		}
        
    }
}
