/*
 * Fills the injectable fields of a DynamicDetailPresenter from seven providers given at
 * construction. The constructor and create only store the providers, and nothing is fetched until
 * injectMembers runs. That method sets the base-presenter context first, then calls the listener
 * setup hook. It then sets the auth, comment and system repositories and the two DAOs through
 * shared helpers, and finally assigns baseDynamicRepository directly. Each call asks every
 * provider for a value once, so whether instances are shared depends on how those providers are
 * scoped.
 */
package app.inject.tollComment;

import android.app.Application;

import app.di.component.BasePresenterInjections;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class DynamicDetailPresenter_MembersInjector implements dagger.MembersInjector<DynamicDetailPresenter> {

    /**
     * Providers are stored, not resolved, so building this injector creates no objects and checks
     * nothing for null.
     */
    private final Provider<Application> context;
    private final Provider<AuthRepository2> authRepository ;
    private final Provider<CommentRepository> commentRepository;
    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDao;
    private final Provider<WalletBeanGreenDao> walletBeanGreenDao;
    private final Provider<SystemRepository> systemRepository;
    private final Provider<BaseDynamicRepository> baseDynamicRepository;

    public DynamicDetailPresenter_MembersInjector(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
        context = mContextProvider;
        authRepository = mAuthRepositoryProvider;
        commentRepository = mCommentRepositoryProvider;
        userInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider;
        walletBeanGreenDao = mWalletBeanGreenDaoProvider;
        systemRepository = mSystemRepositoryProvider;
        baseDynamicRepository = mBaseDynamicRepositoryProvider;

    }

    public static dagger.MembersInjector<DynamicDetailPresenter> create(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
        return new DynamicDetailPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mBaseDynamicRepositoryProvider);
    }
    /**
     * Sets only baseDynamicRepository, the same step that ends injectMembers, and leaves the
     * base-presenter fields untouched.
     */
    public static void injectBaseDynamicRepository(DynamicDetailPresenter instance, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
        instance.baseDynamicRepository = mBaseDynamicRepositoryProvider.get();
    }

    @Override
    public void injectMembers(DynamicDetailPresenter instance) {
        // Fails fast with a NullPointerException carrying this message before any provider is
        // asked for a value.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BasePresenter_MembersInjector.injectMContext(instance, context);
        // Takes no provider. It runs after the context is set and before any repository is, so
        // moving it changes what the instance already holds when the hook runs.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        BasePresenterInjections.injectMAuthRepository(instance, authRepository);
        BasePresenterInjections.injectMCommentRepository(instance, commentRepository);
        BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDao);
        BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDao);
        BasePresenterInjections.injectMSystemRepository(instance, systemRepository);
        // Assigned directly rather than through a helper, so the field must stay visible to this
        // class; making it private stops this from compiling.
        instance.baseDynamicRepository = baseDynamicRepository.get();
    }
}
