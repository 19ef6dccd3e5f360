/*
 * Sets the presenter field of a MineFragment from the MineDataManager provider given to create or
 * the constructor, and throws NullPointerException instead when the fragment is null.
 */
package app.mine.di;

import com.evratix.thinksnsplus.modules.home.mine.MineFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
    private final Provider<MineDataManager> presenterProvider;

    public MineFragment_MembersInjector(Provider<MineDataManager> mMinePresenterProvider) {
        this.presenterProvider = mMinePresenterProvider;
    }

    public static MembersInjector<MineFragment> create(Provider<MineDataManager> mMinePresenterProvider) {
        return new MineFragment_MembersInjector(mMinePresenterProvider);
    }

    @Override
    public void injectMembers(MineFragment instance) {
        if (instance != null) {
            // MineComponent passes a DoubleCheck-wrapped provider here, so each fragment injected
            // through one MineComponent receives the same MineDataManager.
            instance.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
