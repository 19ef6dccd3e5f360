/*
 * Fills the injectable fields of a VehiclePurchasePresenter from eight providers. injectMembers
 * delegates to injectPresenter, which first sets the base presenter's context and listener setup,
 * then the repositories and data sources handled by PresenterInjector, and last writes
 * baseDynamicRepository and payRepository directly. The two static inject helpers set just one of
 * those last two fields from a provider the caller supplies. Each provider's get() is called once
 * per injectPresenter call.
 */
package com.renvenix.diagnose.activity.purchase;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import app.ui.vehiclepurchase.VehiclePurchasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchasePresenter_MembersInjector implements MembersInjector<VehiclePurchasePresenter> {
    private final Provider<Application> applicationProvider;
    private final Provider<LocalDataSource2> dataSourceProvider;
    private final Provider<UserDataSource> paymentRepositoryProvider;
    private final Provider<UserRepository> orderRepositoryProvider;
    private final Provider<AppRepository> repositoryProvider;
    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private final Provider<UserInfoRepository> dynamicRepositoryProvider;
    private final Provider<PayRepository> presenterDataSourceProvider;

    /**
     * Arguments are matched by position in the order application, AppRepository, UserRepository,
     * LocalDataSource2, UserDataSource, UserInfoRepository, BaseDynamicRepository, PayRepository,
     * which differs from the field declaration order.
     */
    public PurchasePresenter_MembersInjector(Provider<Application> applicationProvider, Provider<AppRepository> repositoryProvider, Provider<UserRepository> orderRepositoryProvider, Provider<LocalDataSource2> dataSourceProvider, Provider<UserDataSource> paymentRepositoryProvider, Provider<UserInfoRepository> dynamicRepositoryProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<PayRepository> presenterDataSourceProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.presenterDataSourceProvider = presenterDataSourceProvider;
    }

    @Override
    public void injectMembers(VehiclePurchasePresenter instance) {
        injectPresenter(instance);
    }

    /**
     * Takes the same argument order as the constructor and returns the injector typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<VehiclePurchasePresenter> create(Provider<Application> applicationProvider, Provider<AppRepository> repositoryProvider, Provider<UserRepository> orderRepositoryProvider, Provider<LocalDataSource2> dataSourceProvider, Provider<UserDataSource> paymentRepositoryProvider, Provider<UserInfoRepository> dynamicRepositoryProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<PayRepository> presenterDataSourceProvider) {
        return new PurchasePresenter_MembersInjector(applicationProvider, repositoryProvider, orderRepositoryProvider, dataSourceProvider, paymentRepositoryProvider, dynamicRepositoryProvider, baseDynamicRepositoryProvider, presenterDataSourceProvider);
    }

    public void injectPresenter(VehiclePurchasePresenter instance) {
        // A null presenter fails here, before any provider's get() is called, so no provider work
        // is done for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are set before any repository field, going from the superclass down
        // to VehiclePurchasePresenter; injectSetupListeners takes no provider argument.
        BasePresenter_MembersInjector.injectMContext(instance, this.applicationProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // These five go through PresenterInjector helpers, which receive the provider itself
        // rather than an already fetched value.
        PresenterInjector.injectAppRepository(instance, this.repositoryProvider);
        PresenterInjector.injectUserRepository(instance, this.orderRepositoryProvider);
        PresenterInjector.injectLocalDataSource2(instance, this.dataSourceProvider);
        PresenterInjector.injectUserDataSource(instance, this.paymentRepositoryProvider);
        PresenterInjector.injectUserInfoRepository(instance, this.dynamicRepositoryProvider);
        // The last two fields are assigned directly from another class, so they must stay
        // accessible from this package; each gets the result of a single get() call.
        instance.baseDynamicRepository = this.baseDynamicRepositoryProvider.get();
        instance.payRepository = this.presenterDataSourceProvider.get();
    }

    /**
     * Sets only baseDynamicRepository, with no null check; for a null instance Java evaluates the
     * provider's get() first and then throws NullPointerException on the field write.
     */
    public static void injectDynamicRepository(VehiclePurchasePresenter instance, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
        instance.baseDynamicRepository = baseDynamicRepositoryProvider.get();
    }

    /**
     * Same pattern, for payRepository alone.
     */
    public static void injectDataSource(VehiclePurchasePresenter instance, Provider<PayRepository> presenterDataSourceProvider) {
        instance.payRepository = presenterDataSourceProvider.get();
    }
}
