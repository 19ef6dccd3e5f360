/*
 * Fills the mineDataManager field of a DriverMineFragment with the MineDataManager from the
 * provider given to create or the constructor, and throws NullPointerException instead when the
 * fragment passed in is null.
 */
package app.mine.di;

import com.evratix.thinksnsplus.modules.home.mine.DriverMineFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverMineFragment_MembersInjector implements MembersInjector<DriverMineFragment> {
    private final Provider<MineDataManager> presenterProvider;

    public DriverMineFragment_MembersInjector(Provider<MineDataManager> mMinePresenterProvider) {
        this.presenterProvider = mMinePresenterProvider;
    }

    public static MembersInjector<DriverMineFragment> create(Provider<MineDataManager> mMinePresenterProvider) {
        return new DriverMineFragment_MembersInjector(mMinePresenterProvider);
    }

    @Override
    public void injectMembers(DriverMineFragment instance) {
        if (instance != null) {
            // get runs on every injection, so whether fragments share one MineDataManager depends
            // on the provider supplied.
            instance.mineDataManager = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
