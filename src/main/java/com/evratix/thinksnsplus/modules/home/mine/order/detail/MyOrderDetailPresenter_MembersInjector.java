/*
 * Fills the injected fields of a MyOrderDetailPresenter that has already been constructed. Context
 * and listener setup come from BasePresenter_MembersInjector, five shared repositories and data
 * sources come through PresenterInjector, and payRepository is assigned directly. The seven
 * providers are fixed at construction, and each injection asks every one of them for a value.
 * injectMembers simply delegates to injectPresenter, so the two entry points do the same work.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderDetailPresenter_MembersInjector implements
        MembersInjector<MyOrderDetailPresenter> {


    private final Provider<PayRepository> payRepositoryProvider;
    @Override
    public void injectMembers(MyOrderDetailPresenter instance) {
        injectPresenter(instance);
    }
    private final Provider<Application> applicationProvider;
    private final Provider<AppRepository> commonRepositoryProvider;
    private final Provider<UserRepository> followRepositoryProvider;
    /**
     * The field names do not follow the types they hold: payRemoteProvider supplies a
     * LocalDataSource2 and orderRemoteProvider a UserDataSource. The injection calls below pair
     * each provider by its type, not its name.
     */
    private final Provider<LocalDataSource2> payRemoteProvider;
    private final Provider<UserDataSource> orderRemoteProvider;
    private final Provider<UserInfoRepository> tradeRepositoryProvider;

    /**
     * The argument order, with payRepositoryProvider last, must match the call in create. The null
     * checks below apply only when assertions are enabled.
     */
    public MyOrderDetailPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<AppRepository> commonRepositoryProvider,
            Provider<UserRepository> followRepositoryProvider,
            Provider<LocalDataSource2> payRemoteProvider,
            Provider<UserDataSource> orderRemoteProvider,
            Provider<UserInfoRepository> tradeRepositoryProvider,
            Provider<PayRepository> payRepositoryProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    assert commonRepositoryProvider != null;
    this.commonRepositoryProvider = commonRepositoryProvider;
    assert followRepositoryProvider != null;
    this.followRepositoryProvider = followRepositoryProvider;
    assert payRemoteProvider != null;
    this.payRemoteProvider = payRemoteProvider;
    assert orderRemoteProvider != null;
    this.orderRemoteProvider = orderRemoteProvider;
    assert tradeRepositoryProvider != null;
        this.tradeRepositoryProvider = tradeRepositoryProvider;
        assert payRepositoryProvider != null;
        this.payRepositoryProvider = payRepositoryProvider;
    }

    public static MembersInjector<MyOrderDetailPresenter> create(
            Provider<Application> applicationProvider,
            Provider<AppRepository> commonRepositoryProvider,
            Provider<UserRepository> followRepositoryProvider,
            Provider<LocalDataSource2> payRemoteProvider,
            Provider<UserDataSource> orderRemoteProvider,
            Provider<UserInfoRepository> tradeRepositoryProvider,
            Provider<PayRepository> payRepositoryProvider) {
        return new MyOrderDetailPresenter_MembersInjector(applicationProvider, commonRepositoryProvider, followRepositoryProvider, payRemoteProvider, orderRemoteProvider, tradeRepositoryProvider,
                payRepositoryProvider);
    }

    /**
     * A null instance throws before any provider is asked. Base presenter fields are set first,
     * then the PresenterInjector ones, then payRepository. Each call takes a fresh get() from
     * every provider, so whether two presenters share a repository depends on how each provider is
     * scoped.
     */
    public void injectPresenter(MyOrderDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        PresenterInjector.injectAppRepository(instance, commonRepositoryProvider);
        PresenterInjector.injectUserRepository(instance, followRepositoryProvider);
        PresenterInjector.injectLocalDataSource2(instance, payRemoteProvider);
        PresenterInjector.injectUserDataSource(instance, orderRemoteProvider);
        PresenterInjector.injectUserInfoRepository(instance, tradeRepositoryProvider);
        // Does the same as the static injectPayRepository below, written inline.
        instance.payRepository = payRepositoryProvider.get();

    }

    /**
     * Sets only payRepository. There is no null check here, so a null instance fails with a
     * NullPointerException on the field write.
     */
    public static void injectPayRepository(MyOrderDetailPresenter instance,
                                      Provider<PayRepository> payRepositoryProvider) {
        instance.payRepository = payRepositoryProvider.get();
    }
}
