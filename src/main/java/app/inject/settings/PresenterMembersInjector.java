/*
 * Fills the injectable fields of a BlackListPresenter from eight providers kept since
 * construction. injectMembers first sets the base presenter context and runs the listener setup,
 * then sets five shared repository and DAO fields through BasePresenterInjections, and finally the
 * two blacklist-specific fields through this class's own static helpers. Those two helpers call
 * get() on their provider every time they run, so each injection asks the providers anew.
 */
package app.inject.settings;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;

import app.di.dao.FollowFansBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.client.core.data.source.repository.AuthRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<BlackListPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<FollowFansBeanGreenDao> followFansBeanGreenDaoProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  public PresenterMembersInjector(Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<FollowFansBeanGreenDao> mFollowFansBeanGreenDaoProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    contextProvider = mContextProvider;
    authRepositoryProvider = mAuthRepositoryProvider;
    commentRepositoryProvider = mCommentRepositoryProvider;
    userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    systemRepositoryProvider = mSystemRepositoryProvider;
    followFansBeanGreenDaoProvider = mFollowFansBeanGreenDaoProvider;
    userInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  /**
   * Arguments are positional; swapping two providers of the same declared type would compile and
   * silently inject the wrong object.
   */
  public static MembersInjector<BlackListPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<FollowFansBeanGreenDao> mFollowFansBeanGreenDaoProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    return new PresenterMembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mFollowFansBeanGreenDaoProvider, mUserInfoRepositoryProvider);
  }

  /**
   * Public and static so callers can set this one field on a given presenter. It assigns the field
   * directly, so the field must be visible to this package.
   */
  public static void injectFollowFansBeanGreenDao(BlackListPresenter instance,
      Provider<FollowFansBeanGreenDao> mFollowFansBeanGreenDaoProvider) {
    instance.followFansBeanGreenDao = mFollowFansBeanGreenDaoProvider.get();
  }

  /**
   * Calls get() on each use, so two presenters injected from a non-caching provider may receive
   * different repository objects.
   */
  public static void injectUserInfoRepository(BlackListPresenter instance,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.userInfoRepository = mUserInfoRepositoryProvider.get();
  }

  @Override
  public void injectMembers(BlackListPresenter instance) {
    // A null presenter fails here with this message before any provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // Runs after the context is assigned and before any repository field is set, keeping the base
    // presenter's order.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // The blacklist-specific fields come last, after every base field is already set.
    injectFollowFansBeanGreenDao(instance, followFansBeanGreenDaoProvider);
    injectUserInfoRepository(instance, userInfoRepositoryProvider);
  }
}
