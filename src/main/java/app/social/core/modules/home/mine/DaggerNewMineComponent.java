/*
 * Wires the Mine tab. A Builder collects an AppComponent and a MineModule, build() checks both,
 * and initialize() assembles providers from them. Application and RemoteServiceManager are read
 * from AppComponent on each get(), and the repository and DAO factories are built on top of them.
 * MineDataManager is constructed, field-injected and cached once per component by DoubleCheck.
 * inject() hands that cached instance to NewMineFragment through its members injector.
 */
package app.social.core.modules.home.mine;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.modules.home.mine.NewMineFragment;
import com.evratix.thinksnsplus.modules.home.mine.NewMineFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.home.mine.NewMinePresenterComponent;

import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.UserInfoRepositoryFactory;
import app.mine.di.MineDataManager;
import app.mine.di.MineDataManager_Factory;
import app.mine.di.MineDataManager_MembersInjector;
import app.mine.di.MineModule;
import app.mine.di.MineModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewMineComponent implements NewMinePresenterComponent {
    private Provider<Application> applicationProvider;
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<MineDataManager> mineDataManagerProvider;
    private MembersInjector<NewMineFragment> newMineFragmentMembersInjector;

    /**
     * The constructor is private, so an instance exists only through Builder.build(), after both
     * inputs have been checked.
     */
    private DaggerNewMineComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Captures the builder's AppComponent when initialize runs. Each get() then calls
        // Application() on it and throws if that returns null.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Same pattern for RemoteServiceManager. The auth, comment, system and user info
        // repository factories below all take this provider.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.applicationComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // One MineDataManager per component: the fragment's mineDataManager and mPresenter are the same object.
        this.mineDataManagerProvider = DoubleCheck.provider(MineDataManager_Factory.create(
                MineDataManager_MembersInjector.create(
                        applicationProvider,
                        AuthRepositoryFactory.create(MembersInjectors.noOp(), serviceManagerProvider),
                        CommentRepositoryFactory.create(MembersInjectors.noOp(), serviceManagerProvider),
                        UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider),
                        WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider),
                        SystemRepositoryFactory.create(MembersInjectors.noOp(), serviceManagerProvider, applicationProvider)),
                MineModule_ProvideViewFactory.create(builder.mineModule),
                UserInfoRepositoryFactory.create(MembersInjectors.noOp(), serviceManagerProvider)));
        // The fragment injector receives the caching provider, so every inject() on this component
        // hands fragments the same MineDataManager.
        this.newMineFragmentMembersInjector = NewMineFragment_MembersInjector.create(mineDataManagerProvider);
    }

    @Override
    public void inject(NewMineFragment injectData) {
        newMineFragmentMembersInjector.injectMembers(injectData);
    }

    public static final class Builder {
        private MineModule mineModule;
        private AppComponent applicationComponent;

        private Builder() {}

        public Builder applicationComponent(AppComponent applicationComponent) {
            // A null argument throws NullPointerException here. build() therefore sees null only
            // when a setter was never called.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public Builder mineModule(MineModule mineModule) {
            this.mineModule = Preconditions.checkNotNull(mineModule);
            return this;
        }

        public NewMinePresenterComponent build() {
            // Both inputs are required. A missing one fails with IllegalStateException naming its
            // class, before any provider is created.
            if (mineModule == null) {
                throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNewMineComponent(this);
        }
    }
}
