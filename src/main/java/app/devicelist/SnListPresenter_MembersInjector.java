/*
 * Member injector for SnListPresenter that stores one Provider per dependency and applies them in
 * injectMembers. It sets the base presenter's context and listeners first. Next come the shared
 * repositories and DAOs through BasePresenterInjections. The presenter's own payRepository and
 * launchRepository fields are assigned last. The two static inject methods each set one of those
 * fields from a caller-supplied provider.
 */
package app.devicelist;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import com.evratix.thinksnsplus.data.source.PayRepository;
import diagnose.cloud.CloudRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SnListPresenter_MembersInjector implements MembersInjector<SnListPresenter> {
  /**
   * Only the providers are kept. Each injectMembers call fetches values from them at that moment,
   * so whether two presenters share an instance depends on how each provider is scoped.
   */
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<PayRepository> payRepositoryProvider;

  private final Provider<CloudRepository> launchRepositoryProvider;

  /**
   * Arguments are positional; create forwards them to this constructor in the same order.
   */
  public SnListPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<PayRepository> mPayRepositoryProvider,
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.payRepositoryProvider = mPayRepositoryProvider;
    this.launchRepositoryProvider = mLaunchRepositoryProvider;
  }

  @Override
  public void injectMembers(SnListPresenter instance) {
    // A null instance fails here with this message before any provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // This takes no provider and runs after the context is set but before any repository, so
    // repository fields are still unset at this point.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // The presenter's public fields are assigned directly. requestDeviceList depends on
    // launchRepository, and if it is left null that method does nothing.
    instance.payRepository = payRepositoryProvider.get();
    instance.launchRepository = launchRepositoryProvider.get();
  }

  /**
   * Builds a new injector from the same eight providers in constructor order.
   */
  public static MembersInjector<SnListPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<PayRepository> mPayRepositoryProvider,
      Provider<CloudRepository> mLaunchRepositoryProvider) {
    return new SnListPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mPayRepositoryProvider,
        mLaunchRepositoryProvider);
  }

  /**
   * Sets only launchRepository and calls the provider once per call; injectMembers performs the
   * same assignment inline instead of calling this.
   */
  public static void injectLaunchRepository(
      SnListPresenter instance, Provider<CloudRepository> mLaunchRepositoryProvider) {
    instance.launchRepository = mLaunchRepositoryProvider.get();
  }

  /**
   * Sets only payRepository, fetched from the given provider on each call.
   */
  public static void injectPayRepository(
      SnListPresenter instance, Provider<PayRepository> mPayRepositoryProvider) {
    instance.payRepository = mPayRepositoryProvider.get();
  }
}
