/*
 * Dagger module that holds the RewardContract.View given to its constructor and returns that same
 * view from its provides method.
 */
package app.wallet.reward.di;

import com.evratix.thinksnsplus.modules.wallet.reward.RewardContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RewardPresenterModule {
    private final RewardContract.View rewardView;
    public RewardPresenterModule(RewardContract.View view) {
        rewardView = view;

    }

    @Provides
    public RewardContract.View provideRewardView() {
        return rewardView;
    }
}
