/*
 * Fills the injected fields of an already constructed AccelerationListPresenter from seven
 * providers. injectMembers first runs the base presenter injections from
 * BasePresenter_MembersInjector and BasePresenterInjections. It then sets the presenter's own
 * accelerationTimerRepository last. Providers are stored as given and asked again on every
 * injection.
 */
package app.acceleration.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import com.evratix.thinksnsplus.data.source.repository.AccelerationTimerRepository;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AccelerationListPresenterMembersInjector
    implements MembersInjector<AccelerationListPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<AccelerationTimerRepository> accelerationRepositoryProvider;

  /**
   * Arguments are positional and follow the same order as in create;
   * DaggerAccelerationListComponent supplies them in that order.
   */
  public AccelerationListPresenterMembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<AccelerationTimerRepository> mAccelerationTimerRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.accelerationRepositoryProvider = mAccelerationTimerRepositoryProvider;
  }

  @Override
  public void injectMembers(AccelerationListPresenter instance) {
    // A null presenter fails here with a NullPointerException before any field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // Unlike the calls around it, this one receives no provider, only the instance.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    app.di.component.BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    app.di.component.BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    app.di.component.BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoGreenDaoProvider);
    app.di.component.BasePresenterInjections.injectWalletBeanGreenDao(instance, walletGreenDaoProvider);
    app.di.component.BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // The presenter's own repository is set last; until this runs, getRankList and getMyRecordList
    // find it null and do nothing.
    injectAccelerationRepository(instance, accelerationRepositoryProvider);
  }

  /**
   * Static factory that DaggerAccelerationListComponent uses to build this injector from its
   * providers.
   */
  public static MembersInjector<AccelerationListPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<AccelerationTimerRepository> mAccelerationTimerRepositoryProvider) {
    return new AccelerationListPresenterMembersInjector(
          mContextProvider,
          mAuthRepositoryProvider,
          mCommentRepositoryProvider,
          mUserInfoBeanGreenDaoProvider,
          mWalletBeanGreenDaoProvider,
          mSystemRepositoryProvider,
          mAccelerationTimerRepositoryProvider);
  }

  public static void injectAccelerationRepository(
      AccelerationListPresenter instance,
      Provider<AccelerationTimerRepository> mAccelerationTimerRepositoryProvider) {
    // Calls get on the provider each time, so injecting again assigns whatever instance the
    // provider returns then.
    instance.accelerationTimerRepository = mAccelerationTimerRepositoryProvider.get();
  }
}
