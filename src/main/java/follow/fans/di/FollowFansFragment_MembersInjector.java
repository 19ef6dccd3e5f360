/*
 * Sets the fragment's presenter field from a provider, either through an injector instance that
 * holds the provider or through a static helper that is handed the provider on each call. Both
 * paths call get() at injection time, so the fragment receives whatever the provider yields at
 * that moment.
 */
package follow.fans.di;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FollowFansFragment_MembersInjector implements MembersInjector<FollowFansFragment> {
    private final Provider<FollowFansListPresenter> presenterProvider;

    public FollowFansFragment_MembersInjector(Provider<FollowFansListPresenter> mFollowFansListPresenterProvider) {
        this.presenterProvider = mFollowFansListPresenterProvider;
    }

    public static MembersInjector<FollowFansFragment> create(Provider<FollowFansListPresenter> mFollowFansListPresenterProvider) {
        return new FollowFansFragment_MembersInjector(mFollowFansListPresenterProvider);
    }

    public static void injectPresenter(FollowFansFragment followFansFragment, Provider<FollowFansListPresenter> mFollowFansListPresenterProvider) {
        followFansFragment.mPresenter = mFollowFansListPresenterProvider.get();
    }

    @Override // dagger.MembersInjector
    public void injectMembers(FollowFansFragment instance) {
        // A null fragment fails fast with a NullPointerException before the provider is touched.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.mPresenter = this.presenterProvider.get();
    }
}
