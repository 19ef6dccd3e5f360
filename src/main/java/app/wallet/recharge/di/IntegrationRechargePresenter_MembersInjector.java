/*
 * Fills an IntegrationRechargePresenter's fields from eight providers, calling get on each at
 * injection time. It first sets the context and calls setupListeners through
 * BasePresenter_MembersInjector. Five repository and DAO fields then go through
 * BasePresenterInjections. Finally the bill and user info repositories are assigned directly. The
 * component builds this injector and passes it to IntegrationRechargePresenterFactory, which runs
 * it right after the constructor.
 */
package app.wallet.recharge.di;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.factory.AuthRepository2;
import app.di.factory.BillRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class IntegrationRechargePresenter_MembersInjector implements MembersInjector<IntegrationRechargePresenter> {
  /**
   * Supplies the Application used as the presenter's context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<BillRepository> billRepositoryProvider;

  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public IntegrationRechargePresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BillRepository> mBillRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.billRepositoryProvider = mBillRepositoryProvider;
    this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<IntegrationRechargePresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BillRepository> mBillRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    return new IntegrationRechargePresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mBillRepositoryProvider,
        mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(IntegrationRechargePresenter instance) {
    // A null presenter fails here, before any provider's get runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // Takes only the instance, with no provider, and runs after mContext has been set by the line
    // above.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These helpers take the providers themselves and set the matching base presenter fields.
    BasePresenterInjections.injectMAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectMCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectMSystemRepository(instance, systemRepositoryProvider);
    // These two fields are written directly, so they must stay visible from this package; each get
    // may build a new repository through its factory.
    instance.mBillRepository = billRepositoryProvider.get();
    instance.mUserInfoRepository = userInfoRepositoryProvider.get();
  }
}
