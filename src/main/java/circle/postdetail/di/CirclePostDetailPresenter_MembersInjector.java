/*
 * Fills the fields of a CirclePostDetailPresenter from eleven providers held since construction.
 * injectMembers first sets the base presenter context and listener setup, then repository and DAO
 * fields shared by presenters, then the screen's own fields. The static inject helpers write one
 * public presenter field each, and the sharePolicy field is set inline. Every injection calls
 * get() on each provider again, so what is set depends on how each provider behaves.
 */
package circle.postdetail.di;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import app.di.component.BasePresenterInjections;
import app.di.dao.AdvertListBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Each provider field matches one constructor and create parameter, in the same order.
 */
public final class CirclePostDetailPresenter_MembersInjector implements MembersInjector<CirclePostDetailPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  private final Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private final Provider<SharePolicy> sharePolicyProvider;

  private final Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  private final Provider<AdvertListBeanGreenDao> advertListBeanGreenDaoProvider;

  /**
   * Parameters are stored as given with no null check. A null provider only fails when
   * injectMembers reaches its step.
   */
  public CirclePostDetailPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CirclePostCommentBeanGreenDao> mCirclePostCommentBeanGreenDaoProvider,
      Provider<CirclePostListBeanGreenDao> mCirclePostListBeanGreenDaoProvider,
      Provider<SharePolicy> mSharePolicyProvider,
      Provider<BaseCircleRepository> mBaseCircleRepositoryProvider,
      Provider<AdvertListBeanGreenDao> mAdvertListBeanGreenDaoProvider) {
    contextProvider = mContextProvider;
    authRepositoryProvider = mAuthRepositoryProvider;
    commentRepositoryProvider = mCommentRepositoryProvider;
    userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    systemRepositoryProvider = mSystemRepositoryProvider;
    circlePostCommentBeanGreenDaoProvider = mCirclePostCommentBeanGreenDaoProvider;
    circlePostListBeanGreenDaoProvider = mCirclePostListBeanGreenDaoProvider;
    sharePolicyProvider = mSharePolicyProvider;
    baseCircleRepositoryProvider = mBaseCircleRepositoryProvider;
    advertListBeanGreenDaoProvider = mAdvertListBeanGreenDaoProvider;
  }

  @Override
  public void injectMembers(CirclePostDetailPresenter instance) {
    // Rejecting null here means no provider is called for a missing presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is injected first, so it is already set when the listener setup on the next line
    // runs.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These five steps reuse the shared presenter injections. Each step calls its provider, so a
    // failing provider stops injection partway and leaves later fields unset.
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // The screen's own fields follow, in the order comment DAO, post list DAO, share policy,
    // circle repository, advert DAO.
    injectCirclePostCommentBean(instance, circlePostCommentBeanGreenDaoProvider);
    injectCirclePostListBean(instance, circlePostListBeanGreenDaoProvider);
    // Unlike the neighbouring steps, the share policy is assigned directly from its provider
    // rather than through a static helper.
    instance.sharePolicy = sharePolicyProvider.get();
    injectBaseCircleRepository(instance, baseCircleRepositoryProvider);
    injectAdvertListBean(instance, advertListBeanGreenDaoProvider);
  }

  /**
   * Argument order must match the constructor's, because the component passes its providers
   * positionally through this method.
   */
  public static MembersInjector<CirclePostDetailPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CirclePostCommentBeanGreenDao> mCirclePostCommentBeanGreenDaoProvider,
      Provider<CirclePostListBeanGreenDao> mCirclePostListBeanGreenDaoProvider,
      Provider<SharePolicy> mSharePolicyProvider,
      Provider<BaseCircleRepository> mBaseCircleRepositoryProvider,
      Provider<AdvertListBeanGreenDao> mAdvertListBeanGreenDaoProvider) {
    return new CirclePostDetailPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mCirclePostCommentBeanGreenDaoProvider, mCirclePostListBeanGreenDaoProvider, mSharePolicyProvider, mBaseCircleRepositoryProvider, mAdvertListBeanGreenDaoProvider);
  }

  /**
   * Writes the field directly, which works only because circlePostCommentBean is accessible from
   * this package.
   */
  public static void injectCirclePostCommentBean(
      CirclePostDetailPresenter instance,
      Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider) {
    instance.circlePostCommentBean = circlePostCommentBeanGreenDaoProvider.get();
  }

  /**
   * Sets circlePostListBean from one get() call on the post list DAO provider.
   */
  public static void injectCirclePostListBean(
      CirclePostDetailPresenter instance,
      Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider) {
    instance.circlePostListBean = circlePostListBeanGreenDaoProvider.get();
  }

  /**
   * Sets baseCircleRepository from one get() call on the repository provider.
   */
  public static void injectBaseCircleRepository(
      CirclePostDetailPresenter instance,
      Provider<BaseCircleRepository> baseCircleRepositoryProvider) {
    instance.baseCircleRepository = baseCircleRepositoryProvider.get();
  }

  /**
   * Sets advertListBean from one get() call on the advert DAO provider.
   */
  public static void injectAdvertListBean(
      CirclePostDetailPresenter instance,
      Provider<AdvertListBeanGreenDao> advertListBeanGreenDaoProvider) {
    instance.advertListBean = advertListBeanGreenDaoProvider.get();
  }
}
