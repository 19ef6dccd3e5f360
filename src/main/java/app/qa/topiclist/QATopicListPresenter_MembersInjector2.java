/*
 * Fills a QATopicListPresenter's dependencies after construction: first the base-presenter context
 * and listener setup, then the shared auth, comment, user, wallet and system dependencies, then
 * two fields specific to the topic list. Each provider is kept from construction, and its get() is
 * called once per injectMembers call, so the presenter receives whatever that provider returns at
 * that moment. The static inject helpers set either topic-list field on its own from a given
 * provider, and create() only forwards to the constructor.
 */
package app.qa.topiclist;

import android.app.Application;

import app.di.component.BasePresenterInjections;
import app.di.dao.TopicSearchRepository;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.factory.AuthRepository2;
import app.di.factory.BaseQaRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepository;

import com.evratix.common.mvp.BasePresenter_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class QATopicListPresenter_MembersInjector2 implements MembersInjector<QATopicListPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository2> mAuthRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider;

  private final Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  /**
   * Provider whose result is assigned to the presenter's mQASearchBeanGreenDao field.
   */
  private final Provider<TopicSearchRepository> mQASearchBeanGreenDaoProvider;

  private final Provider<BaseQaRepository> mBaseQARepositoryProvider;

  public QATopicListPresenter_MembersInjector2(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<TopicSearchRepository> mQASearchBeanGreenDaoProvider,
      Provider<BaseQaRepository> mBaseQARepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mWalletBeanGreenDaoProvider = mWalletBeanGreenDaoProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mQASearchBeanGreenDaoProvider = mQASearchBeanGreenDaoProvider;
    this.mBaseQARepositoryProvider = mBaseQARepositoryProvider;
  }

  @Override
  public void injectMembers(QATopicListPresenter instance) {
    // A null presenter fails here before any provider is asked, so no get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context goes in first; the setup-listeners hook, which takes no provider, runs next, so
    // at that point mContext is the only field this injector has set.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Shared repositories and DAOs are set through the BasePresenterInjections helpers, in the
    // order the constructor lists their providers.
    BasePresenterInjections.injectMAuthRepository(instance, mAuthRepositoryProvider);
    BasePresenterInjections.injectMCommentRepository(instance, mCommentRepositoryProvider);
    BasePresenterInjections.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    BasePresenterInjections.injectMWalletBeanGreenDao(instance, mWalletBeanGreenDaoProvider);
    BasePresenterInjections.injectMSystemRepository(instance, mSystemRepositoryProvider);
    // The two topic-list fields are assigned directly and last; if any get() above throws, they
    // stay unset.
    instance.mQASearchBeanGreenDao = mQASearchBeanGreenDaoProvider.get();
    instance.mBaseQARepository = mBaseQARepositoryProvider.get();
  }

  public static MembersInjector<QATopicListPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDao> mUserInfoBeanGreenDaoProvider,
      Provider<WalletBeanGreenDao> mWalletBeanGreenDaoProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<TopicSearchRepository> mQASearchBeanGreenDaoProvider,
      Provider<BaseQaRepository> mBaseQARepositoryProvider) {
    return new QATopicListPresenter_MembersInjector2(mContextProvider, mAuthRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mWalletBeanGreenDaoProvider, mSystemRepositoryProvider, mQASearchBeanGreenDaoProvider, mBaseQARepositoryProvider);
  }

  /**
   * Sets only mQASearchBeanGreenDao, calling get() on the given provider once and leaving the
   * other fields as they are.
   */
  public static void injectMQASearchBeanGreenDao(QATopicListPresenter instance,
      Provider<TopicSearchRepository> mQASearchBeanGreenDaoProvider) {
    instance.mQASearchBeanGreenDao = mQASearchBeanGreenDaoProvider.get();
  }

  /**
   * Sets only mBaseQARepository from one get() on the given provider.
   */
  public static void injectMBaseQARepository(QATopicListPresenter instance,
      Provider<BaseQaRepository> mBaseQARepositoryProvider) {
    instance.mBaseQARepository = mBaseQARepositoryProvider.get();
  }
}
