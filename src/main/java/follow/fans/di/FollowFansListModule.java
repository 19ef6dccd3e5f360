/*
 * Dagger module that keeps the view given at construction and returns that same object each time
 * the graph asks for the contract's view.
 */
package follow.fans.di;

import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FollowFansListModule {
    private FollowFansListContract.View view;

    public FollowFansListModule(FollowFansListContract.View view) {
        this.view = view;
    }

    @Provides
    public FollowFansListContract.View getView() {
        return this.view;
    }
}
