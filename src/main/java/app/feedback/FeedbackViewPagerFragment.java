/*
 * Hosts the three feedback pages (car feedback, diagnostic log history and offline feedback) in a
 * tabbed view pager with a toolbar that has no back button. initFragments builds the page list
 * once, and initTitles gives the tab labels in the same order. Visibility changes are passed down
 * to every page, which lets CarFeedbackFragment reload its list when the pager becomes visible.
 */
package app.feedback;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvenix.x431.diag.R;
import com.evratix.baseproject.base.TSViewPagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedbackViewPagerFragment extends TSViewPagerFragment {

    public static FeedbackViewPagerFragment newInstance() {
        return new FeedbackViewPagerFragment();
    }

    public int getCurrentPageIndex() {
        // Index follows the initFragments order: 0 is car feedback, 1 is history, 2 is offline
        // feedback.
        return mVpFragment.getCurrentItem();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_diagnose_feedback_viewpager;
    }

    @Override
    public List<Fragment> initFragments() {
        // Built only once, so repeated calls return the same page instances and their state.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(Fragment.instantiate(mActivity, CarFeedbackFragment.class.getName()));
            mFragmentList.add(Fragment.instantiate(mActivity, DiagHistoryListFragment.class.getName()));
            mFragmentList.add(Fragment.instantiate(mActivity, OfflineFeedbackFragment.class.getName()));
        }
        return mFragmentList;
    }

    @Override
    public List<String> initTitles() {
        // Titles must stay in the same order as the fragments in initFragments, or tabs get the
        // wrong labels.
        return Arrays.asList(getString(R.string.setting_onekey_feedback_txt), getString(R.string.diagloghistory_btn), getString(R.string.offline_feedback_manager));
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        //去掉返回键
        mTsvToolbar.setLeftImg(0);
    }

    @Override
    public String setCenterTitle() {
        return getString(R.string.feedback);
    }

    @Override
    public int setLeftImg() {
        return R.mipmap.topbar_white;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the hint to each page; entries that are not Fragments are skipped.
        if (mFragmentList != null && !mFragmentList.isEmpty()) {
            for (Object fragment : mFragmentList) {
                if (fragment instanceof Fragment) {
                    ((Fragment) fragment).setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }

    @Override
    public int tabSpacing() {
        return getResources().getDimensionPixelOffset(com.evratix.baseproject.R.dimen.spacing_big_large);
    }

    @Override
    public int getOffsetPage() {
        return 2;
    }

    @Override
    public boolean showToolbar() {
        return true;
    }
}
