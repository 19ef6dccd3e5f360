/*
 * Fills a BillPresenter's injected fields from eight providers. The constructor or create() stores
 * the providers. injectMembers() first runs the shared base-presenter helpers for the context,
 * listener setup and the five common repositories and DAOs, then assigns the two bill-specific
 * fields directly. The static inject methods set one of those two fields on its own, from whatever
 * provider is passed.
 */
package app.wallet.bill.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.BillRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Providers are stored, not their values; the two fields set directly call get() again on every
 * injectMembers call.
 */
public final class BillPresenterMembersInjector implements MembersInjector<BillPresenter> {
  private final Provider<Application> application;

  private final Provider<AuthRepository2> authRepository;

  private final Provider<CommentRepository> commentRepository;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDao;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDao;

  private final Provider<SystemRepository> systemRepository;

  private final Provider<RechargeSuccessBeanGreenDao> rechargeSuccessBeanGreenDao;

  private final Provider<BillRepository> billRepository;

  /**
   * Providers are stored as given, with no null checks, and the parameter order here must match
   * the order of arguments in create.
   */
  public BillPresenterMembersInjector(Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<RechargeSuccessBeanGreenDao> mRechargeSuccessBeanGreenDaoProvider,
      Provider<BillRepository> mBillRepositoryProvider) {
    application = mContextProvider;
    authRepository = mAuthRepositoryProvider;
    commentRepository = mCommentRepositoryProvider;
    userInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider;
    walletBeanGreenDao = mWalletBeanGreenDaoProvider;
    systemRepository = mSystemRepositoryProvider;
    rechargeSuccessBeanGreenDao = mRechargeSuccessBeanGreenDaoProvider;
    billRepository = mBillRepositoryProvider;
  }

  /**
   * BillComponentImpl calls this with its providers in this exact positional order.
   */
  public static MembersInjector<BillPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<RechargeSuccessBeanGreenDao> mRechargeSuccessBeanGreenDaoProvider,
      Provider<BillRepository> mBillRepositoryProvider) {
    return new BillPresenterMembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mRechargeSuccessBeanGreenDaoProvider, mBillRepositoryProvider);
  }

  @Override
  public void injectMembers(BillPresenter instance) {
    // The null check runs before any helper, so a null instance fails without touching any
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-presenter members are set first, then the shared repository helpers, then the bill
    // fields; injectSetupListeners takes no provider and works only on the instance.
    BasePresenter_MembersInjector.injectMContext(instance, application);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepository);
    BasePresenterInjections.injectCommentRepository(instance, commentRepository);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDao);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDao);
    BasePresenterInjections.injectSystemRepository(instance, systemRepository);
    // These assignments write BillPresenter's fields directly, so those fields must stay visible
    // to this class.
    instance.rechargeSuccessBeanGreenDao = rechargeSuccessBeanGreenDao.get();
    instance.billRepository = billRepository.get();
  }

  /**
   * Each call pulls one fresh value with get() and overwrites the field.
   */
  public static void injectRechargeSuccessBeanGreenDao(BillPresenter instance,
      Provider<RechargeSuccessBeanGreenDao> mRechargeSuccessBeanGreenDaoProvider) {
    instance.rechargeSuccessBeanGreenDao = mRechargeSuccessBeanGreenDaoProvider.get();
  }

  public static void injectBillRepository(BillPresenter instance,
      Provider<BillRepository> mBillRepositoryProvider) {
    instance.billRepository = mBillRepositoryProvider.get();
  }
}
