/*
 * Fills the injectable fields of a GuidePresenter after it has been constructed, taking each value
 * from a Provider held since construction. injectMembers first hands the presenter to
 * BasePresenter_MembersInjector for the context and listener setup. It then assigns six repository
 * and DAO fields in turn. Each static inject method performs one of those six assignments on its
 * own. create is a plain factory that passes its arguments in the same order as the constructor.
 */
package app.guide.injection;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import diagnose.cloud.CloudRepository;
import app.di.dao.AdvertListBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.BillRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;

import java.util.Objects;

import javax.inject.Provider;

public final class GuidePresenterMembersInjector implements dagger.MembersInjector<GuidePresenter> {
  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<BillRepository> walletRepositoryProvider;

  private final Provider<AdvertListBeanGreenDao> allAdvertListBeanGreenDaoProvider;

  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private final Provider<CloudRepository> launchRepositoryProvider;

  private final Provider<Application> contextProvider;

  /**
   * The parameters come in a different order from the field declarations, with the Application
   * provider first; create forwards them in this same order.
   */
  public GuidePresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mIAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BillRepository> mWalletRepositoryProvider,
      Provider<AdvertListBeanGreenDao> mAllAdvertLIstBeanGreendoProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    contextProvider = mContextProvider;
    authRepositoryProvider = mIAuthRepositoryProvider;
    systemRepositoryProvider = mSystemRepositoryProvider;
    walletRepositoryProvider = mWalletRepositoryProvider;
    allAdvertListBeanGreenDaoProvider = mAllAdvertLIstBeanGreendoProvider;
    userInfoRepositoryProvider = mUserInfoRepositoryProvider;
    launchRepositoryProvider = mLaunchRepositoryProvider;
  }

  @Override
  public void injectMembers(GuidePresenter instance) {
    // Rejects a null presenter before any provider is touched, so a failed call invokes no
    // provider.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class injection runs before the subclass fields are set. The context is passed as the
    // Provider itself, not as a value fetched here.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each field takes a fresh provider.get() on every injectMembers call, so two presenters share
    // an instance only if the provider returns the same one.
    instance.authRepository = authRepositoryProvider.get();
    instance.systemRepository = systemRepositoryProvider.get();
    instance.walletRepository = walletRepositoryProvider.get();
    instance.allAdvertListBeanGreenDao = allAdvertListBeanGreenDaoProvider.get();
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.launchRepository = launchRepositoryProvider.get();
  }

  public static dagger.MembersInjector<GuidePresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mIAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<BillRepository> mWalletRepositoryProvider,
      Provider<AdvertListBeanGreenDao> mAllAdvertLIstBeanGreendoProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    return new GuidePresenterMembersInjector(
        mContextProvider,
        mIAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mWalletRepositoryProvider,
        mAllAdvertLIstBeanGreendoProvider,
        mUserInfoRepositoryProvider,
        mLaunchRepositoryProvider);
  }

  /**
   * Sets only authRepository. It has no null check on instance and skips the base-class context
   * and listener steps; the other static inject methods below behave the same way for their own
   * field.
   */
  public static void injectAuthRepository(
      GuidePresenter instance, Provider<AuthRepository2> authRepositoryProvider) {
    instance.authRepository = authRepositoryProvider.get();
  }

  public static void injectSystemRepository(
      GuidePresenter instance, Provider<SystemRepository> systemRepositoryProvider) {
    instance.systemRepository = systemRepositoryProvider.get();
  }

  public static void injectWalletRepository(
      GuidePresenter instance, Provider<BillRepository> walletRepositoryProvider) {
    instance.walletRepository = walletRepositoryProvider.get();
  }

  public static void injectAllAdvertListBeanGreenDao(
      GuidePresenter instance, Provider<AdvertListBeanGreenDao> allAdvertListBeanGreenDaoProvider) {
    instance.allAdvertListBeanGreenDao = allAdvertListBeanGreenDaoProvider.get();
  }

  public static void injectUserInfoRepository(
      GuidePresenter instance, Provider<UserInfoRepository2> userInfoRepositoryProvider) {
    instance.userInfoRepository = userInfoRepositoryProvider.get();
  }

  public static void injectLaunchRepository(
      GuidePresenter instance, Provider<CloudRepository> launchRepositoryProvider) {
    instance.launchRepository = launchRepositoryProvider.get();
  }
}
