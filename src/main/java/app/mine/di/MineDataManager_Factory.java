package app.mine.di;

import com.evratix.thinksnsplus.modules.home.mine.MineContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineDataManager_Factory implements Factory<MineDataManager> {
    private final MembersInjector<MineDataManager> membersInjector;
    private final Provider<MineContract.View> rootViewProvider;

    public MineDataManager_Factory(MembersInjector<MineDataManager> membersInjector, Provider<MineContract.View> rootViewProvider) {
        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public MineDataManager get() {
        return MembersInjectors.injectMembers(membersInjector, new MineDataManager(rootViewProvider.get()));
    }

    public static Factory<MineDataManager> create(MembersInjector<MineDataManager> membersInjector, Provider<MineContract.View> rootViewProvider) {
        return new MineDataManager_Factory(membersInjector, rootViewProvider);
    }
}
