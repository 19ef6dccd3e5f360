/*
 * Builds a presenter in two steps: the constructor receives the view pulled from the view
 * provider, then the members injector fills the presenter's fields before the presenter is
 * returned.
 */
package follow.fans.di;

import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowFansListPresenter_Factory implements Factory<FollowFansListPresenter> {
    private final MembersInjector<FollowFansListPresenter> membersInjector;
    private final Provider<FollowFansListContract.View> viewProvider;

    public FollowFansListPresenter_Factory(MembersInjector<FollowFansListPresenter> followFansListPresenterMembersInjector, Provider<FollowFansListContract.View> rootViewProvider) {
        this.membersInjector = followFansListPresenterMembersInjector;
        this.viewProvider = rootViewProvider;
    }

    public static Factory<FollowFansListPresenter> create(MembersInjector<FollowFansListPresenter> followFansListPresenterMembersInjector, Provider<FollowFansListContract.View> rootViewProvider) {
        return new FollowFansListPresenter_Factory(followFansListPresenterMembersInjector, rootViewProvider);
    }

    @Override // javax.inject.Provider
    public FollowFansListPresenter get() {
        // Field injection runs only after construction, so the presenter constructor cannot see
        // any of the injected fields such as the repositories; every get() call creates a new
        // presenter.
        return MembersInjectors.injectMembers(this.membersInjector, new FollowFansListPresenter(this.viewProvider.get()));
    }
}
