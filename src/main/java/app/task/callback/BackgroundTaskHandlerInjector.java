/*
 * Copies dependencies from Dagger providers into the fields of a BackgroundTaskHandler, which is
 * created elsewhere and filled in after construction. The constructor, or create, stores twenty
 * providers. injectMembers then calls get on each one and writes the result to the matching
 * handler field, while the static inject methods set one field at a time. Each get call asks its
 * provider afresh, so how that provider is scoped decides whether the handler shares an instance
 * with other objects. The handler lives in another package, so every field written here must stay
 * public there.
 */
package app.task.callback;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;

import app.di.dao.AdvertListBeanGreenDao;
import app.di.dao.AnswerCommentListBeanGreenDao;
import app.di.dao.ChatStoreFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CircleRepositoryDao;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.GroupDynamicCommentListBeanGreenDao;
import app.di.dao.InfoCommentListBeanGreenDao;
import app.di.dao.QuestionCommentBeanGreenDao;
import app.di.dao.SendDynamicDataBeanV2GreenDao;
import app.di.dao.StoreFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.BaseChannelRepository;
import app.di.factory.BaseMessageRepository;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * The providers are kept for the injector's lifetime, so one injector can fill any number of
 * handlers. Each call to injectMembers draws new values from the same providers.
 */
public final class BackgroundTaskHandlerInjector implements MembersInjector<BackgroundTaskHandler> {
  /**
   * Supplies the Application that becomes the handler's mContext, so the handler gets the
   * application context rather than a shorter-lived one.
   */
  private final Provider<Application> contextProvider;

  private final Provider<RemoteServiceManager> serviceManagerProvider;

  /**
   * Yields a StoreFactory, which injectMembers stores in mBackgroundRequestTaskBeanGreenDao. The
   * field name follows the handler field, not the type.
   */
  private final Provider<StoreFactory> backgroundRequestTaskBeanGreenDaoProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<UserInfoRepository2> userInfoRepositoryProvider;

  /**
   * Yields a BaseDynamicRepository, which injectMembers stores in mSendDynamicRepository.
   */
  private final Provider<BaseDynamicRepository> sendDynamicRepositoryProvider;

  /**
   * Yields an ApiServiceProvider, which injectMembers stores in mUpLoadRepository.
   */
  private final Provider<ApiServiceProvider> upLoadRepositoryProvider;

  private final Provider<BaseChannelRepository> baseChannelRepositoryProvider;

  private final Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

  /**
   * Yields a ChatStoreFactory that ends up in mAnswerCommentListBeanGreenDao.
   */
  private final Provider<ChatStoreFactory> answerCommentListBeanGreenDaoProvider;

  private final Provider<GroupDynamicCommentListBeanGreenDao> groupDynamicCommentListBeanGreenDaoProvider;

  private final Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  private final Provider<InfoCommentListBeanGreenDao> infoCommentListBeanDaoProvider;

  private final Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private final Provider<SendDynamicDataBeanV2GreenDao> sendDynamicDataBeanV2DaoProvider;

  private final Provider<QuestionCommentBeanGreenDao> questionCommentBeanGreenDaoProvider;

  /**
   * Feeds the handler field spelled mAllAdvertLIstBeanGreendo; that exact spelling is needed
   * wherever the field is named.
   */
  private final Provider<AdvertListBeanGreenDao> allAdvertListBeanGreenDaoProvider;

  /**
   * Yields a CircleRepositoryDao that ends up in mRealAdvertListBeanGreenDao.
   */
  private final Provider<CircleRepositoryDao> realAdvertListBeanGreenDaoProvider;

  private final Provider<BaseMessageRepository> messageRepositoryProvider;

  /**
   * Only stores the providers and calls no get, so nothing is created until injectMembers runs.
   * The parameter order must match the order create uses; every parameter has a distinct type, so
   * swapping two of them fails to compile rather than miswiring fields.
   */
  public BackgroundTaskHandlerInjector(
      Provider<Application> mContextProvider,
      Provider<RemoteServiceManager> mServiceManagerProvider,
      Provider<StoreFactory> mBackgroundRequestTaskBeanGreenDaoProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<BaseDynamicRepository> mSendDynamicRepositoryProvider,
      Provider<ApiServiceProvider> mUpLoadRepositoryProvider,
      Provider<BaseChannelRepository> mBaseChannelRepositoryProvider,
      Provider<DynamicCommentBeanGreenDao> mDynamicCommentBeanGreenDaoProvider,
      Provider<ChatStoreFactory> mAnswerCommentListBeanGreenDaoProvider,
      Provider<GroupDynamicCommentListBeanGreenDao> mGroupDynamicCommentListBeanGreenDaoProvider,
      Provider<CirclePostCommentBeanGreenDao> mCirclePostCommentBeanGreenDaoProvider,
      Provider<InfoCommentListBeanGreenDao> mInfoCommentListBeanDaoProvider,
      Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider,
      Provider<SendDynamicDataBeanV2GreenDao> mSendDynamicDataBeanV2DaoProvider,
      Provider<QuestionCommentBeanGreenDao> mQuestionCommentBeanGreenDaoProvider,
      Provider<AdvertListBeanGreenDao> mAllAdvertLIstBeanGreendoProvider,
      Provider<CircleRepositoryDao> mRealAdvertListBeanGreenDaoProvider,
      Provider<BaseMessageRepository> mMessageRepositoryProvider) {
    // There is no null check here, so a null provider shows up only later, as a
    // NullPointerException when injectMembers calls get on it.
    contextProvider = mContextProvider;
    serviceManagerProvider = mServiceManagerProvider;
    backgroundRequestTaskBeanGreenDaoProvider = mBackgroundRequestTaskBeanGreenDaoProvider;
    authRepositoryProvider = mAuthRepositoryProvider;
    systemRepositoryProvider = mSystemRepositoryProvider;
    userInfoRepositoryProvider = mUserInfoRepositoryProvider;
    sendDynamicRepositoryProvider = mSendDynamicRepositoryProvider;
    upLoadRepositoryProvider = mUpLoadRepositoryProvider;
    baseChannelRepositoryProvider = mBaseChannelRepositoryProvider;
    dynamicCommentBeanGreenDaoProvider = mDynamicCommentBeanGreenDaoProvider;
    answerCommentListBeanGreenDaoProvider = mAnswerCommentListBeanGreenDaoProvider;
    groupDynamicCommentListBeanGreenDaoProvider = mGroupDynamicCommentListBeanGreenDaoProvider;
    circlePostCommentBeanGreenDaoProvider = mCirclePostCommentBeanGreenDaoProvider;
    infoCommentListBeanDaoProvider = mInfoCommentListBeanDaoProvider;
    dynamicDetailBeanV2GreenDaoProvider = mDynamicDetailBeanV2GreenDaoProvider;
    sendDynamicDataBeanV2DaoProvider = mSendDynamicDataBeanV2DaoProvider;
    questionCommentBeanGreenDaoProvider = mQuestionCommentBeanGreenDaoProvider;
    allAdvertListBeanGreenDaoProvider = mAllAdvertLIstBeanGreendoProvider;
    realAdvertListBeanGreenDaoProvider = mRealAdvertListBeanGreenDaoProvider;
    messageRepositoryProvider = mMessageRepositoryProvider;
  }

  /**
   * Fills all twenty handler fields in one pass; the handler should not touch any of them before
   * this returns.
   */
  @Override
  public void injectMembers(BackgroundTaskHandler instance) {
    // Checking first means no provider is called and nothing is created when the handler is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom. If one get throws, the fields above it are already set and
    // those below keep their previous values.
    instance.mContext = contextProvider.get();
    instance.mServiceManager = serviceManagerProvider.get();
    instance.mBackgroundRequestTaskBeanGreenDao = backgroundRequestTaskBeanGreenDaoProvider.get();
    instance.mAuthRepository = authRepositoryProvider.get();
    instance.mSystemRepository = systemRepositoryProvider.get();
    instance.mUserInfoRepository = userInfoRepositoryProvider.get();
    instance.mSendDynamicRepository = sendDynamicRepositoryProvider.get();
    instance.mUpLoadRepository = upLoadRepositoryProvider.get();
    instance.mBaseChannelRepository = baseChannelRepositoryProvider.get();
    instance.mDynamicCommentBeanGreenDao = dynamicCommentBeanGreenDaoProvider.get();
    instance.mAnswerCommentListBeanGreenDao = answerCommentListBeanGreenDaoProvider.get();
    instance.mGroupDynamicCommentListBeanGreenDao = groupDynamicCommentListBeanGreenDaoProvider.get();
    instance.mCirclePostCommentBeanGreenDao = circlePostCommentBeanGreenDaoProvider.get();
    instance.mInfoCommentListBeanDao = infoCommentListBeanDaoProvider.get();
    instance.mDynamicDetailBeanV2GreenDao = dynamicDetailBeanV2GreenDaoProvider.get();
    instance.mSendDynamicDataBeanV2Dao = sendDynamicDataBeanV2DaoProvider.get();
    instance.mQuestionCommentBeanGreenDao = questionCommentBeanGreenDaoProvider.get();
    instance.mAllAdvertLIstBeanGreendo = allAdvertListBeanGreenDaoProvider.get();
    instance.mRealAdvertListBeanGreenDao = realAdvertListBeanGreenDaoProvider.get();
    // Last field set; after this the handler holds every dependency this injector knows of.
    instance.mMessageRepository = messageRepositoryProvider.get();
  }

  /**
   * Static factory used in place of the constructor. It returns the injector typed only as
   * MembersInjector, so callers see injectMembers alone.
   */
  public static MembersInjector<BackgroundTaskHandler> create(
      Provider<Application> mContextProvider,
      Provider<RemoteServiceManager> mServiceManagerProvider,
      Provider<StoreFactory> mBackgroundRequestTaskBeanGreenDaoProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider,
      Provider<BaseDynamicRepository> mSendDynamicRepositoryProvider,
      Provider<ApiServiceProvider> mUpLoadRepositoryProvider,
      Provider<BaseChannelRepository> mBaseChannelRepositoryProvider,
      Provider<DynamicCommentBeanGreenDao> mDynamicCommentBeanGreenDaoProvider,
      Provider<ChatStoreFactory> mAnswerCommentListBeanGreenDaoProvider,
      Provider<GroupDynamicCommentListBeanGreenDao> mGroupDynamicCommentListBeanGreenDaoProvider,
      Provider<CirclePostCommentBeanGreenDao> mCirclePostCommentBeanGreenDaoProvider,
      Provider<InfoCommentListBeanGreenDao> mInfoCommentListBeanDaoProvider,
      Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider,
      Provider<SendDynamicDataBeanV2GreenDao> mSendDynamicDataBeanV2DaoProvider,
      Provider<QuestionCommentBeanGreenDao> mQuestionCommentBeanGreenDaoProvider,
      Provider<AdvertListBeanGreenDao> mAllAdvertLIstBeanGreendoProvider,
      Provider<CircleRepositoryDao> mRealAdvertListBeanGreenDaoProvider,
      Provider<BaseMessageRepository> mMessageRepositoryProvider) {
    // Passes the providers straight through in constructor order.
    return new BackgroundTaskHandlerInjector(mContextProvider, mServiceManagerProvider, mBackgroundRequestTaskBeanGreenDaoProvider, mAuthRepositoryProvider, mSystemRepositoryProvider, mUserInfoRepositoryProvider, mSendDynamicRepositoryProvider, mUpLoadRepositoryProvider, mBaseChannelRepositoryProvider, mDynamicCommentBeanGreenDaoProvider, mAnswerCommentListBeanGreenDaoProvider, mGroupDynamicCommentListBeanGreenDaoProvider, mCirclePostCommentBeanGreenDaoProvider, mInfoCommentListBeanDaoProvider, mDynamicDetailBeanV2GreenDaoProvider, mSendDynamicDataBeanV2DaoProvider, mQuestionCommentBeanGreenDaoProvider, mAllAdvertLIstBeanGreendoProvider, mRealAdvertListBeanGreenDaoProvider, mMessageRepositoryProvider);
  }

  /**
   * Each static inject method sets a single handler field by calling get once. Unlike
   * injectMembers, it does not check instance for null, and Java evaluates the right side first,
   * so with a null handler get still runs before the field write throws NullPointerException.
   */
  public static void injectAllAdvertList(BackgroundTaskHandler instance, Provider<AdvertListBeanGreenDao> mAllAdvertLIstBeanGreendoProvider) {
    instance.mAllAdvertLIstBeanGreendo = mAllAdvertLIstBeanGreendoProvider.get();
  }

  /**
   * These single-field methods let a caller replace one dependency without touching the other
   * nineteen; this one writes a ChatStoreFactory to mAnswerCommentListBeanGreenDao.
   */
  public static void injectAnswerCommentList(BackgroundTaskHandler instance,
      Provider<ChatStoreFactory> mAnswerCommentListBeanGreenDaoProvider) {
    instance.mAnswerCommentListBeanGreenDao = mAnswerCommentListBeanGreenDaoProvider.get();
  }

  public static void injectAuthRepository(BackgroundTaskHandler instance,
      Provider<AuthRepository2> mAuthRepositoryProvider) {
    instance.mAuthRepository = mAuthRepositoryProvider.get();
  }

  /**
   * Sets mBackgroundRequestTaskBeanGreenDao from a StoreFactory provider.
   */
  public static void injectBackgroundRequestTask(BackgroundTaskHandler instance,
      Provider<StoreFactory> mBackgroundRequestTaskBeanGreenDaoProvider) {
    instance.mBackgroundRequestTaskBeanGreenDao = mBackgroundRequestTaskBeanGreenDaoProvider.get();
  }

  public static void injectBaseChannelRepository(BackgroundTaskHandler instance,
      Provider<BaseChannelRepository> mBaseChannelRepositoryProvider) {
    instance.mBaseChannelRepository = mBaseChannelRepositoryProvider.get();
  }

  public static void injectCirclePostCommentBean(BackgroundTaskHandler instance,
      Provider<CirclePostCommentBeanGreenDao> mCirclePostCommentBeanGreenDaoProvider) {
    instance.mCirclePostCommentBeanGreenDao = mCirclePostCommentBeanGreenDaoProvider.get();
  }

  /**
   * Sets mContext from the Application provider.
   */
  public static void injectContext(BackgroundTaskHandler instance,
      Provider<Application> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  public static void injectDynamicCommentBean(BackgroundTaskHandler instance,
      Provider<DynamicCommentBeanGreenDao> mDynamicCommentBeanGreenDaoProvider) {
    instance.mDynamicCommentBeanGreenDao = mDynamicCommentBeanGreenDaoProvider.get();
  }

  public static void injectDynamicDetailBean(BackgroundTaskHandler instance,
      Provider<DynamicDetailBeanV2GreenDao> mDynamicDetailBeanV2GreenDaoProvider) {
    instance.mDynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
  }

  public static void injectGroupDynamicCommentList(BackgroundTaskHandler instance,
      Provider<GroupDynamicCommentListBeanGreenDao> mGroupDynamicCommentListBeanGreenDaoProvider) {
    instance.mGroupDynamicCommentListBeanGreenDao = mGroupDynamicCommentListBeanGreenDaoProvider.get();
  }

  public static void injectInfoCommentList(BackgroundTaskHandler instance,
      Provider<InfoCommentListBeanGreenDao> mInfoCommentListBeanDaoProvider) {
    instance.mInfoCommentListBeanDao = mInfoCommentListBeanDaoProvider.get();
  }

  public static void injectMessageRepository(BackgroundTaskHandler instance,
      Provider<BaseMessageRepository> mMessageRepositoryProvider) {
    instance.mMessageRepository = mMessageRepositoryProvider.get();
  }

  public static void injectQuestionCommentBean(BackgroundTaskHandler instance,
      Provider<QuestionCommentBeanGreenDao> mQuestionCommentBeanGreenDaoProvider) {
    instance.mQuestionCommentBeanGreenDao = mQuestionCommentBeanGreenDaoProvider.get();
  }

  /**
   * Sets mRealAdvertListBeanGreenDao from a CircleRepositoryDao provider.
   */
  public static void injectRealAdvertList(BackgroundTaskHandler instance,
      Provider<CircleRepositoryDao> mRealAdvertListBeanGreenDaoProvider) {
    instance.mRealAdvertListBeanGreenDao = mRealAdvertListBeanGreenDaoProvider.get();
  }

  public static void injectSendDynamicDataBeanV2Dao(BackgroundTaskHandler instance,
      Provider<SendDynamicDataBeanV2GreenDao> mSendDynamicDataBeanV2DaoProvider) {
    instance.mSendDynamicDataBeanV2Dao = mSendDynamicDataBeanV2DaoProvider.get();
  }

  public static void injectSendDynamicRepository(BackgroundTaskHandler instance,
      Provider<BaseDynamicRepository> mSendDynamicRepositoryProvider) {
    instance.mSendDynamicRepository = mSendDynamicRepositoryProvider.get();
  }

  public static void injectServiceManager(BackgroundTaskHandler instance,
      Provider<RemoteServiceManager> mServiceManagerProvider) {
    instance.mServiceManager = mServiceManagerProvider.get();
  }

  public static void injectSystemRepository(BackgroundTaskHandler instance,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    instance.mSystemRepository = mSystemRepositoryProvider.get();
  }

  /**
   * Sets mUpLoadRepository from an ApiServiceProvider provider.
   */
  public static void injectUpLoadRepository(BackgroundTaskHandler instance,
      Provider<ApiServiceProvider> mUpLoadRepositoryProvider) {
    instance.mUpLoadRepository = mUpLoadRepositoryProvider.get();
  }

  /**
   * The single-field setters match injectMembers field for field. Adding a handler dependency
   * means a new field, a constructor and create parameter, a line in injectMembers and, to keep
   * the set complete, a setter like this one.
   */
  public static void injectUserInfoRepository(BackgroundTaskHandler instance,
      Provider<UserInfoRepository2> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
