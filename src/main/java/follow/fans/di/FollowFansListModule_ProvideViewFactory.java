/*
 * Adapts the module's view getter to the Provider interface so other factories can request the
 * view lazily; get() and the static helper both read the module's stored view.
 */
package follow.fans.di;

import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowFansListModule_ProvideViewFactory implements Factory<FollowFansListContract.View> {
    private final FollowFansListModule module;

    public FollowFansListModule_ProvideViewFactory(FollowFansListModule module) {
        this.module = module;
    }

    public static Factory<FollowFansListContract.View> create(FollowFansListModule module) {
        return new FollowFansListModule_ProvideViewFactory(module);
    }

    public static FollowFansListContract.View proxyProvideView(FollowFansListModule followFansListModule) {
        return followFansListModule.getView();
    }

    @Override // javax.inject.Provider
    public FollowFansListContract.View get() {
        // A null view stored in the module is rejected here with a NullPointerException, whereas
        // proxyProvideView returns it unchecked.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
