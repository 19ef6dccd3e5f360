/*
 * Builds, from one AppComponent, the objects that PictureTollFragment needs and injects them into
 * the fragment. The builder must receive an AppComponent before build(). initialize then wires the
 * providers in dependency order. The Application and RemoteServiceManager come from the
 * AppComponent through null-checking factories, and two DAOs are made from the Application. Those
 * DAOs feed a members injector for SystemRepository, and the repository provider is handed to the
 * fragment's injector. inject only delegates to that injector, so every call goes through the
 * whole provider chain again to get a SystemRepository.
 */
package app.inject.pictureToll;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.dynamic.send.picture_toll.PictureTollComponent;
import com.evratix.thinksnsplus.modules.dynamic.send.picture_toll.PictureTollFragment;

import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.dao.SessionDao;
import app.di.dao.SessionDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for PictureTollFragment. Its only output is a SystemRepository, built from DAOs and a
 * RemoteServiceManager that come from the AppComponent.
 */
public final class DaggerPictureTollComponent implements PictureTollComponent {
    private Provider<Application> contextProvider;

    private Provider<UserInfoBeanGreenDao> userInfoDaoProvider;

    private Provider<SessionDao> sessionDaoProvider;

    private MembersInjector<SystemRepository> systemRepositoryInjector;

    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<SystemRepository> systemRepositoryProvider;

    private MembersInjector<PictureTollFragment> pictureTollFragmentInjector;

    /**
     * Private, so the only way in is builder().build(), which has already made sure appComponent
     * is not null before initialize runs.
     */
    private DaggerPictureTollComponent(PictureTollComponentBuilder builder) {

        initialize(builder);
    }

    public static PictureTollComponentBuilder builder() {
        return new PictureTollComponentBuilder();
    }

    private void initialize(final PictureTollComponentBuilder builder) {

        this.contextProvider =
                new Factory<Application>() {
                    // The AppComponent is read from the builder once, when this factory object is
                    // created, so later changes to the builder do not reach it. get() calls
                    // Application() on every request and turns a null result into a
                    // NullPointerException with this message.
                    private final AppComponent appComponent =
                            PictureTollComponentBuilder.getAppComponent(builder);

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Both DAO factories get MembersInjectors.noOp(), a Dagger injector that does nothing,
        // plus the context provider rather than a fixed Application.
        this.userInfoDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

        this.sessionDaoProvider = SessionDao_Factory.create(MembersInjectors.noOp(), contextProvider);

        // Must come after both DAO providers are assigned, because create receives the current
        // field values; if this line moved up, it would be passed null.
        this.systemRepositoryInjector =
                SystemRepository_MembersInjector.create(userInfoDaoProvider, sessionDaoProvider);

        // Gets the RemoteServiceManager from the AppComponent, with the same null check as the context
        // factory.
        this.serviceManagerProvider =
                new Factory<RemoteServiceManager>() {
                    private final AppComponent appComponent =
                            PictureTollComponentBuilder.getAppComponent(builder);

                    @Override
                    public RemoteServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Needs systemRepositoryInjector, serviceManagerProvider and contextProvider, so all three
        // must already be assigned at this point.
        this.systemRepositoryProvider =
                SystemRepositoryFactory.create(
                        systemRepositoryInjector, serviceManagerProvider, contextProvider);

        // The fragment injector is the last link and the only one that inject uses directly.
        this.pictureTollFragmentInjector =
                PictureTollFragment_MembersInjector.create(systemRepositoryProvider);
    }

    @Override
    public void inject(PictureTollFragment injectData) {
        pictureTollFragmentInjector.injectMembers(injectData);
    }

    public static final class PictureTollComponentBuilder {
        private AppComponent appComponent;

        private PictureTollComponentBuilder() {}

        /**
         * This static accessor lets the anonymous factories in initialize read the builder's
         * private field.
         */
        public static AppComponent getAppComponent(PictureTollComponentBuilder builder) {
            return builder.appComponent;
        }

        public PictureTollComponentBuilder setAppComponent(AppComponent appComponent) {
            // Null is rejected at set time, so the check in build() only catches the case where
            // setAppComponent was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming AppComponent if it was never set. Otherwise it
         * returns a new component, so each build() call wires its own separate set of providers.
         */
        public PictureTollComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPictureTollComponent(this);
        }
    }
}
