/*
 * Fills a newly built HomePresenter with its dependencies. The constructor stores twelve
 * providers, and injectMembers casts and forwards to injectPresenter. injectPresenter sets
 * base-class and shared presenter fields through helper injectors, then sets the presenter's own
 * fields directly. HomeModule_ProvidePresenterFactory runs this right after constructing the
 * presenter, and the static inject methods each set one of the six own fields.
 */
package com.evratix.thinksnsplus.modules.home;

import android.app.Application;

import com.renvenix.data.api2.RemoteRepository;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector {
    private final Provider<Application> application;

    private final Provider<AppRepository> dynamicRepository;

    private final Provider<UserRepository>
            noticeRepository;

    private final Provider<LocalDataSource2> userInfoLocalSource;

    private final Provider<UserDataSource>
            widgetLocalSource;

    private final Provider<UserInfoRepository> topicRepository;

    private final Provider<UserRepository2> adRepository;

    private final Provider<RemoteRepository> dataService;

    private final Provider<GroupRepository> groupRepository;

    private final Provider<ThemeSource> themeSource;

    private final Provider<LocalDataSource>
            settingsLocalSource;

    private final Provider<BaseDynamicRepository> baseDynamicRepository;

    /**
     * True when assertions are off, so the constructor's null checks throw only when assertions
     * are enabled.
     */
    private static final boolean assertionsDisabled = !HomePresenter_MembersInjector.class.desiredAssertionStatus();

    @Override
    public void injectMembers(Object instance) {
        // Passing anything other than a HomePresenter throws ClassCastException, since the raw
        // interface takes Object.
        injectPresenter((HomePresenter) instance);

    }

    public HomePresenter_MembersInjector(Provider<Application> application, Provider<AppRepository> dynamicRepository, Provider<UserRepository>
            noticeRepository, Provider<LocalDataSource2> userInfoLocalSource, Provider<UserDataSource>
                                                 widgetLocalSource, Provider<UserInfoRepository> topicRepository, Provider<UserRepository2> adRepository, Provider<RemoteRepository> dataService, Provider<GroupRepository> groupRepository, Provider<ThemeSource> themeSource, Provider<LocalDataSource>
                                                 settingsLocalSource, Provider<BaseDynamicRepository> baseDynamicRepository) {
        // With assertions off, a null provider is stored anyway and fails with
        // NullPointerException only when injectPresenter calls get on it.
        if (!assertionsDisabled && application == null) {
            throw new AssertionError();
        }
        this.application = application;
        if (!assertionsDisabled && dynamicRepository == null) {
            throw new AssertionError();
        }
        this.dynamicRepository = dynamicRepository;
        if (!assertionsDisabled && noticeRepository == null) {
            throw new AssertionError();
        }
        this.noticeRepository = noticeRepository;
        if (!assertionsDisabled && userInfoLocalSource == null) {
            throw new AssertionError();
        }
        this.userInfoLocalSource = userInfoLocalSource;
        if (!assertionsDisabled && widgetLocalSource == null) {
            throw new AssertionError();
        }
        this.widgetLocalSource = widgetLocalSource;
        if (!assertionsDisabled && topicRepository == null) {
            throw new AssertionError();
        }
        this.topicRepository = topicRepository;
        if (!assertionsDisabled && adRepository == null) {
            throw new AssertionError();
        }
        this.adRepository = adRepository;
        if (!assertionsDisabled && dataService == null) {
            throw new AssertionError();
        }
        this.dataService = dataService;
        if (!assertionsDisabled && groupRepository == null) {
            throw new AssertionError();
        }
        this.groupRepository = groupRepository;
        if (!assertionsDisabled && themeSource == null) {
            throw new AssertionError();
        }
        this.themeSource = themeSource;
        if (!assertionsDisabled && settingsLocalSource == null) {
            throw new AssertionError();
        }
        this.settingsLocalSource = settingsLocalSource;
        if (!assertionsDisabled && baseDynamicRepository == null) {
            throw new AssertionError();
        }
        this.baseDynamicRepository = baseDynamicRepository;
    }

    public static MembersInjector<HomePresenter> create(Provider<Application>
                                                  application, Provider<AppRepository> dynamicRepository, Provider<UserRepository>
                                                  noticeRepository, Provider<LocalDataSource2> userInfoLocalSource, Provider<UserDataSource>
                                                  widgetLocalSource, Provider<UserInfoRepository> topicRepository, Provider<UserRepository2> adRepository, Provider<RemoteRepository> dataService, Provider<GroupRepository> groupRepository, Provider<ThemeSource> themeSource, Provider<LocalDataSource>
                                                  settingsLocalSource, Provider<BaseDynamicRepository> baseDynamicRepository) {
        // Arguments go through by position, so the order here, and at the call in
        // DaggerHomeComponent, must match the constructor's parameter list.
        return new HomePresenter_MembersInjector(application, dynamicRepository, noticeRepository, userInfoLocalSource, widgetLocalSource, topicRepository, adRepository, dataService, groupRepository, themeSource, settingsLocalSource, baseDynamicRepository);
    }

    /**
     * The steps run in a fixed order. The context comes first, then injectSetupListeners with only
     * the instance, then five fields through PresenterInjector, then six fields directly. At the
     * injectSetupListeners call the context is already set but no repository field is yet set by
     * this method.
     */
    public void injectPresenter(HomePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The helpers receive the provider itself rather than its value, leaving the get call to
        // them.
        BasePresenter_MembersInjector.injectMContext(instance, application);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        PresenterInjector.injectAppRepository(instance, dynamicRepository);
        PresenterInjector.injectUserRepository(instance, noticeRepository);
        PresenterInjector.injectLocalDataSource2(instance, userInfoLocalSource);
        PresenterInjector.injectUserDataSource(instance, widgetLocalSource);
        PresenterInjector.injectUserInfoRepository(instance, topicRepository);
        // Each own field is fetched with exactly one get per injection. The same UserRepository2,
        // RemoteRepository and LocalDataSource2 providers also feed the fragment injector.
        instance.adRepository = adRepository.get();
        instance.dataService = dataService.get();
        instance.groupRepository = groupRepository.get();
        instance.themeSource = themeSource.get();
        instance.settingsLocalSource = settingsLocalSource.get();
        instance.baseDynamicRepository = baseDynamicRepository.get();
    }

    /**
     * The static helpers skip the null check on the instance, so a null presenter throws
     * NullPointerException at the field write after the provider has been asked.
     */
    public static void injectAdRepository(HomePresenter instance, Provider<UserRepository2> adRepository) {
        instance.adRepository = adRepository.get();
    }

    public static void injectDataService(HomePresenter instance, Provider<RemoteRepository> dataService) {
        instance.dataService = dataService.get();
    }

    public static void injectGroupRepository(HomePresenter instance, Provider<GroupRepository> groupRepository) {
        instance.groupRepository = groupRepository.get();
    }

    public static void injectThemeSource(HomePresenter instance, Provider<ThemeSource> themeSource) {
        instance.themeSource = themeSource.get();
    }

    public static void injectSettingsLocalSource(HomePresenter instance, Provider<LocalDataSource> settingsLocalSource) {
        instance.settingsLocalSource = settingsLocalSource.get();
    }

    public static void injectBaseDynamicRepository(HomePresenter instance, Provider<BaseDynamicRepository> baseDynamicRepository) {
        instance.baseDynamicRepository = baseDynamicRepository.get();
    }
}
