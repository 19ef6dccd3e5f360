/*
 * A list page that shows one user's followers or followings. newInstance stores the bundle as
 * arguments, and initView injects a presenter built around this view before the base list setup
 * runs. The adapter and the presenter read the page type and user id back through getPageType and
 * getUserId.
 */
package follow.fans.di;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansAdapter;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;
import com.us.evtavo.R;

import dagger.internal.MembersInjectors;

/**
 * A page of FollowFansPagerFragment: the users of "page_data" (a user id) that "page_type" names,
 * 0 followers and 1 followings.
 */
public class FollowFansFragment extends TSListFragment<FollowFansListContract.Presenter, UserInfoBean>
        implements FollowFansListContract.View {

    public static FollowFansFragment newInstance(Bundle bundle) {
        FollowFansFragment fragment = new FollowFansFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // The presenter is built by hand from the generated factories, with a module holding this
        // view. This runs before super.initView, so mPresenter is set before the base setup.
        FollowFansFragment_MembersInjector.create(FollowFansListPresenter_Factory.create(MembersInjectors.noOp(),
                FollowFansListModule_ProvideViewFactory.create(new FollowFansListModule(this)))).injectMembers(this);
        super.initView(rootView);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new FollowFansAdapter(getContext(), R.layout.item_follow_fans, mListDatas, getPageType(), mPresenter);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    public int getPageType() {
        // This needs the arguments set by newInstance. getInt returns 0 when the key is missing,
        // which selects the followers page.
        return getArguments().getInt("page_type");
    }

    @Override
    public long getUserId() {
        // getLong returns 0 when "page_data" is missing.
        return getArguments().getLong("page_data");
    }
}
