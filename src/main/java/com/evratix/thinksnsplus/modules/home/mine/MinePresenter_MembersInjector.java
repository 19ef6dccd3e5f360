/*
 * Fills the field dependencies of an already constructed MinePresenter. Seven providers are stored
 * at construction, and injectMembers delegates to injectPresenter. injectPresenter first applies
 * the base presenter's injections (context and listener setup), then the shared repository and
 * data-source fields through PresenterInjector, and finally assigns imService directly. Providers
 * are consulted again on every call, so each injection receives whatever the providers yield at
 * that moment. injectService performs only the imService assignment, for callers that need that
 * field alone.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
    /**
     * The static block sets this to true, so none of the constructor's null checks ever throw.
     */
    private static final boolean assertionsDisabled;
    private final Provider<Application> application;
    private final Provider<AppRepository> dataRepository;
    private final Provider<UserRepository> friendsRepository;
    private final Provider<com.evratix.thinksnsplus.data.source.PayRepository> imService;
    private final Provider<UserInfoRepository> chatRepository;
    private final Provider<UserDataSource> groupSource;
    private final Provider<LocalDataSource2> userSource;

    @Override
    public void injectMembers(MinePresenter instance) {
        injectPresenter(instance);
    }

    /**
     * The parameters run application, dataRepository, friendsRepository, userSource, groupSource,
     * chatRepository, imService, unlike the field order; create() passes its arguments in exactly
     * this order.
     */
    public MinePresenter_MembersInjector(Provider<Application> application, Provider<AppRepository> dataRepository, Provider<UserRepository> friendsRepository, Provider<LocalDataSource2> userSource, Provider<UserDataSource> groupSource, Provider<UserInfoRepository> chatRepository, Provider<com.evratix.thinksnsplus.data.source.PayRepository> imService) {
        if (!assertionsDisabled && application == null) {
            throw new AssertionError();
        }
        this.application = application;
        if (!assertionsDisabled && dataRepository == null) {
            throw new AssertionError();
        }
        this.dataRepository = dataRepository;
        if (!assertionsDisabled && friendsRepository == null) {
            throw new AssertionError();
        }
        this.friendsRepository = friendsRepository;
        if (!assertionsDisabled && userSource == null) {
            throw new AssertionError();
        }
        this.userSource = userSource;
        if (!assertionsDisabled && groupSource == null) {
            throw new AssertionError();
        }
        this.groupSource = groupSource;
        if (!assertionsDisabled && chatRepository == null) {
            throw new AssertionError();
        }
        this.chatRepository = chatRepository;
        if (!assertionsDisabled && imService == null) {
            throw new AssertionError();
        }
        this.imService = imService;
    }

    public static MembersInjector<MinePresenter> create(Provider<Application> application, Provider<AppRepository> dataRepository, Provider<UserRepository> friendsRepository, Provider<LocalDataSource2> userSource, Provider<UserDataSource> groupSource, Provider<UserInfoRepository> chatRepository, Provider<com.evratix.thinksnsplus.data.source.PayRepository> imService) {
        return new MinePresenter_MembersInjector(application, dataRepository, friendsRepository, userSource, groupSource, chatRepository, imService);
    }

    public void injectPresenter(MinePresenter instance) {
        // This check does not depend on assertionsDisabled, so a null presenter always fails here
        // with a NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base presenter injections come before the subclass fields. injectSetupListeners receives
        // only the instance and no provider, so it acts on the presenter itself rather than
        // assigning a dependency.
        BasePresenter_MembersInjector.injectMContext(instance, this.application);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // Each PresenterInjector helper is handed the provider itself, not a value, so the
        // provider is resolved inside that helper.
        PresenterInjector.injectAppRepository(instance, this.dataRepository);
        PresenterInjector.injectUserRepository(instance, this.friendsRepository);
        PresenterInjector.injectLocalDataSource2(instance, this.userSource);
        PresenterInjector.injectUserDataSource(instance, this.groupSource);
        PresenterInjector.injectUserInfoRepository(instance, this.chatRepository);
        // imService is assigned by direct field access with a freshly obtained value; this is the
        // same assignment that injectService performs.
        instance.imService = this.imService.get();
    }

    /**
     * Unlike injectPresenter, this has no null check: a null instance raises a
     * NullPointerException from the field write itself.
     */
    public static void injectService(MinePresenter instance, Provider<com.evratix.thinksnsplus.data.source.PayRepository> imService) {
        instance.imService = imService.get();
    }

    static {
        assertionsDisabled = true;
    }
}
