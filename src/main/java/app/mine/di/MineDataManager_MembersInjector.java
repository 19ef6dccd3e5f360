/*
 * Fills the fields a MineDataManager inherits from its presenter base classes, after the
 * constructor has run. It keeps one provider per dependency and hands each provider to static
 * setters of BasePresenter_MembersInjector and BasePresenterInjections. The order is fixed:
 * context first, then the setup-listeners hook, then the repositories and DAOs.
 * DaggerNewMineComponent builds it through create() and passes it to MineDataManager_Factory,
 * which calls injectMembers on every instance it makes.
 */
package app.mine.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineDataManager_MembersInjector implements MembersInjector<MineDataManager> {
    private final Provider<Application> contextProvider;
    private final Provider<AuthRepository2> authRepositoryProvider;
    private final Provider<CommentRepository> commentRepositoryProvider;
    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    private final Provider<SystemRepository> systemRepositoryProvider;

    /**
     * Parameters are in the same order as create(): context, auth repository, comment repository,
     * user DAO, wallet DAO, system repository. The component passes its providers in that order.
     */
    public MineDataManager_MembersInjector(Provider<Application> contextProvider, Provider<AuthRepository2> authRepositoryProvider, Provider<CommentRepository> commentRepositoryProvider, Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider, Provider<SystemRepository> systemRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.commentRepositoryProvider = commentRepositoryProvider;
        this.userInfoBeanGreenDaoProvider = userInfoBeanGreenDaoProvider;
        this.walletBeanGreenDaoProvider = walletBeanGreenDaoProvider;
        this.systemRepositoryProvider = systemRepositoryProvider;
    }

    public static MembersInjector<MineDataManager> create(Provider<Application> contextProvider, Provider<AuthRepository2> authRepositoryProvider, Provider<CommentRepository> commentRepositoryProvider, Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider, Provider<SystemRepository> systemRepositoryProvider) {
        return new MineDataManager_MembersInjector(contextProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider);
    }

    @Override
    public void injectMembers(MineDataManager instance) {
        // A null instance fails at once with NullPointerException, before any setter or provider
        // is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The context is set before injectSetupListeners, which takes no provider, so that hook
        // runs with mContext already set on the instance.
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // The remaining five setters come from BasePresenterInjections, and each one is given the
        // provider itself rather than a value taken from it.
        BasePresenterInjections.injectMAuthRepository(instance, authRepositoryProvider);
        BasePresenterInjections.injectMCommentRepository(instance, commentRepositoryProvider);
        BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
        BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
        BasePresenterInjections.injectMSystemRepository(instance, systemRepositoryProvider);
    }
}
