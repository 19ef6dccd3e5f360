/*
 * Sets up the process when the app starts. onCreate records the instance, starts logging and the
 * file downloader, and registers the router's route groups. It then builds the app-wide component
 * and stores it in AppComponentHolder. The component keeps one lazily built RemoteServiceManager
 * holding the Retrofit clients, and each inject method wraps it in repository factories and DAOs
 * for one object. The static getters return the instance set in onCreate, so before onCreate they
 * give null, and getAuthBean fails.
 */
package com.evratix.thinksnsplus.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.*;
import com.elvishew.xlog.XLog;
import com.liulishuo.filedownloader.FileDownloader;
import com.evratix.baseproject.base.TSApplication;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.comment.CommonCommentClient;
import com.evratix.thinksnsplus.data.source.remote.*;
import com.evratix.thinksnsplus.modules.guide.GuideViewModel;
import com.renvenix.data.api.ApiService;
import com.renvenix.data.api.RemoteRepository;
import diagnose.cloud.CloudRepositoryFactory;

import app.di.factory.AuthRepository2;
import app.di.factory.SystemRepositoryFactory;
import app.diag.soft.LaunchPresenterMembersInjector;
import app.diag.soft.SoftDataManager;
import app.di.factory.UserInfoRepositoryFactory;
import app.guide.injection.GuideViewModelMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import java.util.List;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The Application named in the manifest. It keeps itself and the app-wide graph in static holders
 * so that any class can reach the context and hand the graph to its feature component.
 */
public class AppApplication extends TSApplication {

    /**
     * Written once in onCreate and read by getInstance and getContext; it is null until then.
     */
    private static AppApplication sInstance;

    /** The open screens, the one on top last (the list BaseApplication's ActivityHandler keeps). */
    public static final List<Activity> activityList = ActivityHandler.getInstance().getActivities();

    /** Set once a connector serial number is activated on this account (the SN register page). */
    public static boolean deviceActivated;
    /** The connector's Bluetooth SPP module link (firmware fix screens). */
    public static final com.brinovia.controler.FscSppApiImp sppApi = new com.brinovia.controler.FscSppApiImp();

    @Override
    public void onCreate() {
        // Runs before sInstance is set, so any code it reaches that calls getInstance or
        // getContext still gets null.
        super.onCreate();
        // Set before the later startup steps, so any of them that calls getInstance or getContext
        // gets this object.
        sInstance = this;
        XLog.init();
        FileDownloader.setup(this);
        // ARouter finds its route tables by scanning the APK's dex files, which a JVM run has not: its own group
        // (the interceptor service that init looks up) goes in before init, the app's route groups after it.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (ReflectiveOperationException e) {
            // A group class that can't be loaded becomes an unchecked error, so startup stops here
            // instead of running without routes.
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$app());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$soft());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$download());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$driver());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$buy());
        // Each inject method below builds its target's dependencies by hand, passing every factory
        // the shared serviceManager provider or a provider returning this Application.
        AppComponentHolder.sAppComponent = new AppComponent() {
            /** Every client made once from the app's Retrofit, whose base URL is a setting. */
            private final Provider<RemoteServiceManager> serviceManager = DoubleCheck.provider(() -> {
                // Runs at the first serviceManager request, not during onCreate. The Retrofit that
                // getRetrofit returns at that moment serves all clients, and because the result is
                // cached, a Retrofit made later reaches none of them.
                Retrofit r = HttpClientModule.getRetrofit();
                // Twenty-three arguments in all. RemoteRepository reuses the Retrofit's call
                // factory, and if that factory isn't an OkHttpClient the cast throws
                // ClassCastException on the first get().
                return new RemoteServiceManager(r.create(CommonClient.class), r.create(LoginClient.class), r.create(RegisterClient.class),
                        r.create(PasswordClient.class), r.create(UserInfoClient.class), r.create(ChatInfoClient.class), r.create(MusicClient.class),
                        r.create(InfoMainClient.class), r.create(FollowFansClient.class), r.create(DynamicClient.class), r.create(ChannelClient.class),
                        r.create(WalletClient.class), r.create(QAClient.class), r.create(CommonCommentClient.class), r.create(RankClient.class),
                        r.create(CircleClient.class), r.create(EasemobClient.class), r.create(TopicClient.class), r.create(DiagnoseClient.class),
                        r.create(OrderClient.class), r.create(ApiService.class), new RemoteRepository((OkHttpClient) r.callFactory()),
                        r.create(AccelerationTimerClient.class));
            });

            @Override
            public Application Application() {
                return AppApplication.this;
            }

            @Override
            public RemoteServiceManager serviceManager() {
                // The first call, from any thread, builds the manager, and DoubleCheck makes every
                // later call return that same instance.
                return serviceManager.get();
            }

            @Override
            public void inject(GuideViewModel viewModel) {
                // Both repositories get no members injected (noOp), and the system repository also
                // receives this Application as its context provider.
                GuideViewModelMembersInjector.create(
                        SystemRepositoryFactory.create(MembersInjectors.noOp(), serviceManager, () -> AppApplication.this),
                        UserInfoRepositoryFactory.create(MembersInjectors.noOp(), serviceManager)).injectMembers(viewModel);
            }

            @Override
            public void inject(SoftDataManager manager) {
                // The manager receives only a cloud repository built on the shared service
                // manager.
                LaunchPresenterMembersInjector.create(CloudRepositoryFactory.create(serviceManager)).injectMembers(manager);
            }

            @Override
            public void inject(app.settings.SettingsViewModel viewModel) {
                // Four repositories go in this order: auth, system, common and cloud. The common
                // repository's own injector receives this Application as its context.
                app.settings.AtUserListPresenterMembersInjector.create(
                        app.di.factory.AuthRepositoryFactory.create(MembersInjectors.noOp(), serviceManager),
                        SystemRepositoryFactory.create(MembersInjectors.noOp(), serviceManager, () -> AppApplication.this),
                        app.di.factory.CommonRepository_Factory.create(app.di.factory.CommonRepository_MembersInjector.create(() -> AppApplication.this), serviceManager),
                        CloudRepositoryFactory.create(serviceManager)).injectMembers(viewModel);
            }

            @Override
            public void inject(app.openstate.ToolsViewModel viewModel) {
                // Assigned straight to the field with no injector, and get() runs here, so the
                // repository is in place as soon as inject returns.
                viewModel.mLaunchRepository = CloudRepositoryFactory.create(serviceManager).get();
            }

            @Override
            public void inject(app.diag.soft.TpmsManager manager) {
                // Like SoftDataManager, this manager gets only a cloud repository.
                app.diag.soft.TpmsManagerMembersInjector.create(CloudRepositoryFactory.create(serviceManager)).injectMembers(manager);
            }

            @Override
            public void inject(com.evratix.thinksnsplus.modules.home.main.MainFragment fragment) {
                // The fragment gets the auth repository, two DAOs built on the app context, and
                // the user info repository.
                app.community.core.modules.home.main.MainFragmentInjector.create(
                        app.di.factory.AuthRepositoryFactory.create(MembersInjectors.noOp(), serviceManager),
                        app.di.dao.DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), () -> AppApplication.this),
                        app.di.dao.UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), () -> AppApplication.this),
                        UserInfoRepositoryFactory.create(MembersInjectors.noOp(), serviceManager)).injectMembers(fragment);
            }

            @Override
            public void inject(com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageFragment fragment) {
                // Only the dynamic-post DAO is supplied here.
                app.home.find.di.MyFindPersonalPageFragmentMembersInjector.create(
                        app.di.dao.DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), () -> AppApplication.this)).injectMembers(fragment);
            }

            @Override
            public void inject(com.evratix.thinksnsplus.modules.home.diagnose.DiagnoseFragment fragment) {
                // The user info DAO, the user info repository and the auth repository, in that
                // order.
                di.diagnose.DiagnoseFragmentMembersInjector.create(
                        app.di.dao.UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), () -> AppApplication.this),
                        UserInfoRepositoryFactory.create(MembersInjectors.noOp(), serviceManager),
                        app.di.factory.AuthRepositoryFactory.create(MembersInjectors.noOp(), serviceManager)).injectMembers(fragment);
            }

            @Override
            public void inject(com.evratix.thinksnsplus.modules.home.diagnose.DiagnoseCheckMiniFragment fragment) {
                // Gets a cloud repository and an auth repository, both built on the shared service
                // manager.
                di.diagnose.DiagnoseCheckMiniFragmentMembersInjector.create(CloudRepositoryFactory.create(serviceManager),
                        app.di.factory.AuthRepositoryFactory.create(MembersInjectors.noOp(), serviceManager)).injectMembers(fragment);
            }

            /** The soft download page holds no injected field: its lists come from SoftDataManager. */
            @Override
            public void inject(com.renvenix.diagnose.activity.shop.DownloadSoftFragment fragment) {
            }

            @Override
            public void inject(com.renvenix.diagnose.activity.shop.DeviceListFragment fragment) {
                // As in inject(ToolsViewModel), the field is set directly when inject runs.
                fragment.repository = CloudRepositoryFactory.create(serviceManager).get();
            }

            @Override
            public void inject(app.productsearch.presenter.ProductSearchPresenter presenter) {
                // Seven providers in all: this Application, the auth and comment repositories, the
                // user info and wallet DAOs, then the system and cloud repositories.
                app.productsearch.presenter.ProductSearchPresenterMembersInjector.create(() -> AppApplication.this,
                        app.di.factory.AuthRepositoryFactory.create(MembersInjectors.noOp(), serviceManager),
                        app.di.factory.CommentRepositoryFactory.create(MembersInjectors.noOp(), serviceManager),
                        app.di.dao.UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), () -> AppApplication.this),
                        app.di.dao.WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), () -> AppApplication.this),
                        SystemRepositoryFactory.create(MembersInjectors.noOp(), serviceManager, () -> AppApplication.this),
                        CloudRepositoryFactory.create(serviceManager)).injectMembers(presenter);
            }

            @Override
            public void inject(com.evratix.thinksnsplus.service.StatisticsIntentService service) {
                // The statistics service needs only the user info repository.
                app.task.inject.StatisticsIntentServiceInjector.create(
                        UserInfoRepositoryFactory.create(MembersInjectors.noOp(), serviceManager)).injectMembers(service);
            }
        };
    }

    /**
     * Null until onCreate runs.
     */
    public static AppApplication getInstance() {
        return sInstance;
    }

    /**
     * The same object as getInstance, typed as Context for callers that need only that.
     */
    public static Context getContext() {
        return sInstance;
    }

    /** The signed-in account, or null when no one is signed in. */
    public static AuthBean getAuthBean() {
        // Deserialized again on every call, so each caller gets a new object. It is null when
        // nothing is stored under the key or the stored data can't be read. If the key holds
        // another type, the cast throws ClassCastException.
        return (AuthBean) SharePreferenceUtils.getObject(getContext(), AuthRepository2.SHAREPREFERENCE_AUTH);
    }

    /** The signed-in user's id, 0 when no one is signed in. */
    public static long getMyUserId() {
        AuthBean authBean = getAuthBean();
        // Reads the stored account once per call and gives 0 whenever getAuthBean returns null.
        return authBean == null ? 0 : authBean.getUser_id();
    }

    /**
     * The one holder of the app graph; it is set in onCreate, before any Activity starts.
     */
    public static final class AppComponentHolder {
        /**
         * The field is private, yet AppApplication.onCreate assigns it, which Java allows because
         * this holder is nested in that class.
         */
        private static AppComponent sAppComponent;

        public static AppComponent getAppComponent() {
            // Null before Application.onCreate, so code that runs earlier, such as a
            // ContentProvider's onCreate, gets no component.
            return sAppComponent;
        }
    }
}
