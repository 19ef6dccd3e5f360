/*
 * Fills an answer details presenter's fields from twelve providers held since construction.
 * injectMembers runs the base presenter steps first (application context, then listener setup),
 * then five shared repository and DAO steps, and last assigns six answer-specific fields straight
 * from their providers. The static inject methods each set one of five of those answer-specific
 * fields on their own; sharePolicy has no such method.
 */
package app.qa.answer.detail.dagger;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;

import app.di.component.BasePresenterInjections;
import app.di.factory.AuthRepository2;
import app.di.factory.BaseQaRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;

import app.di.dao.AdvertListBeanGreenDao;
import app.di.dao.AnswerInfoDaoFactory;
import app.di.dao.ChatStoreFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AnswerDetailsPresenter_MembersInjector
    implements MembersInjector<AnswerDetailsPresenter> {
  /**
   * Feeds the base presenter context step, not a field of this class directly.
   */
  private final Provider<Application> contextProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<SharePolicy> sharePolicyProvider;

  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  /**
   * Typed ChatStoreFactory; its value is stored in the presenter's answerCommentListBeanGreenDao
   * field.
   */
  private final Provider<ChatStoreFactory> answerCommentListBeanGreenDaoProvider;

  /**
   * Typed AnswerInfoDaoFactory; its value is stored in answerInfoListBeanGreenDao.
   */
  private final Provider<AnswerInfoDaoFactory> answerInfoListBeanGreenDaoProvider;

  private final Provider<AdvertListBeanGreenDao> allAdvertListBeanGreenDaoProvider;

  private final Provider<BaseQaRepository> baseQARepositoryProvider;

  /**
   * Only stores the providers; nothing is requested from them until injectMembers, so constructing
   * this injector creates none of the dependencies. Parameter order must match create and the
   * component's call.
   */
  public AnswerDetailsPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<SharePolicy> mSharePolicyProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<ChatStoreFactory> mAnswerCommentListBeanGreenDaoProvider,
      Provider<AnswerInfoDaoFactory> mAnswerInfoListBeanGreenDaoProvider,
      Provider<AdvertListBeanGreenDao> mAllAdvertListBeanGreenDaoProvider,
      Provider<BaseQaRepository> mBaseQARepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    this.commentRepositoryProvider = mCommentRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.walletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.systemRepositoryProvider = mSystemRepositoryProvider;
    this.sharePolicyProvider = mSharePolicyProvider;
    this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.answerCommentListBeanGreenDaoProvider = mAnswerCommentListBeanGreenDaoProvider;
    this.answerInfoListBeanGreenDaoProvider = mAnswerInfoListBeanGreenDaoProvider;
    this.allAdvertListBeanGreenDaoProvider = mAllAdvertListBeanGreenDaoProvider;
    this.baseQARepositoryProvider = mBaseQARepositoryProvider;
  }

  @Override
  public void injectMembers(AnswerDetailsPresenter instance) {
    // A null presenter is rejected before any provider is asked for a value, so no dependency is
    // created for a failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class steps come first: the context is set, then the listener setup step, which takes
    // only the instance; the shared repository steps follow, and the subclass fields come last, so
    // none of the answer-specific fields have been filled by this call while the base steps run.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    BasePresenterInjections.injectAuthRepository(instance, authRepositoryProvider);
    BasePresenterInjections.injectCommentRepository(instance, commentRepositoryProvider);
    BasePresenterInjections.injectUserInfoBeanGreenDao(instance, userInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectWalletBeanGreenDao(instance, walletBeanGreenDaoProvider);
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
    // Each get here is a fresh request; whether it returns a new object or a shared one depends on
    // how the component built that provider, and an exception from any get leaves the later fields
    // unset.
    instance.sharePolicy = sharePolicyProvider.get();
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.answerCommentListBeanGreenDao = answerCommentListBeanGreenDaoProvider.get();
    instance.answerInfoListBeanGreenDao = answerInfoListBeanGreenDaoProvider.get();
    instance.allAdvertListBeanGreenDao = allAdvertListBeanGreenDaoProvider.get();
    instance.baseQARepository = baseQARepositoryProvider.get();
  }

  /**
   * Same twelve providers in the same order as the constructor, which it calls directly.
   */
  public static MembersInjector<AnswerDetailsPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<SharePolicy> mSharePolicyProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<ChatStoreFactory> mAnswerCommentListBeanGreenDaoProvider,
      Provider<AnswerInfoDaoFactory> mAnswerInfoListBeanGreenDaoProvider,
      Provider<AdvertListBeanGreenDao> mAllAdvertListBeanGreenDaoProvider,
      Provider<BaseQaRepository> mBaseQARepositoryProvider) {
    return new AnswerDetailsPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mWalletBeanGreenDaoProvider,
        mSystemRepositoryProvider,
        mSharePolicyProvider,
        mUserInfoRepositoryProvider,
        mAnswerCommentListBeanGreenDaoProvider,
        mAnswerInfoListBeanGreenDaoProvider,
        mAllAdvertListBeanGreenDaoProvider,
        mBaseQARepositoryProvider);
  }

  /**
   * Sets just this one field; unlike injectMembers there is no explicit null check, so a null
   * instance fails on the assignment after the provider has already been asked for a value.
   */
  public static void injectAllAdvertListBeanGreenDao(
      AnswerDetailsPresenter instance,
      Provider<AdvertListBeanGreenDao> mAllAdvertListBeanGreenDaoProvider) {
    instance.allAdvertListBeanGreenDao = mAllAdvertListBeanGreenDaoProvider.get();
  }

  public static void injectAnswerCommentListBeanGreenDao(
      AnswerDetailsPresenter instance,
      Provider<ChatStoreFactory> mAnswerCommentListBeanGreenDaoProvider) {
    instance.answerCommentListBeanGreenDao = mAnswerCommentListBeanGreenDaoProvider.get();
  }

  public static void injectAnswerInfoListBeanGreenDao(
      AnswerDetailsPresenter instance,
      Provider<AnswerInfoDaoFactory> mAnswerInfoListBeanGreenDaoProvider) {
    instance.answerInfoListBeanGreenDao = mAnswerInfoListBeanGreenDaoProvider.get();
  }

  /**
   * Same pattern as the other single-field setters: one get, one assignment, no other fields
   * touched.
   */
  public static void injectBaseQARepository(
      AnswerDetailsPresenter instance, Provider<BaseQaRepository> mBaseQARepositoryProvider) {
    instance.baseQARepository = mBaseQARepositoryProvider.get();
  }

  /**
   * Sets only userInfoRepository; injectMembers sets the same field from its own stored provider,
   * so calling both replaces the first value.
   */
  public static void injectUserInfoRepository(
      AnswerDetailsPresenter instance,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    instance.userInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
