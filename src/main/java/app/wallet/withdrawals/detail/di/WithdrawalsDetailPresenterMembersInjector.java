/*
 * Fills a WithdrawalsDetailPresenter's members from eight stored providers after the presenter is
 * constructed: base-presenter members first through shared helper classes, then the presenter's
 * own withdrawalsListBeanGreenDao and billRepository fields. The component builds one instance,
 * and the presenter factory runs it on each new presenter. Each provider's get() is called once
 * per injectMembers call.
 */
package app.wallet.withdrawals.detail.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WithdrawalsListBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.BillRepository;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WithdrawalsDetailPresenterMembersInjector
    implements MembersInjector<WithdrawalsDetailPresenter> {
  /**
   * Application provider, handed to BasePresenter_MembersInjector.injectMContext.
   */
  private final Provider<Application> context;

  private final Provider<AuthRepository2> authRepository;

  private final Provider<CommentRepository> commentRepository;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDao;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDao;

  private final Provider<SystemRepository> systemRepository;

  private final Provider<WithdrawalsListBeanGreenDao> withdrawalsListBeanGreenDao;

  private final Provider<BillRepository> billRepository;

  public WithdrawalsDetailPresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<WithdrawalsListBeanGreenDao> mWithdrawalsListBeanGreenDaoProvider,
      Provider<BillRepository> mBillRepositoryProvider) {

    this.context = mContextProvider;
    this.authRepository = mAuthRepositoryProvider;
    this.commentRepository = mCommentRepositoryProvider;
    this.userInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDao = mWalletBeanGreenDaoProvider;
    this.systemRepository = mSystemRepositoryProvider;
    this.withdrawalsListBeanGreenDao = mWithdrawalsListBeanGreenDaoProvider;
    this.billRepository = mBillRepositoryProvider;
  }

  public static MembersInjector<WithdrawalsDetailPresenter> create(
        Provider<Application> mContextProvider,
        Provider<AuthRepository2> mAuthRepositoryProvider,
        Provider<CommentRepository> mCommentRepositoryProvider,
        Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
        Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
        Provider<SystemRepository> mSystemRepositoryProvider,
        Provider<WithdrawalsListBeanGreenDao> mWithdrawalsListBeanGreenDaoProvider,
        Provider<BillRepository> mBillRepositoryProvider) {
    return new WithdrawalsDetailPresenterMembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mWithdrawalsListBeanGreenDaoProvider,
        mBillRepositoryProvider);
  }

  /**
   * Sets only billRepository, calling get() once on the provider passed in rather than on a stored
   * one.
   */
  public static void injectBillRepository(
      WithdrawalsDetailPresenter instance,
      Provider<BillRepository> mBillRepositoryProvider) {
    instance.billRepository = mBillRepositoryProvider.get();
  }

  /**
   * Same as above for withdrawalsListBeanGreenDao alone.
   */
  public static void injectWithdrawalsListBeanGreenDao(
      WithdrawalsDetailPresenter instance,
      Provider<WithdrawalsListBeanGreenDao> mWithdrawalsListBeanGreenDaoProvider) {
    instance.withdrawalsListBeanGreenDao = mWithdrawalsListBeanGreenDaoProvider.get();
  }

  @Override
  public void injectMembers(WithdrawalsDetailPresenter instance) {
    // A null presenter fails here before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first in this fixed order; injectSetupListeners takes no provider,
    // only the instance.
    BasePresenter_MembersInjector.injectMContext(instance, context);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // BasePresenterInjections sets the five repository and DAO members, each from one get() on its
    // provider.
    BasePresenterInjections.injectMAuthRepository(instance, authRepository);
    BasePresenterInjections.injectMCommentRepository(instance, commentRepository);
    BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDao);
    BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDao);
    BasePresenterInjections.injectMSystemRepository(instance, systemRepository);

    // The presenter's own fields come last, each from one get() on its provider; this makes them
    // non-null before requestCacheData or requestNetData can run.
    instance.withdrawalsListBeanGreenDao = withdrawalsListBeanGreenDao.get();
    instance.billRepository = billRepository.get();
  }
}
