/*
 * Fills the withdrawal presenter's dependencies after construction. The component supplies seven
 * providers, and injectMembers assigns them in a fixed order: first the base presenter's context
 * and listener setup, then the repositories and DAOs through BasePresenterInjections helpers, and
 * last the bill repository directly. Providers are kept rather than built objects, so nothing is
 * resolved until injection runs.
 */
package app.wallet.withdrawal;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.BillRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IntegrationWithdrawalsPresenterMembersInjector implements MembersInjector<IntegrationWithdrawalsPresenter> {
    /**
     * The Application provider; it becomes the presenter's context through the base presenter's
     * helper.
     */
    private final Provider<Application> contextProvider;

    private final Provider<AuthRepository2> authRepositoryProvider;

    private final Provider<CommentRepository> commentRepositoryProvider;

    private final Provider<UserInfoBeanGreenDao> userInfoBeanProvider;

    private final Provider<WalletBeanGreenDao> walletBeanProvider;

    private final Provider<SystemRepository> systemRepositoryProvider;

    private final Provider<BillRepository> billRepositoryProvider;

    public IntegrationWithdrawalsPresenterMembersInjector(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<BillRepository> mBillRepositoryProvider) {
        this.contextProvider = mContextProvider;
        this.authRepositoryProvider = mAuthRepositoryProvider;
        this.commentRepositoryProvider = mCommentRepositoryProvider;
        this.userInfoBeanProvider = mUserInfoBeanGreenDaoProvider;
        this.walletBeanProvider = mWalletBeanGreenDaoProvider;
        this.systemRepositoryProvider = mSystemRepositoryProvider;
        this.billRepositoryProvider = mBillRepositoryProvider;
    }

    public static MembersInjector<IntegrationWithdrawalsPresenter> create(Provider<Application> mContextProvider, Provider<AuthRepository2> mAuthRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider, Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<BillRepository> mBillRepositoryProvider) {
        return new IntegrationWithdrawalsPresenterMembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mBillRepositoryProvider);
    }

    @Override
    public void injectMembers(IntegrationWithdrawalsPresenter instance) {
        // Fails fast on null before any helper is called, so a null argument never leaves a
        // partially injected presenter.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        // Runs right after the context is set and before any repository below is assigned, so
        // whatever it does sees the context but none of the repository fields.
        BasePresenter_MembersInjector.injectSetupListeners(instance);

        BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);

        BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);

        BasePresenterInjections.injectUserInfoBean(instance, userInfoBeanProvider);

        BasePresenterInjections.injectWalletBean(instance, walletBeanProvider);

        BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);


        // Unlike the fields above, billRepository is set by calling get() at once, which resolves
        // the BillRepository during injection; the direct assignment needs the field to be visible
        // to this package.
        instance.billRepository = billRepositoryProvider.get();
    }
}
