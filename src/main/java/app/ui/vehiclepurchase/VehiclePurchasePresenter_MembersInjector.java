/*
 * Fills every injected field of a VehiclePurchasePresenter from eight providers captured at
 * creation. injectMembers first rejects a null presenter. It then sets the base presenter's
 * context and runs its listener setup, then the shared repositories and DAOs through
 * BasePresenterInjections, and finally the presenter's own dynamic and pay repositories. Each
 * provider is asked once per injection, so whether instances are shared depends on the providers'
 * bindings.
 */
package app.ui.vehiclepurchase;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import app.data.PayRepository;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VehiclePurchasePresenter_MembersInjector implements MembersInjector<VehiclePurchasePresenter> {
    private final Provider<AuthRepository2> authRepositoryProvider;
    private final Provider<CommentRepository> commentRepositoryProvider;
    private final Provider<Application> contextProvider;
    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    private final Provider<SystemRepository> systemRepositoryProvider;

    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private final Provider<PayRepository> payRepositoryProvider;

    /**
     * Parameters arrive in a different order from the field declarations. Each is assigned by
     * name, so only the argument order matters to callers.
     */
    public VehiclePurchasePresenter_MembersInjector(
            Provider<Application> contextProvider,
            Provider<AuthRepository2> authRepositoryProvider,
            Provider<CommentRepository> commentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider,
            Provider<SystemRepository> systemRepositoryProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<PayRepository> payRepositoryProvider
            ) {
        this.contextProvider = contextProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.commentRepositoryProvider = commentRepositoryProvider;
        this.userInfoBeanGreenDaoProvider = userInfoBeanGreenDaoProvider;
        this.walletBeanGreenDaoProvider = walletBeanGreenDaoProvider;
        this.systemRepositoryProvider = systemRepositoryProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.payRepositoryProvider = payRepositoryProvider;
    }

    /**
     * Takes the same eight providers in the same order as the constructor and forwards them
     * unchanged.
     */
    public static MembersInjector<VehiclePurchasePresenter> create(
            Provider<Application> contextProvider,
            Provider<AuthRepository2> authRepositoryProvider,
            Provider<CommentRepository> commentRepositoryProvider,
            Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider,
            Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider,
            Provider<SystemRepository> systemRepositoryProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider
            ,Provider<PayRepository> payRepositoryProvider
    ) {
        return new VehiclePurchasePresenter_MembersInjector(contextProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider,
                systemRepositoryProvider, baseDynamicRepositoryProvider, payRepositoryProvider);
    }

    @Override
    public void injectMembers(VehiclePurchasePresenter instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        com.evratix.common.mvp.BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        // Runs right after the context is injected and takes no provider.
        com.evratix.common.mvp.BasePresenter_MembersInjector.injectSetupListeners(instance);
        // Dependencies declared on the base presenter are set before the presenter's own fields.
        app.di.component.BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
        app.di.component.BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
        app.di.component.BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
        app.di.component.BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
        app.di.component.BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
        // The presenter's own fields come last, through the static helpers below, which can also
        // inject one field by itself.
        injectDynamicRepository(instance, baseDynamicRepositoryProvider);
        injectPayRepository(instance, payRepositoryProvider);

    }
    /**
     * Assigns baseDynamicRepository from one get on its provider.
     */
    public static void injectDynamicRepository(VehiclePurchasePresenter instance, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
        instance.baseDynamicRepository = baseDynamicRepositoryProvider.get();
    }
    /**
     * Sets payRepository, which every request method of the presenter dereferences, so a presenter
     * that skips this injection throws on its first request.
     */
    public static void injectPayRepository(VehiclePurchasePresenter instance, Provider<PayRepository> payRepositoryProvider) {
        instance.payRepository = payRepositoryProvider.get();
    }
}
