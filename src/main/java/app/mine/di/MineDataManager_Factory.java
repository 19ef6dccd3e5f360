/*
 * Builds a MineDataManager. get() takes the view and the user info repository from their providers
 * and passes them to the constructor. It then runs the members injector on the new object, so the
 * inherited fields are filled before the object is returned. Each get() makes a new instance.
 * DaggerNewMineComponent wraps this factory in DoubleCheck to keep one per component.
 */
package app.mine.di;

import com.evratix.thinksnsplus.modules.home.mine.MineContract;

import app.di.factory.UserInfoRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineDataManager_Factory implements Factory<MineDataManager> {
    private final MembersInjector<MineDataManager> membersInjector;
    private final Provider<MineContract.View> rootViewProvider;
    private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

    public MineDataManager_Factory(MembersInjector<MineDataManager> membersInjector, Provider<MineContract.View> rootViewProvider, Provider<UserInfoRepository2> userInfoRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    }

    @Override
    public MineDataManager get() {
        // Constructor arguments come first and field injection second.
        // MembersInjectors.injectMembers returns the same instance it was given after injecting
        // it.
        return MembersInjectors.injectMembers(membersInjector, new MineDataManager(rootViewProvider.get(), userInfoRepositoryProvider.get()));
    }

    public static Factory<MineDataManager> create(MembersInjector<MineDataManager> membersInjector, Provider<MineContract.View> rootViewProvider, Provider<UserInfoRepository2> userInfoRepositoryProvider) {
        return new MineDataManager_Factory(membersInjector, rootViewProvider, userInfoRepositoryProvider);
    }
}
