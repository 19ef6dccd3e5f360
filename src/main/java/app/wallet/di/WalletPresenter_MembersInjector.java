/*
 * Fills the injectable fields of a WalletPresenter that has already been constructed. The
 * constructor and create take eight providers in a fixed order and store each one. injectMembers
 * then sets the base presenter's context and runs injectSetupListeners. It next hands five
 * repositories and DAOs to BasePresenterInjections and assigns the user-info and bill repositories
 * directly. The two static inject methods each set just one of those last two fields.
 */
package app.wallet.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.BillRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WalletPresenter_MembersInjector implements MembersInjector<WalletPresenter> {
    private final Provider<AuthRepository2> authRepositoryProvider;
    private final Provider<BillRepository> billRepositoryProvider;
    private final Provider<CommentRepository> commentRepositoryProvider;
    private final Provider<Application> contextProvider;
    private final Provider<SystemRepository> systemRepositoryProvider;
    private final Provider<UserInfoRepository2> userInfoRepositoryProvider;
    private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    /**
     * The parameters follow a different order from the field declarations. Every provider has a
     * distinct type, so a misordered argument fails to compile instead of wiring the wrong
     * dependency.
     */
    public WalletPresenter_MembersInjector(Provider<Application> mContextProvider,
                                           Provider<AuthRepository2> mAuthRepositoryProvider,
                                           Provider<CommentRepository> mCommentRepositoryProvider,
                                           Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
                                           Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
                                           Provider<SystemRepository> mSystemRepositoryProvider,
                                           Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
                                           Provider<BillRepository> mBillRepositoryProvider) {
        this.contextProvider = mContextProvider;
        this.authRepositoryProvider = mAuthRepositoryProvider;
        this.commentRepositoryProvider = mCommentRepositoryProvider;
        this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
        this.systemRepositoryProvider = mSystemRepositoryProvider;
        this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
        this.billRepositoryProvider = mBillRepositoryProvider;
    }

    /**
     * Forwards the eight providers to the constructor in the same order.
     */
    public static MembersInjector<WalletPresenter> create(Provider<Application> mContextProvider,
                                                         Provider<AuthRepository2> mAuthRepositoryProvider,
                                                         Provider<CommentRepository> mCommentRepositoryProvider,
                                                         Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
                                                         Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
                                                         Provider<SystemRepository> mSystemRepositoryProvider,
                                                         Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
                                                         Provider<BillRepository> mBillRepositoryProvider) {
        return new WalletPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mUserInfoRepositoryProvider, mBillRepositoryProvider);
    }

    @Override
    public void injectMembers(WalletPresenter instance) {
        // A null presenter is not skipped quietly; it ends in a NullPointerException.
        if (instance != null) {
            // The base presenter steps come first: the context is set from its provider, then
            // injectSetupListeners runs, taking only the instance and no provider.
            BasePresenter_MembersInjector.injectMContext(instance, this.contextProvider);
            BasePresenter_MembersInjector.injectSetupListeners(instance);
            // These five calls go through the shared BasePresenterInjections helpers, each passing
            // its provider, instead of writing the fields here.
            BasePresenterInjections.injectMAuthRepository(instance, this.authRepositoryProvider);
            BasePresenterInjections.injectMCommentRepository(instance, this.commentRepositoryProvider);
            BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, this.userInfoBeanGreenDaoProvider);
            BasePresenterInjections.injectMWalletBeanGreenDao(instance, this.walletBeanGreenDaoProvider);
            BasePresenterInjections.injectMSystemRepository(instance, this.systemRepositoryProvider);
            // These two fields are written directly, so they must stay accessible from this
            // package. Each value is pulled from its provider at injection time.
            instance.mUserInfoRepository = this.userInfoRepositoryProvider.get();
            instance.mBillRepository = this.billRepositoryProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Sets only mUserInfoRepository. Unlike injectMembers there is no explicit null check, so a
     * null instance raises NullPointerException when the field is written.
     */
    public static void injectMUserInfoRepository(WalletPresenter instance, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
        instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    }

    /**
     * Sets only mBillRepository from the provider, with the same behaviour on a null instance as
     * the method above.
     */
    public static void injectMBillRepository(WalletPresenter instance, Provider<BillRepository> mBillRepositoryProvider) {
        instance.mBillRepository = mBillRepositoryProvider.get();
    }
}
