/*
 * Fills the fields of an IntegrationConstants presenter from nine providers. The context and the
 * setup-listeners call go through the base presenter injector. Five shared repositories and DAOs
 * go through BasePresenterInjections. Its own user-info repository, bill repository and advert
 * list DAO fields are then set directly from single get() calls.
 */
package app.wallet.integration.mine;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.AdvertListBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.BillRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;

import java.util.Objects;

import javax.inject.Provider;

public final class MineIntegrationPresenter_MembersInjector implements dagger.MembersInjector<IntegrationConstants> {
  private final Provider<Application> context;

  private final Provider<AuthRepository2> authRepository;

  private final Provider<CommentRepository> commentRepository;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDao;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDao;

  private final Provider<SystemRepository> systemRepository;

  private final Provider<UserInfoRepository2> userInfoRepository;

  private final Provider<BillRepository> billRepository;

  /**
   * This field and the advert list assignment in injectMembers are what this injector adds beyond
   * the detail presenter's set.
   */
  private final Provider<AdvertListBeanGreenDao> advertListBeanGreenDao;

  /**
   * Only stores the providers; no DAO or repository is created until injectMembers runs.
   */
  public MineIntegrationPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<BillRepository> mBillRepositoryProvider,
      Provider<AdvertListBeanGreenDao> mAdvertListBeanGreenDaoProvider) {
    this.context = mContextProvider;
    this.authRepository = mAuthRepositoryProvider;
    this.commentRepository = mCommentRepositoryProvider;
    this.userInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDao = mWalletBeanGreenDaoProvider;
    this.systemRepository = mSystemRepositoryProvider;
    this.userInfoRepository = mUserInfoRepositoryProvider;
    this.billRepository = mBillRepositoryProvider;
    this.advertListBeanGreenDao = mAdvertListBeanGreenDaoProvider;
  }

  @Override
  public void injectMembers(IntegrationConstants instance) {
    // A null instance fails here before any provider is asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The context goes in before the setup-listeners call, which takes no provider.
    BasePresenter_MembersInjector.injectMContext(instance, context);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These five providers are passed on, not resolved here; BasePresenterInjections decides when
    // each get() happens.
    BasePresenterInjections.injectMAuthRepository(instance, authRepository);
    BasePresenterInjections.injectMCommentRepository(instance, commentRepository);
    BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, userInfoBeanGreenDao);
    BasePresenterInjections.injectMWalletBeanGreenDao(instance, walletBeanGreenDao);
    BasePresenterInjections.injectMSystemRepository(instance, systemRepository);
    // Each field gets exactly one get() per injectMembers call. A provider that builds anew
    // therefore gives each presenter its own user-info repository, bill repository and advert list
    // DAO.
    instance.mUserInfoRepository = userInfoRepository.get();
    instance.mBillRepository = billRepository.get();
    instance.mAdvertListBeanGreenDao = advertListBeanGreenDao.get();
  }

  /**
   * The nine Provider parameters all have different type arguments, so a swapped argument is a
   * compile error rather than a wrong wiring.
   */
  public static dagger.MembersInjector<IntegrationConstants> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<BillRepository> mBillRepositoryProvider,
      Provider<AdvertListBeanGreenDao> mAdvertListBeanGreenDaoProvider) {
    return new MineIntegrationPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mUserInfoRepositoryProvider, mBillRepositoryProvider, mAdvertListBeanGreenDaoProvider);
  }
}
