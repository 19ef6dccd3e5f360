/*
 * Two-tab pager whose pages are both built from the same list fragment class, titled followers and
 * following. Its arguments supply the user id under "page_data", which is copied into each page's
 * bundle, and the starting tab under "page_type", which is selected after the view is set up. It
 * also overrides the base pager's toolbar and status-bar flags.
 */
package follow.fans.di;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;
import com.fenrerix.video.R;

import java.util.ArrayList;
import java.util.List;

public class FollowFansPagerFragment extends TSViewPagerFragment<FollowFansListContract.Presenter> {

    public static FollowFansPagerFragment newInstance(Bundle bundle) {
        FollowFansPagerFragment followFansPagerFragment = new FollowFansPagerFragment();
        followFansPagerFragment.setArguments(bundle);
        return followFansPagerFragment;
    }

    private void restoreCurrentPage() {
        // The arguments must have been set, as newInstance does with a non-null bundle, or this
        // throws; a missing page_type key reads as 0 and selects the first tab.
        int pageType = getArguments().getInt("page_type");
        mVpFragment.setCurrentItem(pageType);
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public List<String> initTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.followers));
        titles.add(getString(R.string.following));
        return titles;
    }

    @Override
    public List<Fragment> initFragments() {
        // The list is built only once per fragment instance, so later calls return the same pages.
        if (mFragmentList == null) {
            long userId = getArguments().getLong("page_data");
            mFragmentList = new ArrayList<>();
            Bundle bundleFollower = new Bundle();
            // Page type 0 pairs with the first title and 1 with the second, the same indices that
            // restoreCurrentPage passes to setCurrentItem.
            bundleFollower.putInt("page_type", 0);
            bundleFollower.putLong("page_data", userId);
            mFragmentList.add(FollowFansFragment.newInstance(bundleFollower));

            Bundle bundleFans = new Bundle();
            bundleFans.putInt("page_type", 1);
            bundleFans.putLong("page_data", userId);
            mFragmentList.add(FollowFansFragment.newInstance(bundleFans));
        }

        return mFragmentList;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        restoreCurrentPage();
    }

    @Override
    public int getOffsetPage() {
        // Returns 2, the same as the number of pages built in initFragments.
        return 2;
    }

    @Override
    public boolean setUseSatusbar() {
        return false;
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public boolean setStatusbarGrey() {
        return true;
    }

    @Override
    public boolean setStatusBarView() {
        return true;
    }
}
