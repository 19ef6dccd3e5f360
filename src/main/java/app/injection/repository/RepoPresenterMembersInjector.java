/*
 * Fills the injectable fields of a MyShareCodePresenter from seven Dagger providers. A component
 * gets an instance through create or the constructor, and that instance holds the providers.
 * Calling injectMembers then sets the base-presenter context and runs the base listener setup. It
 * next sets the five shared repositories and DAOs through BasePresenterInjections, and finally
 * assigns shareCodeService from the UserInfoRepository2 provider. Each provider's get runs at
 * injection time, so whether two presenters share an instance depends on that provider's scope.
 */
package app.injection.repository;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RepoPresenterMembersInjector implements MembersInjector<MyShareCodePresenter> {
  /**
   * Supplies the Application that the base presenter receives as its context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;
  private final Provider<CommentRepository> commentRepositoryProvider;
  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  /**
   * Only stores the providers and calls no get here, so values are resolved when injectMembers or
   * injectUserInfoRepository runs.
   */
  public RepoPresenterMembersInjector(Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    contextProvider = mContextProvider;
    authRepositoryProvider = mAuthRepositoryProvider;
    commentRepositoryProvider = mCommentRepositoryProvider;
    userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    systemRepositoryProvider = mSystemRepositoryProvider;
    userInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  /**
   * Static factory taking the same argument order as the constructor; all seven provider types
   * differ, so swapping two arguments fails to compile rather than injecting the wrong object.
   */
  public static MembersInjector<MyShareCodePresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    return new RepoPresenterMembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mUserInfoRepositoryProvider);
  }

  /**
   * Sets only shareCodeService, calling get once on the given provider, without any of the
   * base-class steps that injectMembers performs.
   */
  public static void injectUserInfoRepository(
      MyShareCodePresenter instance, Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    instance.shareCodeService = mUserInfoRepositoryProvider.get();
  }

  @Override
  public void injectMembers(MyShareCodePresenter instance) {
    // Fails fast with this message instead of failing at the first field write.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Order follows the class hierarchy: base presenter fields and the setup step run before the
    // subclass's own field is assigned.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // Same assignment as injectUserInfoRepository, but it uses the provider stored at
    // construction.
    instance.shareCodeService = userInfoRepositoryProvider.get();
  }
}
